/*
 * Delivers the bitmap unrotated on devices below API N, first posting true to isLoading.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class TemplateViewModelRotateApiFallback(
	private val viewModel: TemplateViewModel,
	private val success: (Bitmap?) -> Unit,
	private val bitmap: Bitmap?,
) {
	fun run() {
		viewModel.isLoading.postValue(true)
		success(bitmap)
	}
}
