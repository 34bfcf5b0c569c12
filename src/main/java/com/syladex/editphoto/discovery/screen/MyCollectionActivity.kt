/*
 * Shows the image files saved under Config.FOLDER_SAVE in a list, in the reverse of the order the
 * view model returns them, and opens PostDiscoveryActivity for a tapped file. initView logs an
 * open event, shows ads, creates the adapter with an empty list, and asks the view model for the
 * folder's files; its callback replaces the adapter's contents. initListener wires the item click
 * and the back button. It reads the lateinit collectionAdapter, so it throws unless initView has
 * already run.
 */
package com.syladex.editphoto.discovery.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.syladex.editphoto.databinding.ActivityMyCollectionBinding
import com.syladex.editphoto.discovery.adapter.CollectionItemAdapter
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.utils.Config
import com.google.android.gms.ads.ez.EzAdControl
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import java.io.File

class MyCollectionActivity : BaseEditActivity<ActivityMyCollectionBinding>() {

    private lateinit var collectionAdapter: CollectionItemAdapter

    override fun initView() {
        super.initView()
        FirebaseAnalTool.getInstance(this)
            .trackEvent("collection", "open")
        EzAdControl.getInstance(this).showAds()
        collectionAdapter = CollectionItemAdapter(this, mutableListOf())
        binding.rcvImage.apply {
            adapter = collectionAdapter
        }
        // The callback receives the folder's files; asReversed gives a reversed view of that list,
        // and updateData copies it into the adapter's own list.
        viewModel.getImageGallery(Config.FOLDER_SAVE) {
            updateData(it.asReversed())
        }

    }

    /**
     * Clears before adding, so a repeated callback replaces the entries instead of duplicating
     * them; notifyDataSetChanged then redraws every row.
     */
    private fun updateData(files: List<File>) {
        collectionAdapter.list.clear()
        collectionAdapter.list.addAll(files)
        collectionAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun initListener() {
        super.initListener()

        collectionAdapter.itemClickListener = {
            val uri = Uri.fromFile(it)
            PostDiscoveryActivity.start(this, uri)
        }

        binding.imBack.setOnClickListener {
            onBackPressed()
        }

    }

    override fun getViewBinding(): ActivityMyCollectionBinding {
        return ActivityMyCollectionBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        const val URI_IMAGES_RESULT = "URI_IMAGES_RESULT"
        /**
         * With the fragment overload, the result goes to that fragment's onActivityResult rather
         * than to its host activity.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, MyCollectionActivity::class.java),
                requestCode
            )
        }

        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.context, MyCollectionActivity::class.java),
                requestCode
            )
        }
    }
}
