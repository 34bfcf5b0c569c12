/*
 * Shows one sticker group as a list and passes each tapped sticker to whatever was set as
 * itemStickerListener. The index argument picks the group from the shared StickerViewmodel's
 * datas, so the activity must fill that list before this page's view is built.
 */
package com.syladex.editphoto.screen.sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.syladex.editphoto.adapter.StickerAdapter
import com.syladex.editphoto.databinding.FragmentStickerBinding
import com.syladex.editphoto.model.ResGroup
import com.weldator.baseproject.fragment.BaseFragment

class StickerFragment : BaseFragment<FragmentStickerBinding>() {
    private lateinit var viewmodel: StickerViewmodel
    /**
     * StickerActivity sets this when it creates the page; while it is null, taps are dropped.
     */
    var itemStickerListener: ((ResGroup.ResBean) -> Unit)? = null
    private lateinit var stickerAdapter: StickerAdapter

    override fun initView() {
        viewmodel = ViewModelProvider(requireActivity()).get(StickerViewmodel::class.java)
        arguments?.let {
            // Picks this page's group; a missing key reads as 0.
            val index = it.getInt(INDEX)
            stickerAdapter = StickerAdapter(
                requireActivity(),
                viewmodel.isLocal,
                viewmodel.datas[index].beans
            )
            binding.rcvSticker.adapter = stickerAdapter
        }
    }

    override fun initListener() {
        // Needs stickerAdapter, which is set only when arguments were present in initView.
        stickerAdapter.itemClickListener = {
            itemStickerListener?.invoke(it)
        }
    }

    companion object {
        private const val INDEX = "index"
        fun getInstance(index: Int): StickerFragment {
            val fragment = StickerFragment()
            fragment.arguments = bundleOf(INDEX to index)
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStickerBinding {
        return FragmentStickerBinding.inflate(inflater, container, false)
    }

}
