/*
 * Bottom panel that edits four colour adjustments of the selected drawable sticker (brightness,
 * contrast, saturation, vibrance) with seek bars. Each stored value is the bar's progress minus
 * 100, and stickerSelected adds 100 back to position the bars. While a drag is in progress,
 * allowUpdateInView is true, so each progress change writes the value to the sticker and runs
 * callFilter. Releasing the bar clears the flag and records one undo step.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateAdjustBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateAdjust constructor(
    context: Context, attrs: AttributeSet?
) : BaseBottomTemplate(context, attrs), View.OnClickListener {

    /**
     * Inflates the layout with this view as parent and binds it; the initializer runs before the
     * init block, so the binding exists when the listeners are wired.
     */
    private val binding = LayoutBottomTemplateAdjustBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_adjust, this)
    )

    private fun callFilter(drawableSticker: DrawableSticker) {
        // The adjusted bitmap comes back through the result callback, and only then is it stored
        // on the sticker and the sticker handed to replaceSticker, so the replacement carries the
        // new bitmap.
        templateViewModel.setAdjustment(drawableSticker = drawableSticker, result = {
            drawableSticker.bitmapAdjust = it
            templateViewModel.replaceSticker(sticker = drawableSticker)
        })
    }

    init {
        initView()
        initListener()
    }

    private fun initView() {

    }

    private fun initListener() {
        binding.ivRemoveEffect.setOnClickListener(this::onClick)
        binding.ivClose.setOnClickListener(this::onClick)
        binding.sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label is set before the flag check, so it also follows programmatic changes
                // from setAdjustValue; progress 150 shows 50, and progress 70 shows -30.
                binding.tvBrightnessValue.text = (progress - 100).toString()
                allowUpdateInView.let {
                    // Returns when no drag is active, so bars moved by setAdjustValue do not write
                    // back to the sticker or rerun the filter.
                    if (!it) return
                }
                (stickerSelect as? DrawableSticker)?.let {
                    it.brightness = progress - 100
                    callFilter(it)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = false
                // Pushed once when the finger lifts, so a whole drag becomes a single undo step
                // rather than one per progress change.
                templateViewModel.pushDataUndo()
            }
        })

        binding.sbContrast.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvContrastValue.text = (progress - 100).toString()
                allowUpdateInView.let {
                    if (!it) return
                }
                (stickerSelect as? DrawableSticker)?.let {
                    it.contrast = progress - 100
                    callFilter(it)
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

        binding.sbSaturation.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvSaturationValue.text = (progress - 100).toString()
                allowUpdateInView.let {
                    if (!it) return
                }
                (stickerSelect as? DrawableSticker)?.let {
                    it.staturation = progress - 100
                    callFilter(it)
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

        binding.sbVibrance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvVibranceValue.text = (progress - 100).toString()
                allowUpdateInView.let {
                    if (!it) return
                }
                (stickerSelect as? DrawableSticker)?.let {
                    it.vibrance = progress - 100
                    callFilter(it)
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

    /**
     * Moves the bars to the sticker's stored adjustment by adding 100 back; contrast -20 gives
     * progress 80. When adjustModel is null, the bars keep their previous positions.
     */
    private fun setAdjustValue() {
        (stickerSelect as? DrawableSticker)?.let { drawableSticker ->
            drawableSticker.adjustModel?.let {
                binding.sbBrightness.progress = it.brightness + 100
                binding.sbContrast.progress = it.contrast + 100
                binding.sbSaturation.progress = it.staturation + 100
                binding.sbVibrance.progress = it.vibrance + 100
            }
        }
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        // Only drawable stickers carry adjustments, so other sticker types leave the bars
        // unchanged.
        if (sticker is DrawableSticker) {
            setAdjustValue()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                templateViewModel.effectSelected.postValue(-1)
            }

            R.id.iv_remove_effect -> {
                (stickerSelect as? DrawableSticker)?.let {
                    // bitmapAdjust is cleared and the values are reset before replaceSticker, so
                    // the view model receives the sticker without the effect. The panel then
                    // closes the same way iv_close does.
                    it.bitmapAdjust = null
                    it.resetAdjustment()
                    templateViewModel.replaceSticker(sticker = it)
                }
                templateViewModel.effectSelected.postValue(-1)
            }

            else -> {
                // Clicks on other views go to the base template's handling.
                super.onClick(v)
            }
        }
    }
}
