/*
 * Delivers the resulting bitmap to success, then clears model.isLoading via postValue, which can
 * be called from any thread.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class DrawCenterBitmapCoroutine(
    private val success: (Bitmap) -> Unit,
    private val resultingBitmap: Bitmap,
    private val model: TemplateViewModel
) {
    suspend fun run() {
            success.invoke(resultingBitmap)
            model.isLoading.postValue(false)
        }
}
