/*
 * Delivers the unrotated bitmap after the stream or EXIF read threw, first posting true to
 * isLoading.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class TemplateViewModelRotateExceptionFallback(
	private val viewModel: TemplateViewModel,
	private val success: (Bitmap?) -> Unit,
	private val bitmap: Bitmap?,
) {
	fun run() {
		viewModel.isLoading.postValue(true)
		success(bitmap)
	}
}
