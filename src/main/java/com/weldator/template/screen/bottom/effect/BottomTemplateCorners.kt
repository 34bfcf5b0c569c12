/*
 * Bottom panel whose seek bar sets the corner value of the selected DrawableSticker. The sticker
 * is changed only while allowUpdateInView is true, which lasts from touch start to touch stop. A
 * progress value set in code from stickerSelected therefore only updates the label. Releasing the
 * bar pushes one undo snapshot. Remove sets the corners to 0 and closes the panel, and Close only
 * closes it.
 */
package com.weldator.template.screen.bottom.effect

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateCornersBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker

@SuppressLint("ViewConstructor")
class BottomTemplateCorners(context: Context, attrs: AttributeSet?) :
    BaseBottomTemplate(context, attrs), View.OnClickListener {

    private var binding =
        LayoutBottomTemplateCornersBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_corners, this))

    init {
        initView()
        initListener()
    }

    private fun initView() {

    }

    private fun initListener() {
        binding.ivRemoveEffect.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)

        binding.sbCorner.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label follows every progress change, whether it comes from the user or from
                // code.
                binding.tvCornerValue.text = "$progress"

                // This check keeps the progress set in stickerSelected from replacing the sticker.
                if (allowUpdateInView) {
                    stickerSelect?.let { sticker ->
                        (sticker as? DrawableSticker)?.let {
                            it.setCorners(progress)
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
                // One undo entry is pushed per drag, after the final progress value has been
                // applied.
                templateViewModel.pushDataUndo()
            }
        })
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        (sticker as? DrawableSticker)?.let {
            // SeekBar clamps the value to its range. Setting it here fires onProgressChanged,
            // which updates only the label because no touch is in progress.
            binding.sbCorner.progress = it.corners
        }
    }

    override fun onClick(v: View?) {
        // Close posts -1 to effectSelected and leaves the sticker's corners unchanged.
        if (v?.id == R.id.iv_close) {
            templateViewModel.effectSelected.postValue(-1)
        } else if (v?.id == R.id.iv_remove_effect) {
            (stickerSelect as? DrawableSticker)?.let {
                it.setCorners(0)
                templateViewModel.replaceSticker(it)
            }

            // This runs whether or not a DrawableSticker was selected.
            templateViewModel.effectSelected.postValue(-1)
        } else {
            super.onClick(v)
        }
    }

}
