package com.syladex.editphoto.widget.stickerView

import android.graphics.drawable.Drawable

/** A handle drawn on a corner of the selected sticker; touches on it go to [iconEvent]. */
class BitmapStickerIcon(drawable: Drawable, val gravity: Int, val iconEvent: StickerIconEvent) :
    DrawableSticker(drawable) {
    var x = 0f
    var y = 0f

    companion object {
        // indexes into Sticker.getMappedCorners() / 2
        const val LEFT_TOP = 0
        const val RIGHT_TOP = 1
        const val RIGHT_BOTTOM = 3
    }
}
