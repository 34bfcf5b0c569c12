/*
 * Runs createBitmapQuanlity on the held bitmap and quality from a coroutine, returning the
 * resulting Bitmap.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap

import com.syladex.editphoto.extension.createBitmapQuanlity

internal class CreateBitmapQualityCoroutine(
    private val bitmap: Bitmap,
    private val quality: Int
) {
    suspend fun run(): Bitmap {
        return createBitmapQuanlity(bitmap, quality)
    }
}
