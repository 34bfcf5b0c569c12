/*
 * Shows one creative post received through the launching intent: its image, owner, hashtag-linked
 * description and counts, with like, save and share actions. The view setup fills the screen from
 * the CreativeModel. Like and save flip a flag on that same model object, repaint at once, then
 * repaint again when the DiscoveryViewModel call reports back. Share asks for the write-storage
 * permission, downloads the image through the view model and passes the local file to the system
 * chooser. updateLiveInfo is the one place that paints counts and button tints from the model.
 */
package com.syladex.editphoto.discovery.screen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ActivityCreativeDetailsBinding
import com.syladex.editphoto.discovery.model.CreativeModel
import com.syladex.editphoto.discovery.viewmodel.DiscoveryViewModel
import com.syladex.editphoto.screen.BaseEditActivity
import com.weldator.baseproject.extensions.getHeightStatusBar
import com.google.android.gms.ads.ez.EzAdControl
import com.luseen.autolinklibrary.AutoLinkMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.io.File

class DiscoveryDetailsActivity : BaseEditActivity<ActivityCreativeDetailsBinding>() {

    companion object {
        private const val CREATIVE_DATA = "CREATIVE_DATA"

        /**
         * Stores the model under CREATIVE_DATA, the same key the creative property reads back with
         * getSerializableExtra.
         */
        fun start(activity: Activity, creative: CreativeModel) {
            val intent = Intent(activity, DiscoveryDetailsActivity::class.java)
            intent.putExtra(CREATIVE_DATA, creative)
            activity.startActivity(intent)
        }
    }

    private val discoveryViewModel: DiscoveryViewModel by inject()

    /**
     * Read lazily on first use, so the intent is in place by then. Every handler mutates this
     * single instance, so the flags it holds are what each repaint shows.
     */
    private val creative: CreativeModel? by lazy {
        intent?.getSerializableExtra(CREATIVE_DATA) as CreativeModel
    }
    private var myPost = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {

    }


    override fun initView() {
        EzAdControl.getInstance(this).showAds()
        setStatusBarHomeTransparent(this)
        // The status bar is made transparent just above, so the back button is pushed down by the
        // status bar height to stay clear of it.
        val layoutParams = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, getHeightStatusBar(), 0, 0)
        binding.tvStatus.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG)
        binding.tvStatus.setHashtagModeColor(ContextCompat.getColor(this, R.color.color_FBB418))
        creative?.let {
            Glide.with(this).load(it.imageUrl).into(binding.ivPhoto)
            Glide.with(this).load(it.ownerAvatarUrl).into(binding.ivAvatar)
            binding.tvOwnerName.text = it.ownerName
            binding.tvStatus.setAutoLinkText(it.description)
            // An empty description hides the text view entirely rather than leaving a blank gap.
            binding.tvStatus.visibility = if (it.description.isNotEmpty()) View.VISIBLE else View.GONE
            updateLiveInfo(it)
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.buttonLike.setOnClickListener {
            creative?.let {
                // The flag is flipped before the request so the tint changes at once. For example,
                // liked goes from false to true and the button turns color_FBB418 before the view
                // model answers. The callback then repaints from whatever the model holds at that
                // point.
                it.liked = !it.liked
                updateLiveInfo(it)
                discoveryViewModel.likeAPost(it) {
                    updateLiveInfo(it)
                }
            }
        }

        binding.tvStatus.setAutoLinkOnClickListener { autoLinkMode, matchedText ->
            Log.e("Hashtag", matchedText)
        }

        binding.buttonSave.setOnClickListener {
            creative?.let {
                // Same pattern as like: toggle, repaint, request, repaint again in the callback.
                it.saved = !it.saved
                updateLiveInfo(it)
                discoveryViewModel.saveAPost(it) {
                    updateLiveInfo(it)
                }
            }
        }

        binding.buttonShare.setOnClickListener {
            // The lambda gets the permission result, and the download runs only when it is true.
            requestPermission({
                if (it == true) {
                    creative?.let {
                        // The progress dialog stays up until the download callback has handed the
                        // file to the share sheet, or the download has failed.
                        showProgressDialog()
                        lifecycleScope.launch(Dispatchers.IO) {
                            discoveryViewModel.downloadImage(it) { path ->
                                if (path.isNotEmpty()) shareImage(path)
                                // Runs whether or not a path came back, so the dialog is dismissed
                                // on failure too.
                                hideProgressDialog()
                            }
                        }
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    }

    /**
     * Wraps the single downloaded file in a one-item EXTRA_STREAM list for ACTION_SEND_MULTIPLE.
     * Above API level M it uses a FileProvider content URI whose authority is the package name
     * plus ".fileprovider", which has to match a provider declared for the app.
     */
    fun shareImage(path: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.putExtra(
            Intent.EXTRA_TITLE,
            "Check out the App at: https://play.google.com/store/apps/details?id=$packageName"
        )
        val files = ArrayList<Uri?>()
        val file = File(path)
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".fileprovider",
                file
            )
        } else {
            uri = Uri.fromFile(file)
        }
        files.add(uri)
        shareIntent.type = "image/*"
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Check out the App at: https://play.google.com/store/apps/details?id=" + packageName
            )
        )
    }


    /**
     * Paints every live field from the model. For example, viewCount 12 gives "12 views" in tvView
     * and "12" in viewsCountTextView. The downloads counter shows savedCount, and the like and
     * save buttons are tinted color_FBB418 when set and black otherwise.
     */
    private fun updateLiveInfo(model: CreativeModel) {
        binding.tvView.setText("${model.viewCount} views")
        binding.buttonLike.setColorFilter(if (model.liked) ContextCompat.getColor(this, R.color.color_FBB418) else ContextCompat.getColor(this, R.color.black))
        binding.buttonSave.setColorFilter(if (model.saved) ContextCompat.getColor(this, R.color.color_FBB418) else ContextCompat.getColor(this, R.color.black))
        binding.viewsCountTextView.text = model.viewCount.toString()
        binding.likesCountTextView.text = model.likeCount.toString()
        binding.downloadsCountTextView.text = model.savedCount.toString()
    }

    /**
     * Inflated without a parent view.
     */
    override fun getViewBinding(): ActivityCreativeDetailsBinding {
        return ActivityCreativeDetailsBinding.inflate(LayoutInflater.from(this))
    }
}
