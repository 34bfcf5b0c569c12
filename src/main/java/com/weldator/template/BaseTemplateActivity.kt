/*
 * Hosts the shared behaviour of the template-editing screens: a loading dialog that follows the
 * view model's loading flag, a discard prompt, and the image-picking flow. A picked image is
 * rotated and scaled by the view model, then parked in the SingleBitmap singleton.
 * RemoveTemplateActivity is started next, and its result becomes a DrawableSticker that takes the
 * place of the selected sticker. Crop results rebuild the selected sticker as a background using
 * the singleton's crop bitmap. Each SingleBitmap field is cleared once it has been consumed, so a
 * later flow never picks up a stale image.
 */
package com.weldator.template

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.syladex.editphoto.photopicker.PickImageActivity
import com.syladex.editphoto.R
import com.syladex.editphoto.utils.Config
import com.weldator.baseproject.activity.BaseActivity
import com.weldator.baseproject.utils.HelperFunctions
import com.weldator.template.dialog.DialogLoading
import com.weldator.template.model.SingleBitmap
import com.weldator.template.screen.remove.RemoveTemplateActivity
import com.weldator.template.viewmodel.TemplateViewModel
import com.weldator.template.widget.stickerView.DrawableSticker
import com.weldator.template.widget.stickerView.Sticker
import com.theartofdev.edmodo.cropper.CropImage

abstract class BaseTemplateActivity<B : ViewBinding> : BaseActivity<B>() {

    /**
     * Non-null only while a dialog has been created and not yet hidden, so showProgressDialog
     * never stacks a second dialog.
     */
    var progressDialog: DialogLoading? = null

    init {
        // Runs when the base class is constructed, so the native library is loaded before any
        // subclass property initializer runs.
        System.loadLibrary("NativeImageProcessor")
    }

    companion object {
        /**
         * These codes come back in onActivityResult and must stay distinct from each other and
         * from the other codes matched there, because the when takes the first branch that
         * matches.
         */
        const val REQUEST_CODE_ADD_IMAGE = 1572
        const val REQUEST_INTENT_REMOVE = 1574
        const val REQUEST_CODE_REPLACE_STICKER = 1571
    }

    val templateViewModel: TemplateViewModel by lazy {
        // Scoped to this activity through ViewModelProvider, so the same instance outlives
        // configuration changes; it is created on first access.
        ViewModelProvider(this)[TemplateViewModel::class.java]
    }

