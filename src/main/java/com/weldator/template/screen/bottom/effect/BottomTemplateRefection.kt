/*
 * Edits the reflection gap and reflection opacity of the selected sticker through two seek bars,
 * with no check on the sticker type. Selection copies reflectGap and reflectAlpha into the bars. A
 * drag writes the raw progress back to the matching property, relabels it as a percentage and
 * hands the sticker to templateViewModel.replaceSticker. allowUpdateInView is true only while a
 * bar is being touched, and each drag end records one undo entry through pushDataUndo.
 */
package com.weldator.template.screen.bottom.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import com.weldator.template.R
import com.weldator.template.databinding.LayoutBottomTemplateReflectionBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.widget.stickerView.Sticker

class BottomTemplateRefection(context: Context, attributeSet: AttributeSet?) : BaseBottomTemplate(context, attributeSet), View.OnClickListener {
    private val binding: LayoutBottomTemplateReflectionBinding = LayoutBottomTemplateReflectionBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.layout_bottom_template_reflection, this)
    )

    init {
        initView()
        initListener()
    }

    private fun initListener() {
        binding.ivRemoveEffect.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.sbGap.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                // Unlike the opacity panel, the label update sits behind this gate, which is why
                // setReflectionValue writes the labels itself.
                if (!allowUpdateInView){
                    return
                }
                binding.tvGapValue.text = "${progress}%"
                stickerSelect?.let {
                    // Progress is stored unchanged, so a bar at 25 sets reflectGap to 25 and shows
                    // 25%.
                    it.reflectGap = progress
                    templateViewModel.replaceSticker(it)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                allowUpdateInView = true
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                allowUpdateInView = false
                // Both bars share the one allowUpdateInView flag, so releasing either bar clears
                // it.
                templateViewModel.pushDataUndo()
            }

        })
        binding.sbOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!allowUpdateInView){
                    return
                }
                binding.tvOpacityValue.text = "${progress}%"
                stickerSelect?.let {
                    // reflectAlpha holds the progress value itself, unlike alpha in the opacity
                    // panel, which is scaled to 255.
                    it.reflectAlpha = progress
                    templateViewModel.replaceSticker(it)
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

    /**
     * Stored values go in unchanged, and the seek bar clamps anything outside its range. The
     * resulting onProgressChanged calls are ignored because no drag is active, so the labels are
     * set here.
     */
    private fun setReflectionValue(gap: Int, opacity: Int) {
        binding.sbGap.progress = gap
        binding.sbOpacity.progress = opacity
        binding.tvGapValue.text = "${binding.sbGap.progress}%"
        binding.tvOpacityValue.text = "${binding.sbOpacity.progress}%"
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        if (sticker == null) {
            return
        }
        setReflectionValue(sticker.reflectGap, sticker.reflectAlpha)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close->{
                templateViewModel.effectSelected.postValue(-1)
            }
            R.id.iv_remove_effect->{
                stickerSelect?.let {
                    // cleanReflection runs on any sticker type. The sticker is then replaced in
                    // the view model, and the same -1 as the close button is posted.
                    it.cleanReflection()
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
