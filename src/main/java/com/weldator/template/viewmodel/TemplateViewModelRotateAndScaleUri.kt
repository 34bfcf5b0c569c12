/*
 * Decodes the Uri into a bitmap, caps its size, then reads the EXIF orientation and hands off to a
 * follow-up class on the main dispatcher. Only the path with an open stream and readable EXIF
 * rotates the bitmap. The null-stream, exception and pre-N paths pass it through unchanged.
 */
package com.weldator.template.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.syladex.editphoto.extension.createBitmapQuanlity
import com.syladex.editphoto.extension.uriToBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TemplateViewModelRotateAndScaleUri(
	private val uri: Uri,
	private val viewModel: TemplateViewModel,
	private val success: (Bitmap?) -> Unit,
) {
	fun run() {
		val application = viewModel.getApplication<Application>()
		var bitmap: Bitmap? = uri.uriToBitmap(application)
		if (bitmap != null) {
			// Scaling runs only for a decoded bitmap with a side above MAX_SIZE; for example, a
			// 4000x3000 image goes through createBitmapQuanlity(2048).
			if (bitmap.width > MAX_SIZE || bitmap.height > MAX_SIZE) {
				bitmap = bitmap.createBitmapQuanlity(MAX_SIZE)
			}
		}

		// The ExifInterface(InputStream) constructor needs API 24 (N), so older devices skip
		// orientation entirely.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				application.contentResolver.openInputStream(uri)?.use { inputStream ->
					// Orientation as stored in the image's EXIF data
					val orientation =
						ExifInterface(inputStream).getAttributeInt(
							ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL,
						)
					viewModel.viewModelScope.launch(Dispatchers.Main) {
						TemplateViewModelRotateOrientedBitmap(viewModel, success, bitmap, orientation)
							.run()
					}
				} ?: viewModel.viewModelScope.launch(Dispatchers.Main) {
					TemplateViewModelRotateFallbackNoOrientation(viewModel, success, bitmap).run()
				}
			} catch (exception: Exception) {
				// A failure while opening the stream or reading EXIF still delivers the bitmap,
				// unrotated.
				viewModel.viewModelScope.launch(Dispatchers.Main) {
					TemplateViewModelRotateExceptionFallback(viewModel, success, bitmap).run()
				}
			}
		} else {
			viewModel.viewModelScope.launch(Dispatchers.Main) {
				TemplateViewModelRotateApiFallback(viewModel, success, bitmap).run()
			}
		}
	}

	companion object {
		private const val MAX_SIZE = 2048
	}
}
