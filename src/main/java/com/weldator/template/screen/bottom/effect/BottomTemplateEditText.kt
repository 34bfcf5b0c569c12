/*
 * Bottom panel for editing the selected TextSticker's text, font and alignment. Selecting a
 * TextSticker loads those three values into the input field, the font list and the align buttons.
 * Edits stay in the panel (the EditText, the adapter's fontSelected and textAlign) until Done.
 * Done writes them to the sticker, resizes it, replaces it in templateViewModel and pushes an undo
 * snapshot; Close leaves the sticker as it was. The font list is read from the files in
 * FirebaseManager.pathFont, and the panel's bottom padding follows the view model's keyboard
 * height.
 */
package com.weldator.template.screen.bottom.effect

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.weldator.template.R
import com.weldator.template.adapter.FontAdapter
import com.weldator.template.database.FirebaseManager
import com.weldator.template.databinding.LayoutBottomTemplateEdittextBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker

import java.io.File

@SuppressLint("ViewConstructor")
class BottomTemplateEditText(context: Context, attrs: AttributeSet?) :
    BaseBottomTemplate(context, attrs), View.OnClickListener {

    private var binding = LayoutBottomTemplateEdittextBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_edittext, this))
    private var fontAdapter: FontAdapter? = null
    /**
     * Holds the alignment chosen with the buttons until Done applies it; it starts centered.
     */
    private var textAlign: Layout.Alignment? = Layout.Alignment.ALIGN_CENTER

    init {
        initView()
        initListener()
    }

    private fun initView() {
        val pathFont = FirebaseManager.pathFont(context)
        // If the directory cannot be listed, listFiles returns null and fontAdapter stays null.
        // setFontSelected then does nothing, and Done passes null to setFont.
        val listFont = File(pathFont).listFiles()?.toMutableList() ?: return
        fontAdapter = FontAdapter(context, listFont)
        binding.rcvFont.adapter = fontAdapter
    }

    private fun initData(sticker: TextSticker) {
        binding.edtInput.setText("${sticker.text}")
        // Places the cursor at the end of the loaded text.
        binding.edtInput.setSelection("${sticker.text}".length)
        setFontSelected(sticker.fontName)
        setStateAlign(sticker.alignment)
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener(this)
        binding.ivDone.setOnClickListener(this)
        binding.ivAlignCenter.setOnClickListener(this)
        binding.ivAlignEnd.setOnClickListener(this)
        binding.ivAlignStart.setOnClickListener(this)

        // Observed for the activity's lifetime. The bottom padding is only applied while this
        // panel is shown, which lifts it by the reported keyboard height.
        templateViewModel.keyboardHeight.observe(activity) {
            // isShown is true only when this view and all its ancestors are visible, so a hidden
            // panel keeps its old padding.
            if (isShown) {
                this@BottomTemplateEditText.setPadding(0, 0, 0, it)
            }
        }

        // Tapping a font only changes the preview and the adapter's selection; the sticker changes
        // on Done.
        fontAdapter?.fontSelectListener = {
            setFontSelected(it)
        }
    }

    fun focusEditText() {
        binding.edtInput.requestFocus()
    }

    /**
     * All three backgrounds are cleared first so that only the chosen button is highlighted.
     */
    private fun setStateAlign(align: Layout.Alignment) {
        binding.ivAlignCenter.background = null
        binding.ivAlignEnd.background = null
        binding.ivAlignStart.background = null
        textAlign = align

        // ALIGN_NORMAL maps to START and ALIGN_OPPOSITE to END. Any other value is still stored in
        // textAlign but highlights no button.
        when (align) {
            Layout.Alignment.ALIGN_CENTER -> {
                binding.ivAlignCenter.background = resources.getDrawable(R.drawable.bg_round_seleted)
                binding.edtInput.setGravity(Gravity.CENTER)
            }

            Layout.Alignment.ALIGN_NORMAL -> {
                binding.ivAlignStart.background = resources.getDrawable(R.drawable.bg_round_seleted)
                binding.edtInput.setGravity(Gravity.START)
            }

            Layout.Alignment.ALIGN_OPPOSITE -> {
                binding.ivAlignEnd.background = resources.getDrawable(R.drawable.bg_round_seleted)
                binding.edtInput.setGravity(Gravity.END)
            }
            else -> Unit
        }
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)

        sticker?.let {
            (it as? TextSticker)?.let {
                initData(it)
            }
        }
    }

    private fun setFontSelected(fontName: String) {
        fontAdapter?.let {
            // Each entry is a File, so fontName must equal the file's name exactly, including any
            // extension.
            val positionFont = it.list.indexOfFirst { font ->
                font.name == fontName
            }
            // The font is what Done applies. It is highlighted and scrolled to only when fontName is
            // in the list. The input's typeface is set either way.
            it.fontSelected = fontName
            if (positionFont != -1) {
                binding.rcvFont.scrollToPosition(positionFont)
                // Redraws every row so the highlight moves to the new font.
                it.notifyDataSetChanged()
            }

            binding.edtInput.typeface = FirebaseManager.setTypefaceResource(context, fontName)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_done) {
            (stickerSelect as? TextSticker)?.let {
                // The font and text are set before resizeText so that the resize measures the new
                // contents.
                it.setFont(fontAdapter?.fontSelected)
                it.setText("${binding.edtInput.text}")
                it.configValue.text = "${binding.edtInput.text}"
                it.setTextAlign(textAlign)
                it.resizeText()
                templateViewModel.replaceSticker(it)
            }

            // The undo snapshot is pushed after replaceSticker, so it includes the edit. Both
            // calls run even when no TextSticker is selected.
            templateViewModel.effectSelected.postValue(-1)
            templateViewModel.pushDataUndo()
        } else if (v?.id == R.id.iv_close) {
            // Edits left in the field are overwritten the next time stickerSelected loads a
            // TextSticker.
            templateViewModel.effectSelected.postValue(-1)
        } else if (v?.id == R.id.iv_align_center) {
            setStateAlign(Layout.Alignment.ALIGN_CENTER)
        } else if (v?.id == R.id.iv_align_end) {
            setStateAlign(Layout.Alignment.ALIGN_OPPOSITE)
        } else if (v?.id == R.id.iv_align_start) {
            setStateAlign(Layout.Alignment.ALIGN_NORMAL)
        } else {
            super.onClick(v)
        }
    }

}
