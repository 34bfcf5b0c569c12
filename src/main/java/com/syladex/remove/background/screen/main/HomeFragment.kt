/*
 * Connects each home button to the permission and picker helpers of the host BaseRemoveActivity,
 * so this fragment only works inside such an activity. Each action that reads files or uses the
 * camera waits for the permission result and does nothing if it is refused. A photo that was
 * picked or captured is decoded on lifecycleScope and stored in the shared MainViewModel rather
 * than in the intent, and only then is RemoveActivity started.
 */
package com.syladex.remove.background.screen.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.syladex.editphoto.puzzle.PuzzleActivity
import com.syladex.remove.background.R
import com.syladex.remove.background.databinding.FragmentHomeBinding
import com.syladex.remove.background.screen.BaseRemoveActivity
import com.syladex.remove.background.screen.MainViewModel
import com.syladex.remove.background.screen.remove.RemoveActivity
import com.syladex.remove.background.utils.Config
import com.weldator.baseproject.fragment.BaseFragment
import com.weldator.template.screen.main.LayoutTemplateCategory
import com.weldator.template.screen.premium.PremiumActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.io.File

/**
 * Home tab: a photo from the gallery or the camera goes to RemoveActivity; collage picks 2–9
 * photos for PuzzleActivity; creative shows the template catalogue; premium opens PremiumActivity.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Koin injects this lazily on first use; openRemove writes the decoded photo into it.
     */
    private val viewModel: MainViewModel by inject()

    /**
     * A single fixed cache file, so each capture overwrites the previous one; it is lazy because
     * requireContext needs the fragment to be attached.
     */
    private val cameraFile by lazy { File(requireContext().cacheDir, "camera.jpg") }

    /** Built once: the catalogue loads its categories when it is created. */
    private val creativeDialog by lazy {
        Dialog(requireActivity(), android.R.style.Theme_Material_Light_NoActionBar_Fullscreen).apply {
            setContentView(LayoutTemplateCategory(requireActivity(), null))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun initListener() {
        // The cast throws ClassCastException if the host activity is not a BaseRemoveActivity.
        val activity = requireActivity() as BaseRemoveActivity<*>
        val title = getString(R.string.select_picture)
        binding.ctrPhoto.setOnClickListener {
            // Gallery uses single selection (false); only the first Uri is used, and an empty
            // result does nothing.
            activity.requestPermission({ granted ->
                if (granted) activity.selectPicturesGranted2(title, false) { uris ->
                    uris.firstOrNull()?.let { openRemove(it) }
                }
            }, Config.STORAGE_PERMISSION)
        }
        binding.ctrCamera.setOnClickListener {
            activity.requestPermission({ granted ->
                if (granted) {
                    // The authority must match a FileProvider declared as packageName +
                    // ".fileprovider" that covers the cache directory, or getUriForFile throws
                    // IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", cameraFile)
                    // It is started from the fragment so that the result comes back to this
                    // fragment's onActivityResult under REQUEST_CODE_CAMERA.
                    startActivityForResult(
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri),
                        Config.REQUEST_CODE_CAMERA
                    )
                }
            }, Manifest.permission.CAMERA)
        }
        binding.ctrCollage.setOnClickListener {
            // Collage uses multiple selection; if fewer than PUZZLE_MIN_IMAGE photos are picked,
            // nothing happens.
            activity.requestPermission({ granted ->
                if (granted) activity.selectPicturesGranted2(title, true) { uris ->
                    if (uris.size >= BaseRemoveActivity.PUZZLE_MIN_IMAGE) PuzzleActivity.start(activity, uris)
                }
            }, Config.STORAGE_PERMISSION)
        }
        binding.ctrCreative.setOnClickListener { creativeDialog.show() }
        binding.ivPremium.setOnClickListener {
            startActivity(Intent(activity, PremiumActivity::class.java))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored. The photo is read back from cameraFile, not
        // from data, because EXTRA_OUTPUT told the camera where to write it.
        if (requestCode == Config.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            openRemove(Uri.fromFile(cameraFile))
        }
    }

    /** Decodes the photo into MainViewModel.bmtOriginal, which RemoveActivity cuts out. */
    private fun openRemove(uri: Uri) {
        // If the fragment's lifecycle ends while decoding, the job is cancelled and RemoveActivity
        // is not started.
        lifecycleScope.launch {
            // A null bitmap ends the job here without opening RemoveActivity.
            val bitmap = viewModel.coroutineFunction.uriToBitmap(uri) ?: return@launch
            // This must be set before startActivity so that the next screen finds this photo in
            // the view model.
            viewModel.bmtOriginal.value = bitmap
            startActivity(Intent(requireContext(), RemoveActivity::class.java))
        }
    }
}
