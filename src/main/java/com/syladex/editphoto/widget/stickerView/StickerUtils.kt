package com.syladex.editphoto.widget.stickerView

import android.content.Context

object StickerUtils {
    /** A text sticker on the transparent text box; the caller sets its style and calls resizeText(). */
    fun addNewTextSticker(context: Context, text: String): TextSticker = TextSticker(context).setText(text)
}
