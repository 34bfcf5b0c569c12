package com.weldator.template.viewmodel

import android.graphics.Bitmap

/**
 * Reports no result by calling the callback with null.
 */
internal class RemoveApiNull(
    private val result: (Bitmap?) -> Unit
) {
    fun run() {
     result(null)
    }
}
