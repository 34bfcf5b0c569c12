/*
 * Shows the text-editing function panel of the template screen, built on BaseBottomTemplate. Edit
 * functions from Config fill an EditModelAdapter, and tapping one posts its id as the selected
 * effect. Every effect change makes the panel re-apply the view model's currently selected
 * sticker. When that sticker is a TextSticker, its colour and its shadow and reflection flags are
 * copied into the adapter rows.
 */
package com.weldator.template.screen.bottom.sticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weldator.template.R
import com.weldator.template.adapter.EditModelAdapter
import com.weldator.template.databinding.LayoutBottomBaseFunctionStickerBinding
import com.weldator.template.databinding.LayoutBottomTemplateTextBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker

class BottomTemplateText(
    context: Context, attrs: AttributeSet?
) : BaseBottomTemplate(context, attrs), View.OnClickListener {
    private val binding: LayoutBottomTemplateTextBinding = LayoutBottomTemplateTextBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_text, this)
    )
    private lateinit var editModelAdapter: EditModelAdapter

    init {
        initView()
        initListener()
    }

    private fun initView() {
        val lstItem = Config.funcEditText(context)
        editModelAdapter = EditModelAdapter(context, lstItem)
        binding.rcvFuncEdit.adapter = editModelAdapter
    }

    private fun initListener() {
        // The included bottom bar is bound from its root view and passed to the base class, which
        // wires its buttons.
        val bottomBinding =
            LayoutBottomBaseFunctionStickerBinding.bind(binding.bottomFunction.root)
        initBottomListener(bottomBinding)
        binding.ivClose.setOnClickListener(this)
        editModelAdapter.itemClickListener = {
            templateViewModel.effectSelected.postValue(it.id)
        }
        // Observed with the activity as owner, so it is removed when the activity is destroyed.
        // Each effect change re-reads the current selected sticker.
        templateViewModel.effectSelected.observe(activity) {
            stickerSelected(templateViewModel.stickerSelected.value)
        }
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        // Row 0 is refreshed before the type check, so it redraws even when the sticker is null or
        // not a TextSticker.
        editModelAdapter.notifyItemChanged(0)

        sticker as? TextSticker ?: return
        // Formats the colour as eight hex digits, alpha first; a colour of 0xFFFF0000 gives
        // "#ffff0000".
        editModelAdapter.textColor = String.format("#%08x", sticker.currentColor)
        setChangeStateItem(Config.FuncId.Shadow.id, sticker.isHasShadow)
        setChangeStateItem(Config.FuncId.Reflection.id, sticker.isHasReflection)
    }

    private fun setChangeStateItem(itemId: Int, state: Boolean) {
        // Finds the row by function id. The index is -1 when the list has no such id, and it is
        // also checked against itemCount before that row is changed. For example, a sticker with a
        // shadow marks the Shadow row selected and redraws only that row.
        val index = editModelAdapter.list.indexOfFirst { it.id == itemId }
        if (index != -1 && index < editModelAdapter.itemCount) {
            editModelAdapter.list[index].isSelected = state
            editModelAdapter.notifyItemChanged(index)
        }
    }

    override fun onClick(v: View?) {
        // The close button clears the selected sticker by posting null; clicks on any other view
        // go to the base class handler.
        if (v?.id == R.id.iv_close) {
            templateViewModel.stickerSelected.postValue(null)
        } else {
            super.onClick(v)
        }
    }
}
