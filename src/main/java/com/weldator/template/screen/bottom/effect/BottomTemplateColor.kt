/*
 * Bottom panel that recolors the selected sticker from a color picker or from a list of preset
 * swatches. Picker changes and swatch taps both go through updateColorStickerInView. For a
 * TextSticker it sets the text color, and for a DrawableSticker it sets a hex color string; either
 * way the sticker is then replaced in templateViewModel. When a sticker is selected, its current
 * color is loaded back into the picker and the hex label. An undo snapshot is pushed only from the
 * picker's color-selected callback.
 */
package com.weldator.template.screen.bottom.effect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.weldator.template.R
import com.weldator.template.adapter.ColorAdapter
import com.weldator.template.databinding.LayoutBottomTemplateColorBinding
import com.weldator.template.screen.bottom.BaseBottomTemplate
import com.weldator.template.utils.Config
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.weldator.template.widget.stickerView.TextSticker

@SuppressLint("ViewConstructor")
class BottomTemplateColor(context: Context, attrs: AttributeSet?) :
    BaseBottomTemplate(context, attrs), View.OnClickListener {

    private var binding =
        LayoutBottomTemplateColorBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_bottom_template_color, this))
    private var colorAdapter: ColorAdapter? = null

    init {
        initView()
        initListener()
    }

    private fun initView() {
        // Swatches come from Config.colorHexString and are later parsed with Color.parseColor, so
        // each entry must be a string that parseColor accepts.
        colorAdapter = ColorAdapter(context, Config.colorHexString)
        binding.rcvColor.adapter = colorAdapter
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener(this)

        // The label is built from the picker's selectedColor in #aarrggbb form, while the sticker
        // gets the callback's value.
        binding.colorPickerView.addOnColorChangedListener { selectedColor ->
            binding.tvColorHex.text = String.format("#%08x", binding.colorPickerView.selectedColor)
            updateColorStickerInView(selectedColor)
        }

        // Undo is pushed here rather than on each change event, so a run of change events does not
        // add one undo entry per step.
        binding.colorPickerView.addOnColorSelectedListener { selectedColor ->
            templateViewModel.pushDataUndo()
        }

        // A swatch tap first syncs the picker and label to the hex string, then recolors the
        // sticker with the parsed Int.
        colorAdapter?.colorSelectListener = {
            setColor(it)
            updateColorStickerInView(Color.parseColor(it))
        }
    }

    private fun updateColorStickerInView(color: Int) {
        // When stickerSelect is null or is neither sticker type, both safe casts yield null and
        // nothing changes.
        stickerSelect.apply {
            (this as? TextSticker)?.let {
                it.setTextColor(color)
                templateViewModel.replaceSticker(it, false)
            }

            (this as? DrawableSticker)?.let {
                // The picker's Int becomes "#" plus eight hex digits, alpha first, e.g. opaque red
                // 0xFFFF0000 gives "#ffff0000".
                it.setColor(String.format("#%08x", color))
                templateViewModel.replaceSticker(it, false)
            }
        }
    }

    override fun stickerSelected(sticker: Sticker?) {
        super.stickerSelected(sticker)
        sticker.apply {
            (this as? TextSticker)?.let {
                // The TextSticker's Int color is turned into a hex string so setColor can parse
                // it. For example, opaque black 0xFF000000 becomes "#ff000000".
                setColor(String.format("#%08x", it.currentColor))
            }
            (this as? DrawableSticker)?.let {
                setColor(it.color)
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so hexColor
     * must be a valid color string.
     */
    private fun setColor(hexColor: String) {
        binding.colorPickerView.setColor(Color.parseColor(hexColor), false)
        binding.tvColorHex.text = hexColor
    }


    override fun onClick(v: View?) {
        // Close posts -1 to effectSelected; any other id goes to the base class.
        if (v?.id == R.id.iv_close || v?.id == R.id.iv_remove_effect) {
            templateViewModel.effectSelected.postValue(-1)
        } else {
            super.onClick(v)
        }
    }

}
