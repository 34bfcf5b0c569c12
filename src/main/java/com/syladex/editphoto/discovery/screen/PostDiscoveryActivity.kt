/*
 * Shows an image passed in by URI, takes a hashtag from the user, and posts both through the
 * injected DiscoveryViewModel. Callers open it with start, which stores the URI in the intent
 * extras. The lazy imageUri reads it back, and both the preview and the post button do nothing
 * when it is null. On a successful post the screen shows a toast, asks the view model to reload
 * its data, and finishes.
 */
package com.syladex.editphoto.discovery.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ActivityPostDiscoverBinding
import com.syladex.editphoto.discovery.viewmodel.DiscoveryViewModel
import com.syladex.editphoto.screen.BaseEditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PostDiscoveryActivity : BaseEditActivity<ActivityPostDiscoverBinding>() {
    companion object {
        const val IMAGE_URI = "IMAGE_URI"

        /**
         * requestCode defaults to 0, and the caller's onActivityResult gets that code back when
         * this screen finishes.
         */
        fun start(activity: Activity, imageUri: Uri, requestCode: Int = 0) {
            val intent = Intent(activity, PostDiscoveryActivity::class.java).apply {
                putExtra(IMAGE_URI, imageUri)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Read once, on first use by initView or the click handler, and null when the extra is absent.
     */
    private val imageUri: Uri? by lazy {
        this.intent?.getParcelableExtra(IMAGE_URI)
    }

    private val discoveryViewModel: DiscoveryViewModel by inject()

    override fun initView() {
        super.initView()

        this.imageUri?.let {
            Glide.with(this)
                .load(it)
                .into(binding.imageView)
        }
    }

    override fun initListener() {
        super.initListener()

        binding.buttonPost.setOnClickListener {
            // Sent as typed, so an empty field posts an empty hashtag.
            val hashtag = binding.edtHashtag.text.toString()

            this.imageUri?.let {
                // Shown before the call and hidden in the callback, whether or not the post
                // succeeded.
                showProgressDialog()
                discoveryViewModel.postCreative(it, hashtag) { success ->
                    // Posted to the main dispatcher, as the postCreative callback may run on
                    // another thread. A failed post stays on this screen.
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideProgressDialog()
                        if (success) {
                            toast(resources.getString(R.string.upload_success))
                            discoveryViewModel.loadData()
                            finish()
                        }
                    }
                }
            }

        }

        binding.imBack.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding() = ActivityPostDiscoverBinding.inflate(LayoutInflater.from(this))

}
