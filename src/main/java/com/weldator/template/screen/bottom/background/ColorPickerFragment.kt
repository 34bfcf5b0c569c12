/*
 * Color page of the background panel: a swatch tap and a change on the color picker view both
 * reach changeBackgroundColor on the BackgroundControl given to newInstance.
 */
package com.weldator.template.screen.bottom.background

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.weldator.baseproject.fragment.BaseFragment
import com.weldator.template.adapter.ColorAdapter
import com.weldator.template.databinding.FragmentTemplateBackgroundColorBinding
import com.weldator.template.utils.Config

class ColorPickerFragment :  BaseFragment<FragmentTemplateBackgroundColorBinding>() {
    private lateinit var colorAdapter: ColorAdapter
    private var control: BackgroundControl? = null

    companion object {
        /**
         * The control is kept only in a field, not in the bundle, so a fragment recreated by the
         * system has it null and the ?. calls do nothing.
         */
        fun newInstance(control: BackgroundControl): ColorPickerFragment {
            val bundle = Bundle()
            val fragment = ColorPickerFragment()
            fragment.arguments = bundle
            fragment.control = control
            return fragment
        }
    }

    override fun initView() {
        colorAdapter = ColorAdapter(context, Config.colorHexString)
        binding.rcvColor.adapter = colorAdapter
    }

    override fun initListener() {
        // %08x prints the ARGB int as eight lowercase hex digits, so opaque red 0xFFFF0000 becomes
        // #ffff0000, which parseColor reads back.
        binding.colorPickerView.addOnColorChangedListener { color ->
            control?.changeBackgroundColor(String.format("#%08x", color))
        }
        binding.colorPickerView.addOnColorSelectedListener { }

        // A swatch tap moves the picker to that color and passes the swatch string on unchanged.
        colorAdapter.colorSelectListener = { value ->
            binding.colorPickerView.setColor(Color.parseColor(value), false)
            control?.changeBackgroundColor(value)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup): FragmentTemplateBackgroundColorBinding {
        return FragmentTemplateBackgroundColorBinding.inflate(inflater, container, false)
    }
}
