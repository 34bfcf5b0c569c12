/*
 * Rotates the bitmap by its EXIF orientation value and posts true to isLoading first; a null
 * bitmap passes null to success.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap
import com.syladex.editphoto.extension.rotate

internal class TemplateViewModelRotateOrientedBitmap(
	private val viewModel: TemplateViewModel,
	private val success: (Bitmap?) -> Unit,
	private val bitmap: Bitmap?,
	private val orientation: Int,
) {
	fun run() {
		viewModel.isLoading.postValue(true)
		success(bitmap?.rotate(orientation))
	}
}
