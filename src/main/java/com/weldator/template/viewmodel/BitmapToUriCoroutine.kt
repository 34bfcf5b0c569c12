/*
 * Turns the held bitmap into a nullable Uri via bitmapToUriCache, with the view model's
 * Application as context.
 */
package com.weldator.template.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri

import com.weldator.baseproject.extensions.bitmapToUriCache

internal class BitmapToUriCoroutine(
    private val bitmap: Bitmap,
    private val model: TemplateViewModel
) {
    suspend fun run(): Uri? {
        return bitmap.bitmapToUriCache(model.getApplication<Application>())
    }
}
