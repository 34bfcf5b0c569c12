/*
 * Hosts the photo editor. It loads the image named by the launching Uri, shows the current edited
 * bitmap and sends each tool tap to a separate tool screen. The view model holds the original
 * bitmap, the edited bitmap and the undo and redo stacks. Observers redraw the image and update
 * the undo and redo buttons whenever these change. Saving either writes to the gallery and opens a
 * success screen, or turns the bitmap into a Uri and returns it to the caller.
 */
package com.syladex.editphoto.screen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.syladex.editphoto.R
import com.syladex.editphoto.databinding.ActivityEditBinding
import com.syladex.editphoto.dialog.DialogDownload
import com.syladex.editphoto.screen.adjustments.AdjustmentActivity
import com.syladex.editphoto.screen.crop.CropActivity2
import com.syladex.editphoto.screen.filterOverlay.FilterOverlayActivity
import com.syladex.editphoto.screen.fit.FitActivity
import com.syladex.editphoto.screen.sticker.StickerActivity
import com.syladex.editphoto.screen.structure.StructureActivity
import com.syladex.editphoto.screen.success.SuccessActivity
import com.syladex.editphoto.screen.text.AddTextActivity
import com.syladex.editphoto.utils.Config
import com.syladex.editphoto.utils.Config.EditId
import com.syladex.editphoto.viewmodel.ResourceViewModel
import com.google.android.gms.ads.ez.EzAdControl
import com.google.android.gms.ads.ez.analytics.FirebaseAnalTool
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.util.Stack
import org.koin.android.ext.android.inject

class EditActivity : BaseEditActivity<ActivityEditBinding>() {
    companion object {
        private const val URI_IMAGE_INPUT = "URI_IMAGE_INPUT"
        private const val SAVE_GALLERY = "SAVE_GALLERY"

        /**
         * Starts the editor for a result, passing the image Uri and whether to save to the
         * gallery; the request code defaults to 0.
         */
        fun start(
            activity: Activity,
            uri: Uri?,
            saveGallery: Boolean = true,
            requestCode: Int = 0,
        ) {
            activity.startActivityForResult(Intent(activity, EditActivity::class.java).apply {
                putExtra(URI_IMAGE_INPUT, uri)
                putExtra(SAVE_GALLERY, saveGallery)
            }, requestCode)
        }
    }

    /**
     * Lazy, so the extra is read from the launching intent on first use rather than at
     * construction.
     */
    private val uriImage: Uri? by lazy { intent.getParcelableExtra(URI_IMAGE_INPUT) }
    /**
     * A missing extra gives false, although start defaults to true, so an intent built without
     * start returns a Uri instead of saving to the gallery.
     */
    private val saveGallery: Boolean by lazy {
        intent.getBooleanExtra(
            SAVE_GALLERY,
            false
        )
    }

    private val resourceViewModel: ResourceViewModel by inject()
    private var dialogDownload: DialogDownload? = null
    override fun initView() {
        super.initView()
        resourceViewModel.loadResourceEditor()
        FirebaseAnalTool.getInstance(this@EditActivity).trackEvent("edit", "open")
        EzAdControl.getInstance(this@EditActivity).showAds()
        // Only the Uri's path is checked as a local file. Any Uri whose path is not an existing
        // file ends the screen with a toast.
        if (uriImage != null && File(uriImage!!.path).exists()) {
            // Original and edit both begin as the rotated bitmap. The stacks are reset with
            // postValue, so the stackUndo observer runs later and sets bmtEdit back to the
            // original, since the new stack is empty.
            viewModel.rotateOriginal(uriImage!!) {
                viewModel.bmtOriginal.value = it
                viewModel.bmtEdit.value = it
                viewModel.stackRedo.postValue(Stack())
                viewModel.stackUndo.postValue(Stack())
            }
        } else {
            toast(getString(R.string.cant_load_image))
            finish()
        }

        binding.bottomControl.setupListData(Config.dataEdit.invoke(this@EditActivity))
        // Runs before the posted stacks arrive, so null stacks leave both buttons disabled at
        // first.
        setStateUndoRedo()
    }


