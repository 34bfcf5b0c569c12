/*
 * Passes the filtered bitmap, possibly null, straight to success without touching isLoading.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

private class TemplateViewModelSetFilterImage(
	private val success: (Bitmap?) -> Unit,
	private val bitmapFilter: Bitmap?,
) {
	fun run() {
		success(bitmapFilter)
	}
}
