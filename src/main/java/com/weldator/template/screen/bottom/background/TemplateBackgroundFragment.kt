/*
 * Shows template background categories and, after one is tapped, the background image files
 * downloaded for that category, using a single RecyclerView for both levels. On entry, initView
 * sets up the list and initAdapterCategory fills it with a two-column grid of categories from
 * resourceViewModel. A category tap leads to showItemsBackground, which swaps in a three-column
 * grid of files and shows a header with the category name. Tapping that header rebuilds the
 * category grid. Tapping a file passes its path to the BackgroundControl given to newInstance.
 */
package com.weldator.template.screen.bottom.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.syladex.editphoto.R
import com.syladex.editphoto.datasource.DataSourceDownload
import com.syladex.editphoto.model.ResourceModel
import com.syladex.editphoto.viewmodel.ResourceViewModel
import com.weldator.baseproject.extensions.setupLayoutManager
import com.weldator.baseproject.fragment.BaseFragment
import com.weldator.template.adapter.ItemTemplateBackgroundAdapter
import com.weldator.template.adapter.ItemTemplateBackgroundCategoryAdapter
import com.weldator.template.databinding.FragmentTemplateBackgroundBinding
import com.weldator.template.viewmodel.TemplateViewModel
import java.io.File
import org.koin.android.ext.android.inject

class TemplateBackgroundFragment : BaseFragment<FragmentTemplateBackgroundBinding>() {
    //viewModel
    private lateinit var viewModel: TemplateViewModel
    private val resourceViewModel: ResourceViewModel by inject()
    //adapter
    private lateinit var categoryAdapter: ItemTemplateBackgroundCategoryAdapter
    private lateinit var backgroundAdapter: ItemTemplateBackgroundAdapter
    //callback
    private var control: BackgroundControl? = null

    companion object {
        fun newInstance(control: BackgroundControl): TemplateBackgroundFragment {
            val args = Bundle()

            val fragment = TemplateBackgroundFragment()
            fragment.arguments = args
            // The callback is kept only in this field and is not put into the arguments Bundle, so
            // a fragment built without newInstance has a null control.
            fragment.control = control
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentTemplateBackgroundBinding {
        return FragmentTemplateBackgroundBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Scoped to the hosting activity, so other fragments of that activity get this same
        // instance.
        viewModel = ViewModelProvider(requireActivity())[TemplateViewModel::class.java]

        binding.rcvBackground.apply {
            // initAdapterCategory, called right after, replaces this layout manager with a
            // two-column GridLayoutManager.
            setupLayoutManager(
                resources.configuration.orientation,
                "grid",
                resources.getDimensionPixelOffset(R.dimen._1sdp)
            )

            // Keeps up to three off-screen item views before they go back to the shared recycled
            // pool.
            setItemViewCacheSize(3)
        }

        initAdapterCategory()
    }

    private fun initAdapterCategory() {
        binding.rcvBackground.layoutManager = GridLayoutManager(requireContext(), 2)
        categoryAdapter = ItemTemplateBackgroundCategoryAdapter(
            requireContext(),
            resourceViewModel.getTemplateBackgroundStyles().toMutableList()
        ) { itemClick(it) }
        binding.rcvBackground.adapter = categoryAdapter
        // The header is hidden at category level because it only serves to go back from a
        // category's files.
        binding.categoryView.visibility = View.GONE
    }

    private fun showItemsBackground(item: ResourceModel) {
        binding.rcvBackground.layoutManager = GridLayoutManager(requireContext(), 3)
        val path = DataSourceDownload.templateBackgroundDir(requireContext(), item.name)
        // listFiles returns null when the directory is missing or cannot be read; the grid then
        // keeps its previous adapter while the header below still switches to this category.
        File(path).listFiles()?.let { listFile ->
            backgroundAdapter = ItemTemplateBackgroundAdapter(
                requireContext(),
                listFile.toMutableList()
            ) { itemBackgroundClick(it) }
            binding.rcvBackground.adapter = backgroundAdapter
        }
        binding.categoryView.visibility = View.VISIBLE
        binding.tvCategory.text = item.name
    }

    override fun initListener() {
        // Going back requests the category list from resourceViewModel again rather than reusing
        // the old adapter.
        binding.categoryView.setOnClickListener { initAdapterCategory() }
    }

    private fun itemClick(item: ResourceModel) {
        showItemsBackground(item)
    }

    private fun itemBackgroundClick(file: File) {
        // Does nothing when control is null.
        control?.changeBackground(file.path)
    }
}
