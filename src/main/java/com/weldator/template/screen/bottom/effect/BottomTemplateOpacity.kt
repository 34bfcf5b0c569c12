/*
 * Binds a seek bar to the opacity of the selected sticker, and acts only on DrawableSticker
 * instances. Selecting a sticker pushes its alpha into the bar. Dragging writes the bar's value
 * back as alpha and hands the sticker to templateViewModel.replaceSticker, then calls pushDataUndo
 * once when the drag ends. The allowUpdateInView flag is set only between touch start and stop,
 * which keeps programmatic progress changes from writing back to the sticker.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateOpacityBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateOpacity(context: Context, attributeSet: AttributeSet?) :
    BaseBottomTemplate(context, attributeSet), View.OnClickListener {
    private val binding: LayoutBottomTemplateOpacityBinding =
        LayoutBottomTemplateOpacityBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_bottom_template_opacity, this)
        )

    init {
        initView()
        initListener()
    }

    private fun initListener() {
        binding.ivRemoveEffect.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.sbOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label is written before the gate, so progress set from setOpacityValue still
                // updates it; progress 50 shows as 0.50.
                binding.tvOpacityValue.text = String.format("%.02f", (progress.toFloat() / 100))
                if (!allowUpdateInView) {
                    return
                }
                stickerSelect?.let {
                    if (it is DrawableSticker) {
                        // Integer division maps progress 0 to 100 onto alpha 0 to 255, so progress
                        // 50 gives 12750 / 100 = 127.
                        it.alpha = (255 * progress) / 100
                        templateViewModel.replaceSticker(it)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                allowUpdateInView = true
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                allowUpdateInView = false
                // One undo entry is recorded for each drag, not for each progress step.
                templateViewModel.pushDataUndo()
            }

        })
    }

    private fun setOpacityValue(opacity: Int) {
        // This is the inverse of the drag mapping, truncated by toInt: alpha 127 gives 127 / 255 *
        // 100 = 49.8, so the bar shows 49.
        binding.sbOpacity.progress = (((opacity / 255.0f) * 100).toInt())
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        if (sticker == null) {
            return
        }
        if (sticker is DrawableSticker) {
            setOpacityValue(sticker.alpha)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close->{
                templateViewModel.effectSelected.postValue(-1)
            }
            R.id.iv_remove_effect->{
                stickerSelect?.let {
                    if (it is DrawableSticker) {
                        // Restores alpha 255, the value that progress 100 maps to, before posting
                        // the same -1 that the close button sends.
                        it.alpha = 255
                        templateViewModel.replaceSticker(it)
                    }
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