    override fun onBackPressed() {
        showDialogDiscard {
            if (it) {
                super.onBackPressed()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The top of the undo stack is the latest result, and an empty stack means the original.
        // For example, after two edits peek returns the second edit's output. Setting bmtEdit here
        // also triggers the bmtEdit observer, which loads the same image again.
        viewModel.stackUndo.observe(this@EditActivity) {
            Glide.with(this@EditActivity)
                .load(if (it.isNotEmpty()) it.peek().outputBitmap else viewModel.bmtOriginal.value)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(binding.imDrawing)
            setStateUndoRedo()
            viewModel.bmtEdit.value =
                if (it.isNotEmpty()) it.peek().outputBitmap else viewModel.bmtOriginal.value
        }
        viewModel.bmtEdit.observe(this@EditActivity) {
            Glide.with(this@EditActivity)
                .load(it)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(binding.imDrawing)
        }

        binding.imBack.setOnClickListener {
            FirebaseAnalTool.getInstance(this@EditActivity).trackEvent("edit", "back")
            showDialogDiscard {
                if (it) {
                    finish()
                }
            }
        }
        binding.imSave.setOnClickListener {
            FirebaseAnalTool.getInstance(this@EditActivity).trackEvent("edit", "save")
            // saveImage runs only through requestPermission's granted callback for storage writes.
            requestPermission({
                saveImage()
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        binding.imUndo.setOnClickListener {
            FirebaseAnalTool.getInstance(this@EditActivity).trackEvent("edit", "undo")
            // true selects undo here and false selects redo below; the stack observer then updates
            // the picture and the buttons.
            viewModel.popDataStack(true)
        }
        binding.imRedo.setOnClickListener {
            FirebaseAnalTool.getInstance(this@EditActivity).trackEvent("edit", "redo")
            viewModel.popDataStack(false)
        }
        binding.bottomControl.itemClickListener = {
            if (!aVoidDoubleClick()) {
                when (it.id) {
                    EditId.Sticker.value -> {
                        // A negative request code means Android delivers no result back to
                        // onActivityResult for these tool screens.
                        startActivityForResult(Intent(this@EditActivity, StickerActivity::class.java), -1, null)
                    }
                    EditId.Fit.value -> {
                        startActivityForResult(Intent(this@EditActivity, FitActivity::class.java), -1, null)
                    }
                    EditId.Adjustments.value -> {
                        FirebaseAnalTool.getInstance(this@EditActivity)
                            .trackEvent("adjustment", "open")
                        startActivityForResult(Intent(this@EditActivity, AdjustmentActivity::class.java), -1, null)
                    }
                    // Overlay and Filter open the same screen; the item id passed in tells it
                    // which mode to use.
                    EditId.Overlay.value -> {
                        FilterOverlayActivity.start(this@EditActivity, it.id)
                    }
                    EditId.Filter.value -> {
                        FilterOverlayActivity.start(this@EditActivity, it.id)
                    }
                    EditId.Stucture.value -> {
                        FirebaseAnalTool.getInstance(this@EditActivity)
                            .trackEvent("structure", "open")
                        startActivityForResult(Intent(this@EditActivity, StructureActivity::class.java), -1, null)
                    }
                    EditId.Text.value -> {
                        startActivityForResult(Intent(this@EditActivity, AddTextActivity::class.java), -1, null)
                    }
                    EditId.Crop.value -> {
                        // Cropping goes through the cropper library's builder but opens
                        // CropActivity2 as its activity.
                        CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this@EditActivity, CropActivity2::class.java)
                    }
                }
                // Clears the highlighted item after each dispatch, so the bar never stays on a
                // tool.
                binding.bottomControl.setItemSelect(-1)
            }
        }
    }

    /**
     * A null stack is treated like an empty one: the button is disabled and dimmed to half alpha.
     */
    private fun setStateUndoRedo() {
        viewModel.stackUndo.value?.let {
            binding.imUndo.isEnabled = it.isNotEmpty()
            binding.imUndo.alpha = if (it.isEmpty()) 0.5f else 1f
        } ?: kotlin.run {
            binding.imUndo.isEnabled = false
            binding.imUndo.alpha = 0.5f
        }
        viewModel.stackRedo.value?.let {
            binding.imRedo.isEnabled = it.isNotEmpty()
            binding.imRedo.alpha = if (it.isEmpty()) 0.5f else 1f
        } ?: kotlin.run {
            binding.imRedo.isEnabled = false
            binding.imRedo.alpha = 0.5f
        }
    }

    override fun getViewBinding(): ActivityEditBinding {
        return ActivityEditBinding.inflate(LayoutInflater.from(this@EditActivity))
    }

    /**
     * With saveGallery, a non-null gallery Uri opens the success screen, and a null one still
     * finishes with RESULT_OK and a null Uri. Without it, nothing happens while bmtEdit is null.
     */
    private fun saveImage() {
        if (saveGallery) {
            viewModel.saveBitmapToGallery(viewModel.bmtEdit.value) {
                if (it != null) {
                    showSuccessScreen(it)
                } else {
                    finishEdit(it)
                }
            }
        } else {
            viewModel.bmtEdit.value?.let {
                viewModel.bitmapToUri(it) {
                    finishEdit(it)
                }
            }
        }

    }

    private fun showSuccessScreen(uri: Uri) {
        val intent = Intent(this@EditActivity, SuccessActivity::class.java)
        intent.data = uri
        // The same code is matched in onActivityResult to close the editor once the success screen
        // returns OK.
        startActivityForResult(intent, Config.REQUEST_CODE_SUCCESS)
    }

    /**
     * Closes the editor only after the success screen returns OK. It passes on that screen's
     * OPEN_CREATIONS flag, or null when no result intent came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Config.REQUEST_CODE_SUCCESS && resultCode == Activity.RESULT_OK) {
            val intent = Intent()
            intent.putExtra(
                Config.OPEN_CREATIONS,
                data?.getBooleanExtra(Config.OPEN_CREATIONS, false)
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Every save path that skips the success screen ends here with RESULT_OK, even when the Uri is
     * null.
     */
    private fun finishEdit(uri: Uri?) {
        val intent = Intent()
        intent.putExtra(Config.URI_IMAGE_RESULT, uri)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
