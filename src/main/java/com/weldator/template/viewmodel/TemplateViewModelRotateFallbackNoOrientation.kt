/*
 * Delivers the unrotated bitmap when the content resolver returned no input stream, after posting
 * true to isLoading.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class TemplateViewModelRotateFallbackNoOrientation(
	private val viewModel: TemplateViewModel,
	private val success: (Bitmap?) -> Unit,
	private val bitmap: Bitmap?,
) {
	fun run() {
		viewModel.isLoading.postValue(true)
		success(bitmap)
	}
}
