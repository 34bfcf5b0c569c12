/*
 * Lists text presets in a RecyclerView and forwards the tapped TextModel to a callback given at
 * creation. newInstance stores the items and the callback only in fields; the Bundle set as
 * arguments carries nothing.
 */
package com.syladex.editphoto.screen.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.syladex.editphoto.adapter.TextAdapter
import com.syladex.editphoto.databinding.FragmentTextBinding
import com.syladex.editphoto.model.TextModel
import com.weldator.baseproject.fragment.BaseFragment

class TextStyleFragment : BaseFragment<FragmentTextBinding>() {

    private var itemClickListener: ((item: TextModel) -> Unit)? = null
    private lateinit var adapter: TextAdapter
    /**
     * Empty by default, so the list shows no rows when newInstance is called without items.
     */
    private var items: List<TextModel> = ArrayList()

    companion object {
        fun newInstance(
            items: List<TextModel> = ArrayList(),
            itemClickListener: (item: TextModel) -> Unit
        ): TextStyleFragment {
            val args = Bundle()
            val fragment = TextStyleFragment()
            fragment.items = items
            fragment.itemClickListener = itemClickListener
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTextBinding {
        return FragmentTextBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
    }

    override fun initView() {
        // The adapter gets the items passed to newInstance and reports taps through
        // onItemClickListener.
        adapter = TextAdapter(requireContext(), items, this::onItemClickListener)
        binding.rcvText.adapter = adapter
    }

    /**
     * Forwards the tapped model; does nothing if no callback was set.
     */
    private fun onItemClickListener(textModel: TextModel) {
        itemClickListener?.invoke(textModel)
    }
}