    override fun initView() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.navigationBarColor = Color.BLACK
        window.decorView.systemUiVisibility = 0
        HelperFunctions.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = resources.getColor(com.weldator.template.R.color.black)
    }

    override fun initListener() {
        // The observer is tied to this activity's lifecycle; true shows the dialog, while false or
        // null hides it.
        templateViewModel.isLoading().observe(this) {
            if (it == true) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
    }

    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogLoading.ExtendBuilder(this)
                .setCancelable(false)
                .setCanOntouchOutside(false)
                .build() as DialogLoading
            progressDialog?.show()
        }
    }

    /**
     * The positive button means cancel and reports false; the negative button means discard and
     * reports true. The callback runs before the dialog is dismissed.
     */
    protected fun showDialogDiscard(result: ((Boolean) -> Unit)) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.discard_edit))
            .setPositiveButton(getString(R.string.cancel)) { dialog, _ ->
                result.invoke(false)
                dialog?.dismiss()
            }
            .setNegativeButton(getString(R.string.discard)) { dialog, _ ->
                result.invoke(true)
                dialog?.dismiss()
            }.show()
    }

    private fun hideProgressDialog() {
        progressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // Reset even if the dialog had already closed, so the next show builds a fresh dialog.
            progressDialog = null
        }
    }


    fun selectSticker(requestCode: Int) {
        requestPermission({
            // The picker opens only when the permission is granted, and it returns under the given
            // requestCode, for example REQUEST_CODE_ADD_IMAGE or REQUEST_CODE_REPLACE_STICKER.
            if (it) PickImageActivity.start(this, requestCode, true)
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun loadPickedImage(intent: Intent?, result: ((Bitmap) -> Unit)) {
        // Nothing happens for a null intent; otherwise the single Uri under "URI_IMAGES_RESULT" is
        // rotated and scaled by the view model, and result receives the resulting bitmap.
        intent?.let {
            val lst = arrayListOf<Uri>()
            val uri: Uri? =
                it.getParcelableExtra("URI_IMAGES_RESULT")
            uri?.let { it1 -> lst.add(it1) }
            templateViewModel.rotateAndScaleUri(lst[0]) {
                result(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Clears the loading flag for every returning result, including cancelled ones.
        templateViewModel.isLoading().postValue(false)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    with(templateViewModel.stickerSelected.value) {
                        // The selected sticker is rebuilt from its original bitmap, carrying over
                        // id, lock, blur and alpha, with its type forced to BACKGROUND.
                        if (this is DrawableSticker) {
                            DrawableSticker(
                                this@BaseTemplateActivity,
                                this.bitmapOriginal
                            ).apply {
                                id = (this@with).id
                                isLocked = (this@with).isLocked
                                type = Sticker.TYPE.BACKGROUND
                                blurRadius = (this@with).blurRadius
                                bitmapCrop = SingleBitmap.getInstance().bitmapCrop
                                alpha = (this@with).alpha
                                templateViewModel.replaceStickerCenterListener(this)
                                templateViewModel.stickerSelected.postValue(this)
                                // Cleared after use so a later crop cannot reuse this bitmap.
                                SingleBitmap.getInstance().bitmapCrop = null
                            }
                        }
                    }
                }
                REQUEST_CODE_ADD_IMAGE -> {
                    // Adding an image goes through the remove screen first; the finished bitmap
                    // returns under REQUEST_INTENT_REMOVE.
                    loadPickedImage(data) {
                        SingleBitmap.getInstance().bitmapSelect = it
                        val intent = Intent(
                            this,
                            RemoveTemplateActivity::class.java
                        )
                        startActivityForResult(intent, REQUEST_INTENT_REMOVE)
                    }
                }

                Config.REQUEST_CODE_SUCCESS -> {
                    finish()
                }

                REQUEST_CODE_REPLACE_STICKER -> {
                    loadPickedImage(data) {
                        with(templateViewModel.stickerSelected.value) {
                            if (this is DrawableSticker) {
                                // Only an IMAGE-type DrawableSticker is replaced; for any other
                                // selection the picked bitmap is dropped.
                                if (this.type == Sticker.TYPE.IMAGE) {
                                    SingleBitmap.getInstance().bitmapSelect = it
                                    val intent = Intent(
                                        this@BaseTemplateActivity,
                                        RemoveTemplateActivity::class.java
                                    )
                                    startActivityForResult(
                                        intent,
                                        REQUEST_INTENT_REMOVE
                                    )
                                }
                            }
                        }
                    }
                }
                REQUEST_INTENT_REMOVE -> {
                    // The new IMAGE sticker copies id and lock from the selected sticker when that
                    // sticker is a DrawableSticker, so the view model can swap it into the same
                    // slot; alpha and blur start fresh.
                    val sticker =
                        DrawableSticker(
                            this, SingleBitmap.getInstance().bitmapSelect
                        ).apply {
                            type = Sticker.TYPE.IMAGE
                            with(templateViewModel.stickerSelected.value) {
                                if (this is DrawableSticker) {
                                    this@apply.id = this.id
                                    this@apply.isLocked = this.isLocked
                                }
                            }
                            templateViewModel.replaceStickerCenterListener(this)
                            templateViewModel.stickerSelected.postValue(this)
                            // Released here after the sticker has taken the bitmap.
                            SingleBitmap.getInstance().bitmapSelect = null
                        }
                    // full reset list when update bitmap
                    Handler().postDelayed({
                        // Flipping the Boolean, rather than assigning true, makes every update a
                        // changed value for observers; the one-second delay lets the posted
                        // sticker selection land first.
                        templateViewModel.updateAdapterFilter.value =
                            !templateViewModel.updateAdapterFilter.value!!
                    }, 1000)
                }
            }
        }
    }
}
