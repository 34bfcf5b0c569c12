/*
 * Discards its Unit argument and passes the held bitmap, unchanged, to the success callback.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class CallFunctionRemoveFallbackHandler(
    private val success: (Bitmap) -> Unit,
    private val bitmap: Bitmap
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        success(bitmap)
    }
}
