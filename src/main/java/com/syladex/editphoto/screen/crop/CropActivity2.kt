/*
 * Crops the bitmap stored for the crop edit id and records the result as an undo step. The bitmap
 * is turned into a Uri and loaded into the CropImageView, and picking an item in the adapter list
 * changes the crop aspect ratio. On confirm, the crop is saved to a temporary PNG, which is read
 * back as a bitmap. A StackEdit holding the before and after bitmaps is then pushed, and the
 * activity finishes. The crop view's load and crop listeners are registered only between onStart
 * and onStop, and onChanged decides whether closing asks before discarding.
 */
package com.syladex.editphoto.screen.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.ItemCropAdapter
import com.syladex.editphoto.databinding.ActivityCrop2Binding
import com.syladex.editphoto.model.StackEdit
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.utils.Config
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File

class CropActivity2: BaseEditActivity<ActivityCrop2Binding>(), View.OnClickListener, CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {
    private var mOptions: CropImageOptions? = null
    private lateinit var itemCropAdapter: ItemCropAdapter
    private var onChanged = false
    /**
     * Lazy, so the bitmap is fetched once; the same value is both the image loaded for cropping
     * and the "before" bitmap of the undo entry. When it is null, nothing is loaded into the view.
     */
    private val bmtInput by lazy {
        viewModel.getBitmapEdit(Config.EditId.Crop.value)
    }

    override fun getViewBinding(): ActivityCrop2Binding {
        return ActivityCrop2Binding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        super.initView()
        // The options bundle is optional; without it mOptions stays null, no initial window or
        // rotation is applied, and cropImage falls back to default CropImageOptions.
        val bundle = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")
        if (bundle != null) {
            mOptions = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS")
        }
        FirebaseAnalTool.getInstance(this).trackEvent("crop", "open")
        binding.toolbar.tvTitle.text = resources.getText(R.string.crop)
        binding.cropImageView.isAutoZoomEnabled = false
        bmtInput?.let {
            viewModel.bitmapToUri(it) { uri ->
                binding.cropImageView.setImageUriAsync(uri)
            }
        }
        itemCropAdapter = ItemCropAdapter(this, Config.dataCrop(this))
        binding.rcvCrop.adapter = itemCropAdapter
    }

    override fun onStart() {
        super.onStart()
        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.cropImageView.setOnSetImageUriCompleteListener(null)
        binding.cropImageView.setOnCropImageCompleteListener(null)
    }

    /**
     * Runs after the Uri from initView finishes loading; on success it applies the initial crop
     * window and, for any rotation of 0 or more, the initial rotation; a rotation of -1 leaves the
     * image unrotated.
     */
    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: java.lang.Exception?) {
        if (error == null) {
            if (mOptions != null) {
                binding.cropImageView.cropRect = mOptions!!.initialCropWindowRectangle
                if (mOptions!!.initialRotation > -1) {
                    binding.cropImageView.rotatedDegrees = mOptions!!.initialRotation
                }
            }
        } else {
            // A failed load ends the screen with an error toast, so no crop is attempted on an
            // empty view.
            finish()
            toast(getString(R.string.app_error))
        }
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult) {
        // The saved file is decoded asynchronously, and the undo entry and finish happen only in
        // its callback, so the screen stays open until the decode completes.
        viewModel.uriToBitmap(result.uri) {
            viewModel.pushDataUndo(StackEdit(Config.EditId.Crop.value, bmtInput, it))
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        // Width and height both 0 mark the free-form item, which unlocks the ratio; any other pair
        // fixes it, so an item with 16 and 9 gives a 16:9 window. Any selection, even a repeat
        // one, sets onChanged.
        itemCropAdapter.itemSelectListener = { item ->
            FirebaseAnalTool.getInstance(this).trackEvent("crop", "crop_" + item.title)
            onChanged = true
            if (item.width == 0 && item.height == 0) {
                binding.cropImageView.setFixedAspectRatio(false)
            } else {
                binding.cropImageView.setAspectRatio(item.width,item.height)
            }
        }
        binding.imClose.setOnClickListener(this)
        binding.imCheck.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
    }

    private fun resetAll() {
        onChanged = false
        // Needs at least one adapter item, since it reads index 0. Setting 1:1 and then unlocking
        // the ratio leaves the window free-form.
        itemCropAdapter.itemSelected = itemCropAdapter.list.get(0)
        itemCropAdapter.notifyDataSetChanged()
        binding.cropImageView.setAspectRatio(1,1)
        binding.cropImageView.setFixedAspectRatio(false)
    }

    override fun onBackPressed() {
        // With unsaved ratio changes, back only leaves after the discard dialog reports true.
        if (onChanged) {
            showDialogDiscard {
                if (it) {
                    super.onBackPressed()
                }
            }
        } else super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.im_close -> {
                FirebaseAnalTool.getInstance(this).trackEvent("crop", "close")
                if (onChanged) {
                    showDialogDiscard {
                        if (it) {
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            }
            R.id.im_check -> {
                FirebaseAnalTool.getInstance(this).trackEvent("crop", "done")
                cropImage()}
            R.id.tv_reset -> {
                FirebaseAnalTool.getInstance(this).trackEvent("crop", "reset all")
                resetAll()
            }

        }
    }

    /**
     * The output format, quality and size come from the crop options in the intent bundle, or
     * from the default options when the screen was started without them.
     */
    private fun cropImage() {
        // Shows the loading state while the crop is saved and decoded.
        viewModel.isLoading().value = true
        // createTempFile adds a unique part between the prefix and the suffix, so each crop writes
        // a new file in cacheDir ending in ".png".
        val uri = Uri.fromFile(File.createTempFile("cropped", "IMG_${System.currentTimeMillis()}.png", cacheDir))
        (mOptions ?: CropImageOptions()).let {
            binding.cropImageView.saveCroppedImageAsync(
                uri,
                it.outputCompressFormat,
                it.outputCompressQuality,
                it.outputRequestWidth,
                it.outputRequestHeight,
                it.outputRequestSizeOptions
            )
        }
    }

    companion object {
        fun start(activity: Activity, idFunction: Int) {
            Intent(activity, CropActivity2::class.java).apply {
                putExtra(DATA_INTENT_CROP, idFunction)
            }.let {
                // A negative request code means no result is delivered back to the caller's
                // onActivityResult.
                activity.startActivityForResult(it, -1)
            }
        }

        private const val DATA_INTENT_CROP = "data intent crop"

        const val ROTATE_WIDGET_SENSITIVITY_COEFFICIENT = 42
    }
}
