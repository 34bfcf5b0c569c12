/*
 * Resizes the text drawable of a selected TextSticker through separate width and height seek bars.
 * Each bar is offset by 50, so progress p means a ratio of (50 + p) / 100. Selection reads the
 * current ratios from the sticker's configValue and sets both bars. Dragging either bar recomputes
 * both ratios, passes them to resizeTextDrawable and hands the sticker to
 * templateViewModel.replaceSticker. Changes apply only while allowUpdateInView is true, between
 * touch start and stop, and each drag end calls pushDataUndo once.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateResizeBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker

class BottomTemplateResize(context: Context, attributeSet: AttributeSet?) :
    BaseBottomTemplate(context, attributeSet), View.OnClickListener {
    private val binding: LayoutBottomTemplateResizeBinding =
        LayoutBottomTemplateResizeBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_bottom_template_resize, this)
        )

    init {
        initView()
        initListener()
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener(this)
        binding.ivRemoveEffect.setOnClickListener(this)
        binding.sbWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!allowUpdateInView){
                    return
                }
                // Progress 30 gives (50 + 30) / 100 = 0.80, which is shown as 0.80.
                binding.tvWidthValue.text = String.format("%.02f", ((50.0+progress).toFloat() / 100))
                stickerSelect?.let {
                    // Stickers that are not TextSticker are neither resized nor replaced during a
                    // drag.
                    if (it is TextSticker) {
                        val widthRatio = (50.0+progress).toFloat() / 100
                        // The other axis comes from the height bar's current progress, so both
                        // ratios are passed together and the untouched axis keeps its value.
                        val heightRatio = (50.0+binding.sbHeight.progress).toFloat() / 100
                        it.resizeTextDrawable(widthRatio, heightRatio)
                        templateViewModel.replaceSticker(it)
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                allowUpdateInView = true
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                allowUpdateInView = false
                templateViewModel.pushDataUndo()
            }

        })

        binding.sbHeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!allowUpdateInView){
                    return
                }
                binding.tvHeightValue.text = String.format("%.02f", ((50.0+progress).toFloat() / 100))
                stickerSelect?.let {
                    if (it is TextSticker) {
                        // This mirrors the width handler: width is read from sbWidth, so a height
                        // drag leaves the width ratio as it is shown.
                        val widthRatio = (50.0+binding.sbWidth.progress).toFloat() / 100
                        val heightRatio = (50.0+progress).toFloat() / 100
                        it.resizeTextDrawable(widthRatio, heightRatio)
                        templateViewModel.replaceSticker(it)
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                allowUpdateInView = true
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                allowUpdateInView = false
                templateViewModel.pushDataUndo()
            }

        })
    }


    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        if (sticker == null) {
            return
        }
        if (sticker is TextSticker) {
            // The ratio compares the current size to the original size; for example, widthText 150
            // over widthOriginal 200 gives 0.75, which sets the bar to 75 - 50 = 25.
            val widthRatio =
                sticker.configValue.widthText.toFloat() / sticker.configValue.widthOriginal
            val heightRatio =
                sticker.configValue.heightText.toFloat() / sticker.configValue.heightOriginal
            binding.sbWidth.progress = ((widthRatio * 100).toInt()-50)
            binding.sbHeight.progress = ((heightRatio * 100).toInt()-50)

            // The labels are set here because the gated listeners ignore these programmatic
            // progress changes.
            binding.tvWidthValue.text = String.format("%.02f", widthRatio)
            binding.tvHeightValue.text = String.format("%.02f", heightRatio)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close->{
                templateViewModel.effectSelected.postValue(-1)
            }
            R.id.iv_remove_effect->{
                stickerSelect?.let {
                    (it as? TextSticker)?.resizeTextDrawable(1f, 1f)
                    // Ratios of 1 return a TextSticker to its original size, and replaceSticker
                    // still runs for other sticker types.
                    templateViewModel.replaceSticker(it)
                }
                templateViewModel.effectSelected.postValue(-1)
            }
            else->{
                super.onClick(v)
            }
        }
    }

    private fun initView() {

    }
}
