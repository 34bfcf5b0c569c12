/*
 * Passes the given output bitmap to the result callback, synchronously.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class RemoveApiResult(
    private val result: (Bitmap?) -> Unit,
    private val output: Bitmap
) {
    fun run() {
        result(output)
    }
}
