/*
 * Bottom panel with a thickness seek bar and remove and close buttons for the selected drawable
 * sticker. Selecting a sticker positions the bar from the sticker's alpha, scaled from 0..255 to
 * 0..100. Touch start and stop toggle allowUpdateInView, and a release records an undo step.
 * Progress changes only update the label.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateBorderBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateBorder constructor(
    context: Context, attrs: AttributeSet?
) : BaseBottomTemplate(context, attrs), View.OnClickListener {

    private val binding = LayoutBottomTemplateBorderBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_border, this)
    )

    init {
        initView()
        initListener()
    }

    private fun initView() {

    }

    private fun initListener() {
        binding.ivRemoveEffect.setOnClickListener(this::onClick)
        binding.ivClose.setOnClickListener(this::onClick)
        binding.sbThickness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label shows progress divided by 100 with two decimals; for example, progress
                // 50 shows 0.50 and progress 100 shows 1.00.
                binding.tvThicknessValue.text = String.format("%.02f", progress.toFloat() / 100)
                allowUpdateInView.let {
                    if (!it) return@let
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

    private fun setBorderValue(opacity: Int) {
        // Scales alpha to percent and then truncates: alpha 255 gives 100, and alpha 128 gives 50.
        binding.sbThickness.progress = (opacity / 255f * 100).toInt()
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        (sticker as? DrawableSticker)?.let {
            setBorderValue(it.alpha)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                templateViewModel.effectSelected.postValue(-1)
            }

            R.id.iv_remove_effect -> {
                (stickerSelect as? DrawableSticker)?.let {
                    // The selected sticker is passed to replaceSticker with no field changed here.
                    // The panel then closes by posting -1, the same value iv_close posts.
                    templateViewModel.replaceSticker(it)
                }
                templateViewModel.effectSelected.postValue(-1)
            }

            else -> {
                super.onClick(v)
            }
        }
    }

}
