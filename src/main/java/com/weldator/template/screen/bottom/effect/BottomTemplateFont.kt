/*
 * Bottom panel that lists the font files found in the directory given by FirebaseManager.pathFont
 * and applies the chosen one to the selected text sticker. The adapter is created only when that
 * directory can be listed; otherwise the list stays empty and no font listener is attached.
 * Selecting a text sticker highlights its current font and scrolls to it. Picking a font sets it
 * on the sticker and replaces the sticker through the view model.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weldator.template.R
import com.weldator.template.adapter.FontAdapter
import com.weldator.template.database.FirebaseManager
import com.weldator.template.databinding.LayoutBottomTemplateFontBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker
import java.io.File

class BottomTemplateFont : BaseBottomTemplate, View.OnClickListener {
    private var fontAdapter: FontAdapter? = null
    private val binding: LayoutBottomTemplateFontBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            LayoutBottomTemplateFontBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_bottom_template_font, this
                )
            )
        initView()
        initListener()
    }

    private fun initView() {
        // listFiles returns null when the path is not a listable directory, and fontAdapter then
        // stays null.
        val list = File(FirebaseManager.pathFont(context)).listFiles()
        if (list != null) {
            fontAdapter = FontAdapter(context, list.toMutableList())
            binding.rcvFont.adapter = fontAdapter
        }
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener(this::onClick)
        // Runs after initView so the adapter exists; when it is null, nothing is attached.
        fontAdapter?.fontSelectListener = { fontName ->
            if (stickerSelect is TextSticker) {
                val textSelect: TextSticker? =
                    stickerSelect as? TextSticker
                textSelect?.let {
                    textSelect.setFont(fontName)
                    templateViewModel.replaceSticker(textSelect)
                }
            }
        }
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        val textSelect: TextSticker? = sticker as? TextSticker
        textSelect?.let {
            setFontSelected(it.fontName)
        }
    }

    /**
     * Matches the sticker's font name against the file names; an unknown name leaves the previous
     * highlight and scroll position unchanged.
     */
    private fun setFontSelected(fontName: String) {
        fontAdapter?.let { adapter ->
            val index = adapter.list.indexOfFirst { it.name == fontName }
            if (index != -1) {
                adapter.fontSelected = fontName
                binding.rcvFont.scrollToPosition(index)
                // A full refresh redraws both the previously highlighted row and the new one.
                adapter.notifyDataSetChanged()
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                // Posting -1 to effectSelected closes the panel without changing the sticker.
                templateViewModel.effectSelected.postValue(-1)
            }

            else -> super.onClick(v)
        }
    }
}
