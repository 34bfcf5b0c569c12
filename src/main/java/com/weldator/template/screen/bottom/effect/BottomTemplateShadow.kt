/*
 * Lets the user move the shadow of the selected sticker with two seek bars, where each axis offset
 * is the bar progress minus 50. While a bar is dragged, every progress change writes both offsets
 * onto the sticker, applies the shadow layer to a TextSticker, and passes the sticker to
 * templateViewModel.replaceSticker. Releasing the bar pushes one undo entry. The allowUpdateInView
 * flag is raised only between the start and stop of a touch, so progress that setShadowValue sets
 * from code does not write back to the sticker.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateShadowBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker

class BottomTemplateShadow(context: Context, attrs: AttributeSet?) : BaseBottomTemplate(context, attrs),
    View.OnClickListener {
    private val binding: LayoutBottomTemplateShadowBinding = LayoutBottomTemplateShadowBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_shadow, this)
    )

    init {
        initView()
        initListener()
    }

    companion object {
        /**
         * Colour strings passed to setShadowLayer while a shadow is shown and to cleanShadowLayer
         * when it is removed.
         */
        const val shadowColor = "#66000000"
        const val shadowColorClear = "#00000000"
        const val shadowDxDefault = 0f
        const val shadowDyDefault = 8f
    }

    private fun initView() {

    }

    private fun initListener(){
        binding.ivRemoveEffect.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.sbVertical.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Ignores progress changes made outside a drag, such as those from setShadowValue.
                if (!allowUpdateInView) return
                // Progress 58 gives an offset of 8.0 and progress 50 gives no offset; the label
                // shows the float form.
                val value = (progress - 50).toFloat()
                binding.tvVerticalValue.text = value.toString()
                val sticker = stickerSelect
                if (sticker != null) {
                    // The other axis is read from the horizontal bar, so both offsets follow the
                    // two bars.
                    sticker.shadowDx = (binding.sbHorizontal.progress - 50).toFloat()
                    sticker.shadowDy = value
                    if (sticker is TextSticker) {
                        sticker.setShadowLayer((binding.sbHorizontal.progress - 50).toFloat(), value, shadowColor)
                    }
                    templateViewModel.replaceSticker(sticker)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = false
                // One undo snapshot is taken per drag, after the last replaceSticker, rather than
                // one per progress step.
                templateViewModel.pushDataUndo()
            }
        })
        binding.sbHorizontal.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!allowUpdateInView) return
                val value = (progress - 50).toFloat()
                binding.tvHorizontalValue.text = value.toString()
                val sticker = stickerSelect
                if (sticker != null) {
                    sticker.shadowDx = value
                    sticker.shadowDy = binding.sbVertical.progress - 50f
                    if (sticker is TextSticker) {
                        sticker.setShadowLayer(value, binding.sbVertical.progress - 50f, shadowColor)
                    }
                    templateViewModel.replaceSticker(sticker)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = false
                templateViewModel.pushDataUndo()
            }

        })
    }

    // Seek bar progress is the shadow offset shifted by 50
    private fun setShadowValue(dx: Int, dy: Int) {
        binding.sbHorizontal.progress = dx + 50
        binding.sbVertical.progress = dy + 50
        binding.tvHorizontalValue.text = dx.toString()
        binding.tvVerticalValue.text = dy.toString()
    }

    /**
     * The bars are synced only for a sticker whose shadow flag is set; for null or a sticker
     * without a shadow they keep their previous positions. Offsets are truncated to Int, so 7.9
     * shows as 7.
     */
    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        sticker?.let {
            if (it.isHasShadow) {
                setShadowValue(it.shadowDx.toInt(), it.shadowDy.toInt())
            }
        }
    }

    /**
     * Close only posts -1 to effectSelected. Remove first clears isHasShadow and the drawn shadow
     * of a TextSticker, replaces the sticker, and then closes the same way; with no sticker
     * selected it just closes.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close -> {
                templateViewModel.effectSelected.postValue(-1)
            }
            R.id.iv_remove_effect -> {
                val sticker = stickerSelect
                sticker?.let {
                    it.isHasShadow = false
                    if (it is TextSticker) {
                        it.cleanShadowLayer(shadowColorClear)
                    }
                    templateViewModel.replaceSticker(sticker)
                }
                templateViewModel.effectSelected.postValue(-1)
            }
            else -> {
                super.onClick(v)
            }
        }
    }

}
