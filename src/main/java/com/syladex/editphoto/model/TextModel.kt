package com.syladex.editphoto.model

import android.text.Layout

/** A text style: content, "#RRGGBB"/"#AARRGGBB" colours, a font file under assets/fonts/ and its alignment. */
class TextModel(
    var content: String,
    var textColor: String,
    var backgroundColor: String,
    var font: String
) {
    private var alignment = Layout.Alignment.ALIGN_CENTER
    val textAlignment: Layout.Alignment get() = alignment

    fun setTextAlignment(textAlignment: Layout.Alignment) {
        alignment = textAlignment
    }
}
