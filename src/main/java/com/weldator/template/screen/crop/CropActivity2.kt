/*
 * Lets the user crop the bitmap held in SingleBitmap.bitmapCrop and writes the cropped result back
 * to the same place. initView turns that bitmap into a Uri through the view model and loads it
 * into the CropImageView asynchronously. When loading finishes, onSetImageUriComplete applies any
 * initial crop window and rotation from the CropImageOptions passed in the intent bundle. Picking
 * a ratio sets onChanged, so closing or going back first asks to discard. Confirming saves the
 * crop to a cache PNG, and onCropImageComplete reads it back, stores it and finishes with
 * RESULT_OK.
 */
package com.weldator.template.screen.crop

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.ItemCropAdapter
import com.syladex.editphoto.utils.Config
import com.weldator.template.BaseTemplateActivity
import com.weldator.template.databinding.ActivityTemplateCrop2Binding
import com.weldator.template.model.SingleBitmap
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File

class CropActivity2 :
    BaseTemplateActivity<ActivityTemplateCrop2Binding>(), View.OnClickListener,
    CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    private lateinit var itemCropAdapter: ItemCropAdapter
    private var onChanged = false
    /**
     * Read on first access in initView; if it is null, nothing is loaded and the crop view stays
     * empty.
     */
    private val bmtInput: Bitmap? by lazy {
        SingleBitmap.getInstance().bitmapCrop
    }

    private var mOptions: CropImageOptions? = null

    override fun initView() {
        super.initView()
        // mOptions stays null when the bundle or the parcelable is absent; later steps then skip
        // the initial window or use default options.
        intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")?.apply {
            mOptions =
                getParcelable("CROP_IMAGE_EXTRA_OPTIONS")
        }

        FirebaseAnalTool.getInstance(this).trackEvent("crop", "open")
        binding.toolbar.tvTitle.text = resources.getText(R.string.crop)

        binding.cropImageView.isAutoZoomEnabled = false
        // The Uri arrives in a callback and loads asynchronously, so the options are applied in
        // onSetImageUriComplete rather than here.
        bmtInput?.let { bitmap ->
            templateViewModel.bitmapToUri(bitmap) {
                binding.cropImageView.setImageUriAsync(it)
            }
        }
        itemCropAdapter = ItemCropAdapter(this, Config.dataCrop(this))
        binding.rcvCrop.adapter = itemCropAdapter
    }

    override fun onStart() {
        super.onStart()
        // The crop view holds this activity as its listener only between onStart and onStop.
        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.cropImageView.setOnSetImageUriCompleteListener(null)
        binding.cropImageView.setOnCropImageCompleteListener(null)
    }

    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
        if (error == null) {
            val options = mOptions
            if (options != null) {
                binding.cropImageView.cropRect = options.initialCropWindowRectangle
                // A rotation of -1 or less leaves the image as loaded; for example, 90 turns the
                // view by 90 degrees.
                if (options.initialRotation > -1) {
                    binding.cropImageView.rotatedDegrees = options.initialRotation
                }
            }
        } else {
            // A failed load closes the screen, since there is no image to crop.
            finish()
            toast(getString(R.string.app_error))
        }
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult) {
        templateViewModel.isLoading().value = false
        templateViewModel.uriToBitmap(result.uri) { bitmap ->
            // A crop that could not be saved or read back leaves the screen open to try again.
            if (bitmap == null) {
                toast(getString(R.string.app_error))
                return@uriToBitmap
            }
            // The caller reads the cropped image from this shared holder after it receives
            // RESULT_OK.
            SingleBitmap.getInstance().bitmapCrop = bitmap
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        itemCropAdapter.itemSelectListener = {
            FirebaseAnalTool.getInstance(this).trackEvent("crop", "crop_" + it.title)
            onChanged = true
            if (it.width == 0 && it.height == 0) {
                binding.cropImageView.setFixedAspectRatio(false)
            } else {
                binding.cropImageView.setAspectRatio(it.width, it.height)
            }
        }
        binding.imClose.setOnClickListener(this)
        binding.imCheck.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
    }

    private fun resetAll() {
        onChanged = false
        // The first list item is the default choice, and the full refresh moves the highlight back
        // to it.
        itemCropAdapter.itemSelected = itemCropAdapter.list[0]
        itemCropAdapter.notifyDataSetChanged()
        // The ratio is set to 1:1 and then unlocked, so the window starts square but can be
        // resized freely.
        binding.cropImageView.setAspectRatio(1, 1)
        binding.cropImageView.setFixedAspectRatio(false)
    }

    override fun onBackPressed() {
        if (onChanged) {
            showDialogDiscard {
                // Going back proceeds only when the dialog passes true.
                if (it) super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.im_close -> {
                FirebaseAnalTool.getInstance(this).trackEvent("crop", "close")
                if (onChanged) {
                    showDialogDiscard {
                        if (it) finish()
                    }
                } else {
                    finish()
                }
            }
            R.id.im_check -> {
                FirebaseAnalTool.getInstance(this).trackEvent("crop", "done")
                cropImage()
            }
            R.id.tv_reset -> {
                FirebaseAnalTool.getInstance(this).trackEvent("crop", "reset all")
                resetAll()
            }
        }
    }

    /**
     * The loading flag set here is cleared in onCropImageComplete. Without options in the intent
     * the default options are used.
     */
    private fun cropImage() {
        templateViewModel.isLoading().value = true
        // The millisecond timestamp gives each save its own file name in the cache directory.
        val cropSavedPath =
            cacheDir.path + File.separator + "IMG_" + System.currentTimeMillis() + ".png"
        val uri = Uri.fromFile(File(cropSavedPath))
        // Default CropImageOptions supply the output format, quality and size when none came with
        // the intent.
        val options = mOptions ?: CropImageOptions()
        binding.cropImageView.saveCroppedImageAsync(
            uri,
            options.outputCompressFormat,
            options.outputCompressQuality,
            options.outputRequestWidth,
            options.outputRequestHeight,
            options.outputRequestSizeOptions
        )
    }

    override fun getViewBinding() = ActivityTemplateCrop2Binding.inflate(LayoutInflater.from(this))
}
