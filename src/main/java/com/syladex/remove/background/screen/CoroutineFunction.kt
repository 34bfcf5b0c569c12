/*
 * Wraps photo-editing helpers (quality change, resizing, view capture, rotation, background
 * removal, gallery loading and saving) as suspend functions. Each one switches to the stored
 * scope's context with withContext and returns the helper's result. The application supplies the
 * Context that the cache, file and gallery helpers use.
 */
package com.syladex.remove.background.screen

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import com.syladex.editphoto.extension.createBitmapQuanlity
import com.syladex.editphoto.extension.loadBitmapFromView
import com.syladex.editphoto.extension.resizeBitmapByCanvas
import com.syladex.editphoto.extension.rotate
import com.syladex.editphoto.extension.uriToBitmap
import com.syladex.remove.background.utils.FileSaveManager
import com.weldator.baseproject.extensions.bitmapToUriCache

import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import com.syladex.editphoto.utils.FileSaveManager as EditPhotoFileSaveManager

class CoroutineFunction(
  var scope: CoroutineScope,
  private var application: Application
) {
  suspend fun createBitmapQuanlity(bitmap: Bitmap, quality: Int) =
    withContext(scope.coroutineContext) { bitmap.createBitmapQuanlity(quality) }

  suspend fun resizeBitmapByCanvas(bitmap: Bitmap, width: Float, height: Float) =
    withContext(scope.coroutineContext) {
      bitmap.resizeBitmapByCanvas(width, height)
    }

  suspend fun createUriImageFromView(view: View) = withContext(scope.coroutineContext) {
    // Yields null, with nothing cached, when no bitmap can be captured from the view.
    loadBitmapFromView(view)?.bitmapToUriCache(application)
  }

  suspend fun createBitmapImageFromView(view: View) = withContext(scope.coroutineContext) {
    loadBitmapFromView(view)
  }

  suspend fun rotateBitmap(bitmap: Bitmap, orientation: Int) =
    withContext(scope.coroutineContext) {
      // Only landscape bitmaps are rotated: 800x600 is rotated, while 600x800 or a square 500x500
      // is returned as is.
      if (bitmap.width > bitmap.height) {
        bitmap.rotate(orientation)
      } else {
        bitmap
      }
    }

  // Runs ML segmentation on the bitmap and passes the foreground to success, or calls fails on error
  suspend fun removeBg(
    bitmap: Bitmap,
    success: (bitmap: Bitmap) -> Unit,
    fails: (Unit) -> Unit
  ) {
    withContext(scope.coroutineContext) {
      val setting = MLImageSegmentationSetting.Factory()
        .setExact(true)
        .setAnalyzerType(0)
        .setScene(2)
        .create()

      val analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
      // Only registers listeners, so removeBg returns before segmentation ends and the callbacks
      // run afterwards.
      analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap))
        .addOnSuccessListener {
          // A null result calls neither success nor fails, so the caller gets no callback at all.
          if (it != null) {
            success(it.foreground)
          }
        }
        .addOnFailureListener {
          fails(Unit)
        }
    }
  }

  suspend fun getImageGallery(folderName: String): List<File> {
    return withContext(scope.coroutineContext) {
      FileSaveManager.getImagesGallery(application, folderName)
    }
  }

  suspend fun uriToBitmap(uri: Uri): Bitmap? {
    return withContext(scope.coroutineContext) {
      uri.uriToBitmap(application)
    }
  }

  suspend fun saveBitmapToGallery(bitmap: Bitmap?): Uri? {
    return withContext(scope.coroutineContext) {
      // A null bitmap skips saving and the function returns null.
      bitmap?.run {
        // Every image is saved under the same fixed folder name, whatever the caller is.
        EditPhotoFileSaveManager.saveImageBitmap(application, "EzPhotoEditor", bitmap)
      }
    }
  }
}
