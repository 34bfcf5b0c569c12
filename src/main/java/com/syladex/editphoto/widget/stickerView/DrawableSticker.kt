/*
 * A sticker that draws a Drawable at its intrinsic size through the sticker's matrix. The setters
 * replace the drawable or its alpha and return this for chaining.
 */
package com.syladex.editphoto.widget.stickerView

import android.graphics.Canvas
import android.graphics.drawable.Drawable

open class DrawableSticker(private var stickerDrawable: Drawable) : Sticker() {
    override val width: Int
        get() = stickerDrawable.intrinsicWidth
    override val height: Int
        get() = stickerDrawable.intrinsicHeight
    override val drawable: Drawable
        get() = stickerDrawable

    override fun setDrawable(drawable: Drawable): DrawableSticker {
        stickerDrawable = drawable
        return this
    }

    override fun setAlpha(alpha: Int): DrawableSticker {
        stickerDrawable.alpha = alpha
        return this
    }

    override fun draw(canvas: Canvas) {
        // Saving and restoring keeps the matrix from affecting anything drawn on the canvas
        // afterwards.
        canvas.save()
        canvas.concat(matrix)
        // The bounds are reset at intrinsic size on every draw, so all placement, scaling and
        // flipping comes from the matrix alone.
        stickerDrawable.setBounds(0, 0, width, height)
        stickerDrawable.draw(canvas)
        canvas.restore()
    }
}
