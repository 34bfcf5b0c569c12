/*
 * Turns images from URIs into scaled, rotated bitmaps, writes bitmaps or a view snapshot to cache
 * URIs, and builds a cropped blurred drawable, passing each result to a callback. Every method
 * launches in the shared scope but on the main dispatcher, so callbacks run on the main thread.
 * The image work is delegated to CoroutineFunction and extension functions. Callbacks typed
 * non-null are called only when a result exists.
 */
package com.syladex.editphoto.puzzle

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import com.syladex.editphoto.screen.viewmodel.CoroutineFunction
import com.weldator.baseproject.extensions.bitmapToUriCache
import com.weldator.baseproject.extensions.cropBitmap
import com.weldator.baseproject.extensions.rotate
import com.weldator.baseproject.extensions.scaleBitmap
import com.weldator.baseproject.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PuzzleViewModel(application: Application) : BaseViewModel(application) {

    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Built on the same scope, so its work shares that scope's lifetime.
     */
    var coroutineFunction: CoroutineFunction = CoroutineFunction(scope, application)

    fun loadBitmaps(uris: List<Uri>, size: Float, success: ((List<Bitmap?>) -> Unit)) {
        scope.launch(Dispatchers.Main) {
            val bitmaps = arrayListOf<Bitmap?>()
            // A null bitmap is still added, so entries match the URIs in order; three URIs with
            // the second unreadable give [bitmap, null, bitmap].
            uris.forEach { uri ->
                var bitmap = coroutineFunction.uriToBitmap(uri)?.scaleBitmap(size, size)
                // Rotation runs only on API 24 and above; below that the scaled bitmap is kept as
                // is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    bitmap = bitmap?.rotate(getApplication<Application>(), uri)
                }
                bitmaps.add(bitmap)
            }
            success(bitmaps)
        }
    }

    fun loadBitmap(uri: Uri, size: Float, success: ((Bitmap?) -> Unit)) {
        scope.launch(Dispatchers.Main) {
            // A null from any step passes through the safe calls, so success receives null.
            success(coroutineFunction.uriToBitmap(uri)?.scaleBitmap(size, size)?.rotate(getApplication<Application>(), uri))
        }
    }

    fun getUriBitmapFromView(view: View, success: ((Uri) -> Unit)) {
        scope.launch(Dispatchers.Main) {
            val bitmap = coroutineFunction.getBitmapFromView(view)
            val uri = bitmap?.bitmapToUriCache(getApplication<Application>())
            // If the snapshot or cache write yields null, success is skipped and the caller gets
            // no signal.
            if (uri != null) {
                success(uri)
            }
        }
    }

    fun getUriBitmap(bitmap: Bitmap?, success: ((Uri) -> Unit)) {
        scope.launch(Dispatchers.Main) {
            val uri = bitmap?.bitmapToUriCache(getApplication<Application>())
            if (uri != null) {
                success(uri)
            }
        }
    }

    fun getBlurImageFromBitmap(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        success: ((BitmapDrawable) -> Unit)
    ) {
        scope.launch(Dispatchers.Main) {
            val cropped =
                coroutineFunction.getBlurImageFromBitmap(bitmap, 2f)?.cropBitmap(width, height)
            // A failed blur or crop skips success.
            if (cropped != null) {
                success(BitmapDrawable(getApplication<Application>().resources, cropped))
            }
        }
    }

}
