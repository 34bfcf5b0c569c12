package com.syladex.editphoto.discovery

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/** Runs the main looper (and waits for background work) until [condition] holds. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

/** A tap a second after the last one (the screens ignore faster repeats). */
fun View.tap() {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    shadowOf(Looper.getMainLooper()).idle()
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A 60x40 PNG photo in the cache, [left] colour on its left half and [right] on its right. */
fun photo(app: Application, name: String, left: Int, right: Int = left): Uri {
    val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawColor(left)
        drawRect(30f, 0f, 60f, 40f, Paint().apply { color = right })
    }
    val file = File(app.cacheDir, "$name.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** The row at [position] once the list has laid it out. */
fun RecyclerView.itemAt(position: Int): View {
    scrollToPosition(position)
    waitUntil("item $position") { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * How far apart the lightest and darkest pixels are (in luma) that the screen shows within [r] px of
 * ([x], [y]) in this view: large where an icon's word stands out from its shape.
 */
fun View.lumaSpread(x: Int = width / 2, y: Int = height / 2, r: Int = width / 4): Int {
    val screen = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
    rootView.draw(Canvas(screen))
    val at = IntArray(2).also { getLocationInWindow(it) }
    val luma = (x - r until x + r).flatMap { i -> (y - r until y + r).map { j -> screen.getPixel(at[0] + i, at[1] + j) } }
        .map { (Color.red(it) * 3 + Color.green(it) * 6 + Color.blue(it)) / 10 }
    return luma.max() - luma.min()
}
