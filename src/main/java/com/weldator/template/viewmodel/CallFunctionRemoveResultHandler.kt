package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class CallFunctionRemoveResultHandler(
    private val model: TemplateViewModel,
    private val success: (Bitmap) -> Unit,
    private val originalBitmap: Bitmap
) : (Bitmap?) -> Unit {
    /**
     * success runs exactly once per call, because its Unit result keeps the elvis branch from also
     * running.
     */
    override fun invoke(bitmap: Bitmap?) {
        // Falls back to the original bitmap when no result was produced
        bitmap?.let {
            success(it)
        } ?: run {
            success(originalBitmap)
        }
    }
}
