/*
 * Lists photo folders as tabs and the photos of the chosen folder as a grid, and passes a tapped
 * photo's file path to a BackgroundControl. Data comes from PickerViewModel through LiveData.
 * dirsLiveData rebuilds the tabs, photosLiveData refills the adapter, and selecting a tab posts
 * the matching folder to dirCurrentLiveData. The adapter starts empty and only photosLiveData
 * fills it. The photo observer uses the lateinit adapter, so initView must have run before any
 * photo list arrives.
 */
package com.weldator.template.screen.bottom.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.syladex.editphoto.R
import com.syladex.editphoto.photopicker.Photo
import com.syladex.editphoto.photopicker.PhotoDirectory
import com.syladex.editphoto.photopicker.PickerViewModel
import com.weldator.baseproject.extensions.setupLayoutManager
import com.weldator.baseproject.fragment.BaseFragment
import com.weldator.template.adapter.ItemTemplateBackgroundAdapter
import com.weldator.template.databinding.FragmentTemplatePhotoBinding
import com.google.android.material.tabs.TabLayout

import org.koin.android.ext.android.inject

import java.io.File

class PhotoPickerFragment : BaseFragment<FragmentTemplatePhotoBinding>() {
    companion object {
        fun newInstance(
            control: BackgroundControl
        ): PhotoPickerFragment {
            val bundle = Bundle()

            val fragment = PhotoPickerFragment()
            // The bundle is empty, and control is held only in memory, so a fragment the system
            // recreates has none and its photo taps do nothing.
            fragment.arguments = bundle
            fragment.control = control
            return fragment
        }
    }

    private lateinit var adapter: ItemTemplateBackgroundAdapter
    /**
     * Resolved lazily from Koin on first access, which is the observe call in initListener.
     */
    private val pickerViewModel by inject<PickerViewModel>()
    private var control: BackgroundControl? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentTemplatePhotoBinding {
        return FragmentTemplatePhotoBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.rcvPhoto.apply {
            setupLayoutManager(
                resources.configuration.orientation,
                "grid",
                resources.getDimensionPixelOffset(R.dimen._1sdp)
            )
            setItemViewCacheSize(3)
        }
        adapter = ItemTemplateBackgroundAdapter(requireContext(), mutableListOf()){
            itemBackgroundClick(it)
        }
        binding.rcvPhoto.adapter = adapter
    }

    private fun initTabLayout(lstData: List<PhotoDirectory>) {
        // Clearing first keeps each new dirsLiveData emission from stacking duplicate tabs on the
        // old ones.
        binding.tabBackground.removeAllTabs()
        // Adding the first tab to an empty TabLayout selects it, so a rebuild fires onTabSelected
        // and posts the first folder once the listener is attached.
        lstData.forEach { item ->
            binding.tabBackground.addTab(
                binding.tabBackground.newTab().setText(item.name)
            )
        }
        val tabCount = binding.tabBackground.tabCount
        if (tabCount > 0) {
            // Tab views live inside the TabLayout's first child strip
            repeat(tabCount) {
                val viewGroup =
                    (binding.tabBackground.getChildAt(0) as ViewGroup).getChildAt(it)
                val params = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
                // 15 is passed as raw pixels, not dp, so the gap between tabs changes with screen
                // density.
                params.setMargins(15, 0, 15, 0)
                viewGroup.requestLayout()
            }
        }
    }

    override fun initListener() {
        pickerViewModel.dirsLiveData.observe(this@PhotoPickerFragment) {
            // Folders with an empty name are dropped so no tab shows blank text.
            val list = it.filter { photoDirectory ->
                photoDirectory.name.isNotEmpty()
            }
            initTabLayout(list)
        }
        pickerViewModel.photosLiveData.observe(this) {
            val list = it.map<Photo, File> { item -> File(item.path) }
            adapter.setList(list)
            // The whole grid is redrawn on every emission rather than updating only changed items.
            adapter.notifyDataSetChanged()
        }

        binding.tabBackground.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                val listDir = pickerViewModel.dirsLiveData.value
                if (listDir == null) return
                // Matches by name against the tab text, so if two folders share a name, both tabs
                // select the first one in listDir.
                val photosDir = listDir.find { photoDir ->
                    photoDir.name == tab.text
                } ?: return
                // postValue hands the value to the main thread later, so several quick selections
                // may deliver only the last folder.
                pickerViewModel.dirCurrentLiveData.postValue(photosDir)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun itemBackgroundClick(file: File) {
        // Only the path string is passed on; the File is built from Photo.path in the
        // photosLiveData observer.
        control?.changeBackground(file.path)
    }
}
