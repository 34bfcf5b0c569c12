/*
 * Captures a view's drawing cache as a standalone ARGB_8888 copy, then frees the cache.
 */
package com.syladex.remove.background.extension

import android.graphics.Bitmap
import android.view.View

fun View.loadBitmapFromView(): Bitmap {
    buildDrawingCache()
    val bitmap = drawingCache.copy(Bitmap.Config.ARGB_8888, false)
    destroyDrawingCache()
    return bitmap
}
