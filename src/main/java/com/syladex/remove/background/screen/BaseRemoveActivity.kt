/*
 * Base for the app's screens: it turns night mode off app-wide, paints the system bars black, ties
 * a loading dialog to the injected view model's loading state, and offers picture picking,
 * sharing, a discard prompt and a rating prompt. Picking stores one callback in
 * imageSelectListener and starts a picker under Config.REQUEST_CODE_PICK_IMAGE. onActivityResult
 * later turns the returned Intent into a list of Uris and hands it to that callback, so a newer
 * pick replaces an older pending one. The IO coroutine scope is cancelled in onDestroy before the
 * superclass runs.
 */
package com.syladex.remove.background.screen

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.syladex.editphoto.photopicker.PickImageActivity
import com.syladex.remove.background.R
import com.syladex.remove.background.dialog.DialogLoading
import com.syladex.remove.background.rating.DialogRating
import com.syladex.remove.background.rating.DialogRatingState
import com.syladex.remove.background.utils.Config
import com.syladex.remove.background.utils.downloader.DownloadHelper
import com.weldator.baseproject.activity.BaseActivity
import com.weldator.baseproject.utils.HelperFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.inject
import java.io.File

abstract class BaseRemoveActivity<B : ViewBinding?> : BaseActivity<B>() {
    /**
     * Holds only the latest picker callback. Each select call overwrites it, and it is not cleared
     * after use, so a later result with the same request code calls it again.
     */
    private var imageSelectListener: ((ArrayList<Uri>) -> Unit)? = null
    /**
     * Non-null from showProgressDialog until hideProgressDialog, which is how both methods keep to
     * at most one open loading dialog.
     */
    private var progressDialog: DialogLoading? = null

    /**
     * Work launched here runs off the main thread and stops when onDestroy cancels the scope.
     * Launches after that start already cancelled.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Set in initView. Reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadHelper: DownloadHelper

    /**
     * Koin resolves it lazily on first access, which is the isLoading observe call in initView.
     */
    val viewModel: MainViewModel by inject()

    override fun initListener() {
    }

    override fun initView() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.navigationBarColor = Color.BLACK // set thanh điều hướng

        // Zero clears every systemUiVisibility flag, including the light-bar flags, so bar icons
        // stay light against the black bars.
        window.decorView.systemUiVisibility = 0
        HelperFunctions.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        //status bar
        window.statusBarColor = resources.getColor(R.color.black)
        downloadHelper = DownloadHelper(this)


        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed. A
        // null value hides the dialog just like false.
        viewModel.isLoading().observe(this) {
            if (it == true) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
    }

    protected fun showProgressDialog() {
        // Repeated calls while a dialog exists do nothing, so overlapping loading signals never
        // stack dialogs.
        if (progressDialog == null) {
            progressDialog = DialogLoading.ExtendBuilder(this)
                .setCancelable(false)
                .setCanOntouchOutside(false)
                .build() as DialogLoading
            progressDialog?.show()
        }
    }

