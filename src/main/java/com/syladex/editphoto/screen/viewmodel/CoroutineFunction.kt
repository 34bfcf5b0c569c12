/*
 * Wraps this app's bitmap work in suspend functions that each run inside the context of the stored
 * scope via withContext. The work covers decoding, saving, EXIF rotation, filtering and view
 * capture. Every method that filters creates a SharedContext, makes it current, runs a
 * CGEImageHandler through initWithBitmap, setFilterWithConfig and processFilters, and then
 * releases the context. That order matters because the handler is built and read while the context
 * is current. The remaining methods delegate to extension functions or FileSaveManager with the
 * stored application as the Android context.
 */
package com.syladex.editphoto.screen.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.view.View
import com.syladex.editphoto.extension.bitmapToUriCache
import com.syladex.editphoto.extension.createBitmapQuanlity
import com.syladex.editphoto.extension.resizeBitmapByCanvas
import com.syladex.editphoto.extension.rotate
import com.syladex.editphoto.extension.uriToBitmap
import com.syladex.editphoto.model.ResGroup
import com.syladex.editphoto.utils.Config
import com.syladex.editphoto.utils.FileSaveManager
import java.io.File
import java.text.MessageFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.wysaid.common.SharedContext
import org.wysaid.nativePort.CGEImageHandler
import org.wysaid.view.ImageGLSurfaceView

/**
 * Both properties are mutable, and each call reads scope.coroutineContext afresh, so reassigning
 * scope changes where later calls run.
 */
class CoroutineFunction(var scope: CoroutineScope, var application: Application) {

    suspend fun loadBitmapFromDrawable(drawable: Int): Bitmap {
        return withContext(scope.coroutineContext) {
            BitmapFactory.decodeResource(
                application.resources, drawable
            )
        }
    }


    /**
     * Returns previews ordered by group and then by bean within each group; a null bitmap yields
     * an empty list, though a context is still created and released.
     */
    suspend fun loadListDataFilterOverlay(listData: List<ResGroup>,bitmap: Bitmap?) =
        withContext(scope.coroutineContext) {
            val listBitmapOverlay = mutableListOf<Bitmap>()
            val sharedContext = SharedContext.create()
            sharedContext.makeCurrent()
            bitmap?.let { source ->
                CGEImageHandler().apply {
                    // The source is resized once, so every preview is filtered from the same
                    // reduced input rather than the full bitmap.
                    initWithBitmap(resizeBitmapByCanvas(source, 100f, 300f))
                    listData.forEach {
                        it.beans.forEach { bean ->
                            setFilterWithConfig(bean.config)
                            processFilters()
                            listBitmapOverlay.add(resultBitmap)
                        }
                    }
                }
            }
            sharedContext.release()
            listBitmapOverlay
        }

    /**
     * The result comes through the callback rather than a return value, and it is null when the
     * view is null or the call throws.
     */
    suspend fun getResultBitmapEffect(
        gLSurfaceView: ImageGLSurfaceView?,
        response: (Bitmap?) -> Unit
    ) {
        withContext(scope.coroutineContext) {
            try {
                // Inside run, the elvis branch fires only when gLSurfaceView is null, because
                // getResultBitmap itself returns Unit.
                gLSurfaceView?.getResultBitmap {
                    response.invoke(it)
                } ?: run {
                    response.invoke(null)
                }
            } catch (e: Exception) {
                response.invoke(null)
            }
        }
    }

    suspend fun setEffectBitmap(effect: String, bitmap: Bitmap): Bitmap? {
        return withContext(scope.coroutineContext) {
            val sharedContext = SharedContext.create()
            sharedContext.makeCurrent()
            CGEImageHandler().apply {
                initWithBitmap(bitmap)
                setFilterWithConfig(effect)
                processFilters()
            }.let {
                // Only a result with positive width and height is returned; otherwise the caller
                // gets null. In both cases release runs afterwards in also.
                if (it.resultBitmap.width > 0 && it.resultBitmap.height > 0) {
                    it.resultBitmap
                } else null
            }.also { sharedContext.release() }

        }
    }

