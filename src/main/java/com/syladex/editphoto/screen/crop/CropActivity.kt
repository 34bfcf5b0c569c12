/*
 * Crop-and-rotate screen built on uCrop. initView takes the bitmap stored for the Crop edit id,
 * turns it into a URI and loads it into the GestureCropImageView, with a fresh PNG path in
 * cacheDir as the crop output. initListener wires three controls to that same view: aspect presets
 * from the adapter, the rotation wheel and the reset button. Any edit sets onChanged, so close and
 * back ask before discarding. Confirming saves the crop, reads it back as a bitmap and pushes an
 * undo entry holding the input and the result. initListener reads lateinit fields assigned in
 * initView, so it must run after it.
 */
package com.syladex.editphoto.screen.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.syladex.editphoto.R
import com.syladex.editphoto.adapter.ItemCropAdapter
import com.syladex.editphoto.databinding.ActivityCropBinding
import com.syladex.editphoto.model.StackEdit
import com.syladex.editphoto.screen.BaseEditActivity
import com.syladex.editphoto.utils.Config
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView
import java.io.File
import java.util.Locale

class CropActivity : BaseEditActivity<ActivityCropBinding>(), View.OnClickListener {
    private lateinit var gestureCropImageView: GestureCropImageView
    private lateinit var itemCropAdapter: ItemCropAdapter
    /**
     * Set to true by a preset pick, a wheel scroll or any rotate callback, and never set back to
     * false, not even by resetAll.
     */
    private var onChanged = false
    private var overlayView : OverlayView? = null
    /**
     * Read lazily from the view model and used twice: to load the crop view and as the before
     * bitmap of the undo entry. When it is null, no image is ever loaded.
     */
    private val bmtInput: Bitmap? by lazy {
        viewModel.getBitmapEdit(Config.EditId.Crop.value)
    }

    override fun initView() {
        super.initView()
        FirebaseAnalTool.getInstance(this).trackEvent("crop", "open")
        binding.toolbar.tvTitle.text = resources.getText(R.string.crop)
        gestureCropImageView = binding.ucropView.cropImageView
        overlayView = binding.ucropView.overlayView
        // The millisecond timestamp gives each opening its own output file; uCrop writes the
        // cropped PNG here.
        val fileOutput = cacheDir.path + "/IMG_" + System.currentTimeMillis() + ".png"
        bmtInput?.apply {
            viewModel.bitmapToUri(this) {
                gestureCropImageView.setImageUri(it, Uri.fromFile(File(fileOutput)))
            }
        }

        itemCropAdapter = ItemCropAdapter(this, Config.dataCrop.invoke(this))
        binding.rcvCrop.adapter = itemCropAdapter
    }

    override fun initListener() {
        super.initListener()
        itemCropAdapter.itemSelectListener = {
            FirebaseAnalTool.getInstance(this).trackEvent("crop", "crop_${it.title}")
            onChanged = true
            with(gestureCropImageView) {
                // A preset whose width and height are both 0 means free aspect (0f) and leaves the
                // reset button as it is. Any other preset enables reset and uses width / height,
                // for example 16 and 9 give about 1.78.
                gestureCropImageView.setTargetAspectRatio(if (it.width == 0 && it.height == 0) 0f else run {
                    setStageReset(true)
                    it.width.toFloat() / it.height
                })
                // Re-fits the image so that it still covers the new crop bounds.
                gestureCropImageView.setImageToWrapCropBounds()
            }
        }
        with(binding) {
            progressWheelView.setScrollingListener(object : HorizontalProgressWheelView.ScrollingListener {
                override fun onScrollStart() {
                    gestureCropImageView.cancelAllAnimations()
                }

                override fun onScroll(delta: Float, totalDistance: Float) {
                    onChanged = true
                    // Wheel distance is divided by 42, so a delta of 21 rotates the image by 0.5
                    // degrees.
                    gestureCropImageView.postRotate(delta / ROTATE_WIDGET_SENSITIVITY_COEFFICIENT)
                }

                override fun onScrollEnd() {
                    gestureCropImageView.setImageToWrapCropBounds()
                }
            })
            gestureCropImageView.setTransformImageListener(object : TransformImageView.TransformImageListener {
                override fun onRotate(currentAngle: Float) {
                    // Only a non-zero angle enables reset. Returning to 0 does not disable it,
                    // because a preset may still be active.
                    if (currentAngle != 0f) {
                        setStageReset(true)
                    }
                    // Shows one decimal in the default locale, for example 12.345 is shown as
                    // 12.3°.
                    tvAngle.text = String.format(Locale.getDefault(), "%.1f\u00b0", currentAngle)
                    onChanged = true
                }

                override fun onScale(currentScale: Float) {
                }

                override fun onLoadComplete() {
                    viewModel.isLoading().value = false
                    ucropView.animate().alpha(1f).setDuration(300)
                            .setInterpolator(AccelerateInterpolator())
                    // A freshly loaded image has no edits, so reset starts disabled.
                    setStageReset(false)
                }

                // If the image cannot be loaded, the error is shown as a toast and the screen
                // closes.
                override fun onLoadFailure(e: Exception) {
                    viewModel.isLoading().value = false
                    toast(e.toString())
                    finish()
                }

            })
            imClose.setOnClickListener(this@CropActivity)
            imCheck.setOnClickListener(this@CropActivity)
            tvReset.setOnClickListener(this@CropActivity)
        }
    }

