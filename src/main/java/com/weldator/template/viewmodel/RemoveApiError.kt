/*
 * Calls the result callback with null on the calling thread.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

internal class RemoveApiError(
    private val result: (Bitmap?) -> Unit
) {
    fun run() {
        result(null)
    }
}