    suspend fun uriToBitmap(uri: Uri): Bitmap? {
        return withContext(scope.coroutineContext) { uri.uriToBitmap(application) }
    }

    suspend fun saveBitmapToGallery(bitmap: Bitmap?): Uri? {
        return withContext(scope.coroutineContext) {
            bitmap?.let {
                FileSaveManager.saveImageBitmap(application, Config.FOLDER_SAVE, it)
            }
        }
    }

    suspend fun getBitmapFromView(view: View): Bitmap? {
        return withContext(scope.coroutineContext) {
            var sharedContext: SharedContext? = null
            try {
                // Turning the cache off and back on makes getDrawingCache build a fresh cache
                // instead of returning an earlier snapshot.
                view.isDrawingCacheEnabled = false
                view.isDrawingCacheEnabled = true
                val bitmap = view.getDrawingCache(false)
                sharedContext = SharedContext.create()
                sharedContext.makeCurrent()
                // An empty filter config copies the drawing cache into a new bitmap
                val result = CGEImageHandler().apply {
                    initWithBitmap(bitmap)
                    setFilterWithConfig("")
                    processFilters()
                }.resultBitmap
                sharedContext.release()
                result
            } catch (e: Exception) {
                // A null sharedContext means the failure happened before the context was created,
                // so there is nothing to release.
                sharedContext?.release()
                null
            }
        }
    }

    suspend fun bitmapToUri(bitmap: Bitmap): Uri {
        return withContext(scope.coroutineContext) {
            bitmap.bitmapToUriCache(application)
        }
    }

    suspend fun createBitmapQuanlity(bitmap: Bitmap, quality: Int): Bitmap {
        return withContext(scope.coroutineContext) {
            bitmap.createBitmapQuanlity(quality)
        }
    }

    /**
     * Returns null only when the first decode fails. Below API 24 the bitmap comes back without
     * any EXIF rotation.
     */
    suspend fun rotateOriginal(uri: Uri): Bitmap? {
        return withContext(scope.coroutineContext) {
            var bitmap = uri.uriToBitmap(application)
            if (bitmap != null) {
                try {
                    // A second stream is opened because decoding has already consumed the first
                    // read of the uri.
                    val ins = application.contentResolver.openInputStream(uri)
                    ins?.use { input ->
                        // Reading EXIF from a stream needs API 24
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val exif = ExifInterface(input)
                            val orientation = exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL
                            )
                            // When the orientation tag is missing, the default ORIENTATION_NORMAL
                            // is passed to rotate.
                            bitmap = bitmap?.rotate(orientation)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading EXIF or rotating falls back to a fresh, unrotated
                    // decode of the same uri.
                    bitmap = uri.uriToBitmap(application)
                }
            }
            bitmap
        }
    }

    suspend fun getBlurImageFromBitmap(bitmap: Bitmap, intensity: Float): Bitmap? =
        withContext(scope.coroutineContext) {
            try {
                SharedContext.create().let { shareContext ->
                    shareContext.makeCurrent()
                    CGEImageHandler().apply {
                        initWithBitmap(bitmap)
                        // Intensity is scaled down by ten before formatting; for example, 5f
                        // becomes "@blur lerp 0.5".
                        val config = MessageFormat.format("@blur lerp {0}", (intensity/10f).toString())
                        setFilterWithConfig(config)
                        processFilters()
                    }.resultBitmap.also {
                        shareContext.release()
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while creating the context or filtering yields null, and in
                // that case release is skipped.
                null
            }
        }

    suspend fun getImageGallery(folderName: String): MutableList<File> =
        withContext(scope.coroutineContext) {
            FileSaveManager.getImagesGallery(application, folderName)
        }

}
