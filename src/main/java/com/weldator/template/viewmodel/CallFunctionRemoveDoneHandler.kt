/*
 * Ignores its Unit argument and forwards the held bitmap to the success callback.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class CallFunctionRemoveDoneHandler(
    private val success: (Bitmap) -> Unit,
    private val bitmap: Bitmap
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        success(bitmap)
    }
}
