/*
 * Gives photo-editing screens a shared base: a loading dialog driven by the view model's loading
 * flag, a discard confirmation, fixed window colours and an image loader for the native filter
 * library. initView must run before the loading observer and the image callback are in place. The
 * IO coroutine scope lives as long as the activity and is cancelled in onDestroy, so work launched
 * on it stops with the screen.
 */
package com.syladex.editphoto.screen

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.syladex.editphoto.R
import com.syladex.editphoto.dialog.DialogLoading
import com.syladex.editphoto.screen.viewmodel.MainViewModel
import com.weldator.baseproject.activity.BaseActivity
import com.weldator.baseproject.utils.HelperFunctions
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.inject
import org.wysaid.nativePort.CGENativeLibrary

abstract class BaseEditActivity<B : ViewBinding> : BaseActivity<B>() {
    private var progressDialog: DialogLoading? = null
    val scope = CoroutineScope(Dispatchers.IO)
    val viewModel by inject<MainViewModel>()

    // Loads images for the native filter library, from a file path or from assets
    private var loadImageCallback: CGENativeLibrary.LoadImageCallback =
        object : CGENativeLibrary.LoadImageCallback {
            override fun loadImage(name: String, arg: Any): Bitmap? {
                val inputStream: InputStream? =
                    if (File(name).exists()) FileInputStream(File(name)) else assets.open(name)
                // use closes the stream even if decoding throws, and decodeStream returns null for
                // data it cannot decode.
                return inputStream.use { BitmapFactory.decodeStream(it) }
            }

            override fun loadImageOK(bmp: Bitmap?, arg: Any) {
                // The bitmap handed back here is recycled, so it must not be drawn after this
                // call.
                bmp?.recycle()
            }
        }

    override fun initListener() {}

    override fun initView() {
        // force light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        window.apply {
            navigationBarColor = Color.BLACK
            decorView.systemUiVisibility = 0
        }
        HelperFunctions.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = resources.getColor(R.color.black)

        // The observer follows this activity's lifecycle; false and null both hide the dialog.
        viewModel.isLoading().observe(this) { isLoading ->
            if (isLoading == true) {
                showProgressDialog()
            } else hideProgressDialog()
        }
        try {
            CGENativeLibrary.setLoadImageCallback(loadImageCallback, this)
        } catch (e: Exception) {
        }
    }

    protected fun showProgressDialog() {
        // Repeated true values do not stack dialogs, because a new one is built only while none is
        // held.
        if (progressDialog == null) {
            this.progressDialog =
                DialogLoading.ExtendBuilder(this)
                    .setCancelable(false)
                    .setCanOntouchOutside(false)
                    .build() as DialogLoading
            progressDialog?.show()
        }
    }

    /**
     * result gets true only from the discard button; the button labelled cancel reports false.
     */
    protected fun showDialogDiscard(result: (Boolean) -> Unit) {
        AlertDialog.Builder(this )
            .setMessage(getString(R.string.discard_edit))
            .setPositiveButton(getString(R.string.cancel)) { dialogInterface, _ ->
                result.invoke(false)
                dialogInterface?.dismiss()
            }
            .setNegativeButton(getString(R.string.discard)) { dialogInterface, _ ->
                result.invoke(true)
                dialogInterface?.dismiss()
            }
            .show()
    }

    fun hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            // Clearing the field lets the next showProgressDialog build a fresh dialog.
            progressDialog = null
        }
    }

    override fun onDestroy() {
        // Cancels every coroutine launched on scope, and the scope cannot start new work
        // afterwards.
        scope.cancel()
        super.onDestroy()
    }
}
