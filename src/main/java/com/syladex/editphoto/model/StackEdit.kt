package com.syladex.editphoto.model

import android.graphics.Bitmap

/** One applied tool step: the tool's id, the bitmap before and after it, and its settings. */
class StackEdit(
    val functionId: Int?,
    val inputBitmap: Bitmap?,
    val outputBitmap: Bitmap?,
    val dataConfig: String? = null
)
