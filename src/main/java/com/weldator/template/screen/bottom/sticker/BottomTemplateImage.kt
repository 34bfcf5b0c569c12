/*
 * Shows the bottom panel of edit functions for the selected image sticker. Tapping a function
 * publishes an effect id on templateViewModel.effectSelected, and each selection or effect change
 * refreshes which function items show as active. That state is read from the DrawableSticker's
 * current properties. initView builds the adapter and observes effectSelected. initListener hooks
 * up the base class's shared bottom-function buttons and the close button.
 */
package com.weldator.template.screen.bottom.sticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weldator.template.R
import com.weldator.template.adapter.EditModelAdapter
import com.weldator.template.databinding.LayoutBottomBaseFunctionStickerBinding
import com.weldator.template.databinding.LayoutBottomTemplateImageBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateImage(context: Context, attrs: AttributeSet?) :
    BaseBottomTemplate(context, attrs), View.OnClickListener {
    private val binding =
        LayoutBottomTemplateImageBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_image, this)
        )
    private lateinit var editModelAdapter: EditModelAdapter

    init {
        initView()
        initListener()
    }

    private fun initView() {
        editModelAdapter =
            EditModelAdapter(context, Config.funcEditImage(context))
        binding.rcvFuncEdit.adapter = editModelAdapter
        // ImageReplace becomes AddSticker or AddObject depending on the sticker's type, and any
        // other id is posted unchanged. Nothing is posted while no sticker is selected.
        editModelAdapter.itemClickListener = {
            templateViewModel.stickerSelected.value?.apply {
                if (type == Sticker.TYPE.STICKER && it.id == Config.FuncId.ImageReplace.id) {
                    templateViewModel.effectSelected.postValue(Config.FuncId.AddSticker.id)
                } else if (type == Sticker.TYPE.OBJECT && it.id == Config.FuncId.ImageReplace.id) {
                    templateViewModel.effectSelected.postValue(Config.FuncId.AddObject.id)
                } else templateViewModel.effectSelected.postValue(it.id)
            }
        }

        // Tied to the activity. Every effect change re-applies the current sticker's state to the
        // function list.
        templateViewModel.effectSelected.observe(activity) {
            stickerSelected(templateViewModel.stickerSelected.value)
        }
    }

    private fun initListener() {
        val bottomFunction = LayoutBottomBaseFunctionStickerBinding.bind(binding.bottomFunction.root)
        super.initBottomListener(bottomFunction)

        binding.ivClose.setOnClickListener(this)
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)

        editModelAdapter.notifyItemChanged(0)
        (sticker as? DrawableSticker)?.let { drawSticker ->
            editModelAdapter.drawable = drawSticker.drawable
            // Each item is marked active when its property differs from its default. For example,
            // alpha 200 (below fully opaque 255) marks Opacity, and a blur radius of 0 leaves Blur
            // unmarked. Stickers that are not DrawableSticker leave every flag as it was.
            setChangeStateItem(Config.FuncId.Blur.id, drawSticker.blurRadius > 0)
            setChangeStateItem(Config.FuncId.Opacity.id, drawSticker.alpha < 255)
            setChangeStateItem(Config.FuncId.Shadow.id, drawSticker.isHasShadow)
            setChangeStateItem(Config.FuncId.Reflection.id, drawSticker.isHasReflection)
            setChangeStateItem(Config.FuncId.Adjust.id, drawSticker.hasAdjustment())
            // Filter counts as applied whenever its name differs from the R.string.original text.
            setChangeStateItem(
                Config.FuncId.Filter.id, drawSticker.getFilterName() != context.getString(R.string.original)
            )
        }
    }

    /**
     * Looks up the item by id. A missing id gives -1 and is skipped, and the itemCount check skips
     * positions the adapter does not report.
     */
    private fun setChangeStateItem(itemId: Int, state: Boolean) {
        val position = editModelAdapter.list.indexOfFirst { it.id == itemId }
        if (position != -1 && position < editModelAdapter.itemCount) {
            editModelAdapter.list[position].isSelected = state
            editModelAdapter.notifyItemChanged(position)
        }
    }

    /**
     * The close button clears the selection by posting null, and any other view is handled by the
     * base class.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                templateViewModel.stickerSelected.postValue(null)
            }
            else -> super.onClick(v)
        }
    }
}
