/*
 * Drives the edit panel for a square sticker: a list of edit functions whose items are marked to
 * reflect the currently selected sticker. Clicking an item posts its id as the selected effect.
 * Each effect change makes the panel re-read the selected sticker from the view model and re-mark
 * the items. The close button clears the selected sticker, and other clicks go to the base class.
 */
package com.weldator.template.screen.bottom.sticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weldator.template.R
import com.weldator.template.adapter.EditModelAdapter
import com.weldator.template.databinding.LayoutBottomBaseFunctionStickerBinding
import com.weldator.template.databinding.LayoutBottomTemplateSquareBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.utils.Config
import com.weldator.template.utils.EditModel
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateSquare @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    BaseBottomTemplate(context, attrs), View.OnClickListener {
    private val binding = LayoutBottomTemplateSquareBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_square, this)
    )
    private lateinit var editModelAdapter: EditModelAdapter

    init {
        initView()
        initListener()
    }

    private fun initView() {
        editModelAdapter = EditModelAdapter(context, Config.funcEditSquare(context))
        binding.rcvFuncEdit.adapter = editModelAdapter
        editModelAdapter.itemClickListener = { model: EditModel ->
            templateViewModel.effectSelected.postValue(model.id)
        }
        // Tied to the activity. Every effect change refreshes the panel from the current
        // stickerSelected value.
        templateViewModel.effectSelected.observe(activity) {
            this@BottomTemplateSquare.stickerSelected(
                templateViewModel.stickerSelected.value
            )
        }
    }

    private fun initListener() {
        LayoutBottomBaseFunctionStickerBinding.bind(binding.bottomFunction.root)
            .let { initBottomListener(it) }
        binding.ivClose.setOnClickListener(this)
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        // Item 0 is refreshed for every sticker, including null and non-drawable ones. The item
        // state updates below run only for drawable stickers.
        editModelAdapter.notifyItemChanged(0)
        if (sticker is DrawableSticker) {
            editModelAdapter.drawable = sticker.drawable
            editModelAdapter.textColor = sticker.color
            // An item is marked when its effect differs from the default. For example, alpha 200
            // marks Opacity, while 255 leaves it unmarked. Filter is marked when the filter name
            // is not the localized original string.
            setChangeStateItem(Config.FuncId.Opacity.id, sticker.alpha < 255)
            setChangeStateItem(Config.FuncId.Shadow.id, sticker.isHasShadow)
            setChangeStateItem(Config.FuncId.Reflection.id, sticker.isHasReflection)
            setChangeStateItem(
                Config.FuncId.Filter.id,
                sticker.filterName != context.getString(R.string.original)
            )
        }
    }

    private fun setChangeStateItem(itemId: Int, state: Boolean) {
        editModelAdapter.let {
            // Looks the item up by id rather than by position, so a different function order still
            // works. An id missing from the list gives -1, and nothing changes.
            val position: Int = it.list.indexOfFirst { e -> e.id == itemId }
            if (position != -1 && position < it.itemCount) {
                it.list[position].isSelected = state
                it.notifyItemChanged(position)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                // Uses postValue, so observers see the cleared selection on a later main-thread
                // pass rather than during this click.
                templateViewModel.stickerSelected.postValue(null)
            }
            else -> super.onClick(v)
        }
    }
}
