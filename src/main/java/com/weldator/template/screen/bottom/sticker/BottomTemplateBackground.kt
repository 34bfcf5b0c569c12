/*
 * Panel for editing the selected background sticker through a list of functions from
 * Config.funcEditBackground. Tapping Crop stores the sticker's original bitmap in SingleBitmap and
 * starts CropActivity2 through the cropper library, and any other item posts its id to
 * effectSelected. Each change of effectSelected re-runs stickerSelected with the current
 * selection, which marks the items whose effect is in use. Close posts null to stickerSelected
 * rather than posting -1.
 */
package com.weldator.template.screen.bottom.sticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weldator.template.BaseTemplateActivity
import com.weldator.template.R
import com.weldator.template.adapter.EditModelAdapter
import com.weldator.template.databinding.LayoutBottomBaseFunctionStickerBinding
import com.weldator.template.databinding.LayoutBottomTemplateBackgroundBinding
import com.weldator.template.model.SingleBitmap
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.screen.crop.CropActivity2
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

class BottomTemplateBackground(context: Context, attrs: AttributeSet?) :
    BaseBottomTemplate(context, attrs), View.OnClickListener {

    private val binding = LayoutBottomTemplateBackgroundBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_background, this)
    )
    private lateinit var editModelAdapter: EditModelAdapter

    init {
        initView()
        initListener()
    }

    private fun initView() {
        val listFunc = Config.funcEditBackground(context)
        editModelAdapter = EditModelAdapter(context, listFunc)
        binding.rcvFuncEdit.adapter = editModelAdapter
        editModelAdapter.itemClickListener = {
            if (it.id == Config.FuncId.Crop.id) {
                // A selection that is not a DrawableSticker stores null here. The cropper is
                // started with a null uri, and nothing starts when the context is not a
                // BaseTemplateActivity.
                SingleBitmap.instance.bitmapCrop = (stickerSelect as? DrawableSticker)?.bitmapOriginal
                (context as? BaseTemplateActivity<*>)?.let { it1 ->
                    CropImage.activity(null)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(
                            it1,
                            CropActivity2::class.java
                        )
                }
            } else {
                templateViewModel.effectSelected.postValue(it.id)
            }
        }
        // The observer uses activity as its lifecycle owner and refreshes the highlights whenever
        // any panel posts an effect id, including -1.
        templateViewModel.effectSelected.observe(activity) {
            stickerSelected(templateViewModel.stickerSelected.value)
        }
    }

    private fun initListener() {
        // The included function bar has its own binding, which the base class wires up in
        // initBottomListener.
        val bindingFunction = LayoutBottomBaseFunctionStickerBinding.bind(binding.bottomFunction.root)
        initBottomListener(bindingFunction)
        binding.ivClose.setOnClickListener(this)
    }

    /**
     * Highlights apply only to a DrawableSticker: Opacity when alpha is below 255, Blur and
     * Corners when above zero, Adjust when hasAdjustment is true, and Filter when the name differs
     * from the original string resource. Other stickers leave the flags as they were.
     */
    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        editModelAdapter.notifyItemChanged(0)
        (sticker as? DrawableSticker)?.let {
            editModelAdapter.drawable = it.drawable
            setChangeStateItem(Config.FuncId.Opacity.id, it.alpha < 255)
            setChangeStateItem(Config.FuncId.Blur.id, it.blurRadius > 0)
            setChangeStateItem(Config.FuncId.Adjust.id, it.hasAdjustment())
            setChangeStateItem(Config.FuncId.Corners.id, it.corners > 0.0f)
            setChangeStateItem(Config.FuncId.Filter.id, it.filterName != context.getString(R.string.original))
        }
    }

    /**
     * Finds the item by id. A missing id gives -1 and an index at or past itemCount is skipped, so
     * functions the adapter does not show are ignored.
     */
    private fun setChangeStateItem(func: Int, state: Boolean) {
        val allFuncList = editModelAdapter.list
        val index = allFuncList.indexOfFirst { it.id == func }
        if (index != -1 && index < editModelAdapter.itemCount) {
            editModelAdapter.list[index].isSelected = state
            editModelAdapter.notifyItemChanged(index)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> {
                templateViewModel.stickerSelected.postValue(null)
            }
            else -> {
                super.onClick(view)
            }
        }
    }

}
