/*
 * Two helpers: one writes Base64 text to a file, the other shortens counts with K and M.
 */
package com.weldator.baseproject.extensions

import android.util.Base64
import java.io.File
import java.text.DecimalFormat

/** Decodes this Base64 text into file (replacing it). */
fun String.base64ToFile(file: File) {
    file.parentFile?.mkdirs()
    file.writeBytes(Base64.decode(this, Base64.DEFAULT))
}

/** 950 → "950", 1200 → "1.2K", 3400000 → "3.4M". */
fun Int.toPrettyString(): String {
    val format = DecimalFormat("#.#")
    return when {
        this >= 1_000_000 -> format.format(this / 1_000_000.0) + "M"
        // Example: 1250 gives 1.25, and "#.#" with DecimalFormat's default HALF_EVEN rounding
        // gives "1.2K". The decimal separator follows the default locale.
        this >= 1_000 -> format.format(this / 1_000.0) + "K"
        else -> toString()
    }
}
