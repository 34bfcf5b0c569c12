/*
 * Bottom panel that sets the blur radius of the selected drawable sticker from one seek bar, using
 * its progress directly as the radius. Changes reach the sticker only while allowUpdateInView is
 * true during a drag, and releasing the bar records one undo step. stickerSelected moves the bar
 * to the sticker's current radius.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateBlurBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateBlur constructor(
    context: Context, attrs: AttributeSet?
) : BaseBottomTemplate(context, attrs), View.OnClickListener {

    private val binding = LayoutBottomTemplateBlurBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_blur, this)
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
        binding.sbBlur.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label updates on every change, including the programmatic one from
                // setBlurValue, but the sticker changes only during a drag.
                binding.tvBlurValue.text = progress.toString()
                allowUpdateInView.let {
                    if (it) {
                        (stickerSelect as? DrawableSticker)?.let {
                            it.blurRadius = progress
                            templateViewModel.replaceSticker(it)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = false
                // One undo entry per drag, pushed after the last replaceSticker call of that drag.
                templateViewModel.pushDataUndo()
            }
        })
    }

    private fun setBlurValue(blur: Int) {
        binding.sbBlur.progress = blur
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        if (sticker is DrawableSticker) {
            // Setting progress here fires onProgressChanged, but with the flag false it only
            // refreshes the label.
            setBlurValue(sticker.blurRadius)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                templateViewModel.effectSelected.postValue(-1)
            }

            R.id.iv_remove_effect -> {
                (stickerSelect as? DrawableSticker)?.let {
                    // A radius of 0 removes the blur; the sticker is replaced before the panel
                    // closes by posting -1.
                    it.blurRadius = 0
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
