/*
 * The base for anything StickerView draws. One Matrix maps the sticker's local rectangle, 0..width
 * by 0..height, into view coordinates. The corner and centre helpers map points forward through
 * it, and the hit test maps points back through its inverse.
 */
package com.syladex.editphoto.widget.stickerView

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable

/** Something drawn on a [StickerView]; [matrix] places it (move, scale, rotate, flip). */
abstract class Sticker {
    val matrix = Matrix()

    abstract val width: Int
    abstract val height: Int
    abstract val drawable: Drawable

    abstract fun setDrawable(drawable: Drawable): Sticker
    abstract fun setAlpha(alpha: Int): Sticker
    abstract fun draw(canvas: Canvas)

    open fun release() {}

    /** Corners in view coordinates as x, y pairs: left-top, right-top, left-bottom, right-bottom. */
    fun getMappedCorners(): FloatArray {
        val w = width.toFloat()
        val h = height.toFloat()
        // mapPoints rewrites the array in place, so the same array comes back holding view
        // coordinates.
        return floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h).also { matrix.mapPoints(it) }
    }

    fun getMappedCenter(): PointF {
        val point = floatArrayOf(width / 2f, height / 2f).also { matrix.mapPoints(it) }
        return PointF(point[0], point[1])
    }

    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        matrix.invert(inverse)
        val point = floatArrayOf(x, y).also { inverse.mapPoints(it) }
        // The test runs in local coordinates, so rotated stickers are tested against their true
        // outline. With a 100x50 sticker scaled by 2 and moved by (10,10), the point (110,60) maps
        // to (50,25), which is inside. Both edges count as inside.
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }
}
