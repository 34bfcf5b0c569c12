/*
 * Shows the saved images from the EzPhotoEditor gallery as a list, opens a slideshow at the tapped
 * position, and sends back presses to the main screen. The view model loads the files and hands
 * them to a callback, which keeps them in lstCollection; updateData then copies them into the
 * adapter and the count label. onResume reapplies the stored list so the screen refreshes each
 * time it returns to the front.
 */
package com.syladex.remove.background.screen.collections

import android.content.Intent
import android.view.LayoutInflater
import com.syladex.remove.background.R
import com.syladex.remove.background.adapter.CollectionAdapter
import com.syladex.remove.background.databinding.ActivityCollectionBinding
import com.syladex.remove.background.screen.BaseRemoveActivity
import com.syladex.remove.background.screen.main.MainActivity
import com.syladex.remove.background.screen.slideshow.SlideshowActivity
import com.syladex.remove.background.utils.Config
import com.google.android.gms.ads.ez.EzAdControl
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import java.io.File

class CollectionActivity : BaseRemoveActivity<ActivityCollectionBinding>() {
    private lateinit var collectionAdapter: CollectionAdapter

    override fun initView() {
        super.initView()
        FirebaseAnalTool.getInstance(this).trackEvent("collection", "open")
        EzAdControl.getInstance(this).showAds()

        // Starts empty and is filled only through updateData.
        collectionAdapter = CollectionAdapter(this, mutableListOf())
        binding.rcvImage.adapter = collectionAdapter
        viewModel.getImageGallery("EzPhotoEditor") {
            // If lstCollection holds no list yet, these two calls do nothing and onResume has
            // nothing to redisplay.
            viewModel.lstCollection.value?.clear()
            viewModel.lstCollection.value?.addAll(it)
            updateData(it)
        }
    }

    private fun updateData(datas: List<File>) {
        collectionAdapter.list.clear()
        collectionAdapter.list.addAll(datas)
        collectionAdapter.notifyDataSetChanged()
        binding.tvSubTitle.text = getString(R.string.you_have_board, datas.size)
    }

    override fun onResume() {
        super.onResume()
        viewModel.lstCollection.value?.let { updateData(it) }
    }

    override fun initListener() {
        super.initListener()
        collectionAdapter.setItemClickListener {
            // A negative request code means no result comes back, so this acts as a plain launch
            // that carries the tapped index.
            startActivityForResult(
                Intent(this, SlideshowActivity::class.java).apply {
                    putExtra(Config.INDEX_IMAGE, it)
                },
                -1,
                null
            )
        }

        binding.imBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Does not call super, so this activity is not finished here; CLEAR_TOP instead removes every
     * activity above an existing MainActivity in the task.
     */
    override fun onBackPressed() {
        startActivityForResult(
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            },
            -1,
            null
        )
    }

    override fun getViewBinding(): ActivityCollectionBinding =
        ActivityCollectionBinding.inflate(LayoutInflater.from(this))
}