    protected fun hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
            // Cleared even when the dialog was already dismissed, so the next show builds a fresh
            // one.
            progressDialog = null
        }
    }

    /**
     * result(true) means the user chose discard, and the positive button carries the cancel label
     * and reports false. Closing with back or an outside touch calls neither.
     */
    protected fun showDialogDiscard(result: (Boolean) -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.discard_edit))
            .setPositiveButton(getString(R.string.cancel)) { dialog, _ ->
                result(false)
                dialog?.dismiss()

            }
            .setNegativeButton(getString(R.string.discard)) { dialog, _ ->
                result(true)
                dialog?.dismiss()



            }.show()
    }

    /**
     * complete runs for each of the three answers and again on dismiss, so callers may see it more
     * than once.
     */
    fun showDialogRating(complete: (Unit) -> Unit) {
        val dialogRating = DialogRating.ExtendBuilder(this)
            .setListener {
                when (it) {
                    DialogRatingState.RATE_GOOD -> {
                        // A good rating opens the store page before complete runs.
                        openAppOnStore()
                        complete.invoke(Unit)
                    }

                    DialogRatingState.RATE_BAD -> {
                        complete.invoke(Unit)
                    }

                    DialogRatingState.COUNT_TIME -> {
                        complete.invoke(Unit)
                    }
                }
            }
            .onDismissListener {
                complete.invoke(Unit)
            }
            .build()
        dialogRating.show()
    }

    private fun openAppOnStore() {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun selectPicturesGranted(title: String, multiple: Boolean, imageSelectListener: (ArrayList<Uri>) -> Unit) {
        this.imageSelectListener = imageSelectListener
        // Uses the system ACTION_PICK chooser, whose answer onActivityResult reads from clip data
        // or the data Uri.
        val intentImage = Intent()
        intentImage.type = "image/*"
        intentImage.action = Intent.ACTION_PICK
        intentImage.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        startActivityForResult(
            Intent.createChooser(intentImage, title),
            Config.REQUEST_CODE_PICK_IMAGE
        )
    }

    fun selectPicturesGranted2(title: String, multiple: Boolean, imageSelectListener: (ArrayList<Uri>) -> Unit) {
        this.imageSelectListener = imageSelectListener
        if (multiple) {
            // Same request code as one pick (onActivityResult reads both forms), at most
            // PUZZLE_MAX_IMAGE (9) images.
            PickImageActivity.start(this@BaseRemoveActivity, Config.REQUEST_CODE_PICK_IMAGE, PUZZLE_MAX_IMAGE, true)
        } else {
            PickImageActivity.start(this@BaseRemoveActivity, Config.REQUEST_CODE_PICK_IMAGE, true)
        }
    }

    fun shareImage(path: String) {
        val intentShare = Intent()
        intentShare.action = Intent.ACTION_SEND_MULTIPLE
        intentShare.putExtra(Intent.EXTRA_SUBJECT, "Share EzImage")
        val listUri = ArrayList<Uri?>()
        val file = File(path)
        val uri: Uri
        // From API 24 on, the file is shared through the FileProvider whose authority is the
        // package name plus .fileprovider, because plain file Uris cannot leave the app there.
        // Older versions use the file Uri directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(
                this, applicationContext.packageName + ".fileprovider",
                file
            )
        } else {
            uri = Uri.fromFile(file)
        }
        listUri.add(uri)
        intentShare.type = "image/*"
        // Even a single image goes through ACTION_SEND_MULTIPLE, so EXTRA_STREAM holds a one-item
        // list.
        intentShare.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri)
        startActivity(Intent.createChooser(intentShare, "Share EzImage"))

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only Config.REQUEST_CODE_PICK_IMAGE reaches the listener. Nothing is called when data is
        // null.
        if (requestCode == Config.REQUEST_CODE_PICK_IMAGE) {
            data?.let {
                val uriImages = arrayListOf<Uri>()
                // One pick gives a Uri, a multi-pick an ArrayList<Uri>, under the same key.
                when (val uri = data.extras?.get("URI_IMAGES_RESULT")) {
                    is Uri -> uriImages.add(uri)
                    is ArrayList<*> -> uriImages.addAll(uri.filterIsInstance<Uri>())
                    // The system picker answers with clip data (several images) or a data Uri.
                    else -> data.clipData?.let { clip -> (0 until clip.itemCount).mapTo(uriImages) { clip.getItemAt(it).uri } }
                        ?: data.data?.let { uriImages.add(it) }
                }
                // If the Intent carries none of the recognised forms, the listener still runs,
                // with an empty list.
                imageSelectListener?.invoke(uriImages)
            }

        }
    }

    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 1
        const val REQUEST_CODE_CAMERA = 2

        const val PUZZLE_MIN_IMAGE = 2
        const val PUZZLE_MAX_IMAGE = 9
    }

}
