package com.syladex.editphoto.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import java.io.File
import java.io.FileOutputStream
import com.weldator.baseproject.extensions.rotate as rotateUpright

/** Decodes the image behind the Uri; null when it can't be opened or decoded. */
fun Uri.uriToBitmap(context: Context): Bitmap? = try {
    context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}

@JvmName("uriToBitmapOf")
fun uriToBitmap(uri: Uri, context: Context): Bitmap? = uri.uriToBitmap(context)

/** Scales so that the longer side equals quality, keeping the ratio. */
fun Bitmap.createBitmapQuanlity(quality: Int): Bitmap =
    if (width >= height) Bitmap.createScaledBitmap(this, quality, quality * height / width, true)
    else Bitmap.createScaledBitmap(this, quality * width / height, quality, true)

@JvmName("createBitmapQuanlityOf")
fun createBitmapQuanlity(bitmap: Bitmap, quality: Int): Bitmap = bitmap.createBitmapQuanlity(quality)

/** Draws the bitmap scaled to fit and centred into a width x height bitmap. */
fun Bitmap.resizeBitmapByCanvas(width: Float, height: Float): Bitmap {
    val result = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
    val scale = minOf(width / this.width, height / this.height)
    val matrix = Matrix().apply {
        postScale(scale, scale)
        postTranslate((width - this@resizeBitmapByCanvas.width * scale) / 2, (height - this@resizeBitmapByCanvas.height * scale) / 2)
    }
    Canvas(result).drawBitmap(this, matrix, null)
    return result
}

@JvmName("resizeBitmapByCanvasOf")
fun resizeBitmapByCanvas(bitmap: Bitmap, width: Float, height: Float): Bitmap = bitmap.resizeBitmapByCanvas(width, height)

/** Turns the bitmap upright for an EXIF orientation code (ExifInterface.ORIENTATION_*). */
fun Bitmap.rotate(orientation: Int): Bitmap = rotateUpright(orientation)

/** Writes the bitmap as a PNG into the cache folder and returns its file:// Uri. */
fun Bitmap.bitmapToUriCache(context: Context): Uri {
    val file = File(context.cacheDir, "IMG_${System.currentTimeMillis()}.png")
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** Draws the view into a bitmap of its size; null before it is laid out. */
fun loadBitmapFromView(view: View): Bitmap? {
    if (view.width <= 0 || view.height <= 0) return null
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
