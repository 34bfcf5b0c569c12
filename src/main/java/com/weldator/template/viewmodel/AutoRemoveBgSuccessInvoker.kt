/*
 * Hands the held bitmap to the success callback when run is called.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class AutoRemoveBgSuccessInvoker(
    private val success: (Bitmap) -> Unit,
    private val bitmap: Bitmap
) {
    suspend fun run() {
                success(bitmap)
            }
}
