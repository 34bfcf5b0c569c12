/*
 * Draws one bitmap centred on a new canvas the size of a background bitmap and hands the result to
 * a callback. The background supplies only its width, height and config. Its pixels are never
 * drawn. run() does the drawing on the calling thread and then posts the finished bitmap to the
 * main thread.
 */
package com.weldator.template.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
internal class DrawCenterBitmap(
    private val backgroundBitmap: Bitmap,
    private val bitmapToDrawInTheCenter: Bitmap,
    private val viewModel: TemplateViewModel,
    private val success: (Bitmap) -> Unit
) {
    fun run() {
        viewModel.apply {
            // The background's config must be non-null, or !! throws before anything is drawn.
            val mutableBitmap =
                Bitmap.createBitmap(
                    backgroundBitmap.width,
                    backgroundBitmap.height,
                    backgroundBitmap.config!!
                )
            val canvas = Canvas(mutableBitmap)
            val transparentBitmap =
                Bitmap.createBitmap(
                    backgroundBitmap.width,
                    backgroundBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
            canvas.drawBitmap(transparentBitmap, Matrix(), null)

            val width = mutableBitmap.width
            val height = mutableBitmap.height

            // Calculate the center position
            val left = (width - bitmapToDrawInTheCenter.width) / 2
            // Each offset is the integer half of the leftover space. A 1080x1920 canvas with a
            // 500x500 bitmap gives left 290 and top 710. A bitmap larger than the canvas gives
            // negative offsets and is clipped on both sides.
            val top = (height - bitmapToDrawInTheCenter.height) / 2

            // Draw the second bitmap on top of the first
            canvas.drawBitmap(bitmapToDrawInTheCenter, left.toFloat(), top.toFloat(), Paint())

            // The callback runs on the main thread, so it can touch views.
            viewModelScope.launch(Dispatchers.Main) {
                success(mutableBitmap)
            }
        }
    }
}
