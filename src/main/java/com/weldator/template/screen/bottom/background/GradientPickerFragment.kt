/*
 * Shows a grid of gradient drawables and hands the tapped one to a BackgroundControl as the new
 * background. newInstance sets the control before the fragment is shown. initView builds the grid
 * and fills the adapter from Config.gradientBackgrounds. Each tap goes through onItemClicked to
 * that control. initListener registers nothing.
 */
package com.weldator.template.screen.bottom.background

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.syladex.editphoto.R
import com.weldator.baseproject.extensions.setupLayoutManager
import com.weldator.baseproject.fragment.BaseFragment
import com.weldator.template.adapter.ItemTemplateGradientAdapter
import com.weldator.template.databinding.FragmentTemplateBackgroundGradientBinding
import com.weldator.template.utils.Config

class GradientPickerFragment : BaseFragment<FragmentTemplateBackgroundGradientBinding>() {
    companion object {
        fun newInstance(
            control: BackgroundControl
        ): GradientPickerFragment {
            // The bundle stays empty; control lives only in this field, so a fragment the system
            // recreates has none and its taps do nothing.
            val bundle = Bundle()

            val fragment = GradientPickerFragment()
            fragment.arguments = bundle
            fragment.control = control
            return fragment
        }
    }

    private lateinit var adapter: ItemTemplateGradientAdapter
    /**
     * Stays null unless newInstance sets it, and onItemClicked then skips the call through the
     * safe call.
     */
    private var control: BackgroundControl? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentTemplateBackgroundGradientBinding {
        return FragmentTemplateBackgroundGradientBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.rcvGradient.apply {
            setupLayoutManager(
                resources.configuration.orientation,
                "grid",
                resources.getDimensionPixelOffset(R.dimen._7sdp)
            )
            // Keeps up to three off-screen item views before recycling them, so short scrolls
            // reuse already-bound gradients.
            setItemViewCacheSize(3)
        }
        // Null entries from Config.gradientBackgrounds are removed before the list reaches the
        // adapter, so the click callback only ever receives a real Drawable.
        adapter = ItemTemplateGradientAdapter(
            requireContext(),
            Config.gradientBackgrounds(requireContext()).filterNotNull().toMutableList()
        ) {
            onItemClicked(it)
        }
        binding.rcvGradient.adapter = adapter
    }

    private fun onItemClicked(item: Drawable) {
        control?.changeBackgroundDrawable(item)
    }

    override fun initListener() {
    }
}