    private fun setStageReset(enable : Boolean){
        with(binding.tvReset){
            isEnabled = enable
            // A disabled reset button is drawn at half opacity.
            alpha = if (enable) 1f else 0.5f
        }
    }

    private fun resetAll(){
        // Selects the first preset in the list and redraws the adapter so the highlight moves
        // there.
        itemCropAdapter.itemSelected = itemCropAdapter.list[0]
        itemCropAdapter.notifyDataSetChanged()
        binding.rcvCrop.smoothScrollToPosition(0)
        gestureCropImageView.setTargetAspectRatio(0f)
        // Rotating by the negative of the current angle brings it back to 0; at 30° this posts
        // -30.
        gestureCropImageView.postRotate(-gestureCropImageView.getCurrentAngle())
        gestureCropImageView.setImageToWrapCropBounds()
        setStageReset(false)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_reset ->{
                FirebaseAnalTool.getInstance(this).trackEvent("crop", "reset all")
                resetAll()
            }
            R.id.im_close -> {
                FirebaseAnalTool.getInstance(this).trackEvent("crop", "close")
                // Closes at once when nothing changed; otherwise it finishes only when the discard
                // callback receives true.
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
                cropImage()
            }
        }
    }

    override fun onBackPressed() {
        // Same discard rule as the close button, applied to the system back action.
        if (onChanged) {
            showDialogDiscard {
                if (it) {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun cropImage() {
        viewModel.isLoading().value = true
        // Saves at PNG quality 100 to the output URI given at load time.
        gestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                viewModel.uriToBitmap(resultUri){
                    // Pairs the original bitmap with the decoded crop result so the edit can be
                    // undone.
                    viewModel.pushDataUndo(StackEdit(Config.EditId.Crop.value, bmtInput, it))
                    finish()
                }
            }

            override fun onCropFailure(t: Throwable) {
                viewModel.isLoading().value = false
                toast(t.localizedMessage)
                finish()
            }
        })
    }

    override fun getViewBinding(): ActivityCropBinding = ActivityCropBinding.inflate(LayoutInflater.from(this))

    override fun onStop() {
        super.onStop()
        // Stops any running wrap or zoom animation while the screen is not visible.
        gestureCropImageView.cancelAllAnimations()
    }

    companion object {
        private const val DATA_INTENT_CROP = "data intent crop"
        const val ROTATE_WIDGET_SENSITIVITY_COEFFICIENT = 42
        fun start(activity: Activity, idFunction: Int) {
            val intent = Intent(activity, CropActivity::class.java)
            intent.putExtra(DATA_INTENT_CROP, idFunction)
            // A negative request code means no result is delivered back to the caller.
            activity.startActivityForResult(intent, -1, null)
        }
    }
}
