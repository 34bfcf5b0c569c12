package com.weldator.baseproject.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.Size
import android.view.View
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Writes the bitmap as a PNG into the cache folder and returns the file's Uri. */
fun Bitmap.bitmapToUriCache(context: Context): Uri =
    writePng(File.createTempFile("IMG_", ".png", context.cacheDir))

/** Writes the bitmap as a PNG into filesDir/folder (under fileName, or a new name) and returns the file's Uri. */
fun Bitmap.bitmapToUriFolderApp(context: Context, folder: String, fileName: String? = null): Uri {
    val dir = File(context.filesDir, folder).apply { mkdirs() }
    return writePng(if (fileName != null) File(dir, fileName) else File.createTempFile("IMG_", ".png", dir))
}

private fun Bitmap.writePng(file: File): Uri {
    file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

fun Uri.uriToBitmap(context: Context): Bitmap =
    context.contentResolver.openInputStream(this).use { BitmapFactory.decodeStream(it) }
        ?: throw FileNotFoundException("Not an image: $this")

/** Applies the EXIF orientation stored with the image at uri. */
fun Bitmap.rotate(context: Context, uri: Uri): Bitmap? {
    val orientation = context.contentResolver.openInputStream(uri)?.use {
        ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } ?: return this
    return rotate(orientation)
}

/** Turns the bitmap upright for an EXIF orientation code (ExifInterface.ORIENTATION_*). */
fun Bitmap.rotate(orientation: Int): Bitmap {
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
        ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.postRotate(90f); matrix.postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.postRotate(270f); matrix.postScale(-1f, 1f) }
        else -> return this
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/** Scales to the largest size with the same ratio that fits in maxWidth × maxHeight. */
fun Bitmap.scaleBitmap(maxWidth: Float, maxHeight: Float): Bitmap? {
    val scale = min(maxWidth / width, maxHeight / height)
    return Bitmap.createScaledBitmap(this, max(1, (width * scale).roundToInt()), max(1, (height * scale).roundToInt()), true)
}

/** Scales to cover width × height and crops the centre to exactly that size. */
fun Bitmap.cropBitmap(width: Int, height: Int): Bitmap? {
    val scale = max(width.toFloat() / this.width, height.toFloat() / this.height)
    val w = this.width * scale
    val h = this.height * scale
    return drawInto(width, height, RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2))
}

/** A new mutable width × height bitmap with the bitmap scaled to fit and centred. */
fun resizeBitmapByCanvas(bitmap: Bitmap, width: Float, height: Float): Bitmap {
    val scale = min(width / bitmap.width, height / bitmap.height)
    val w = bitmap.width * scale
    val h = bitmap.height * scale
    return bitmap.drawInto(width.roundToInt(), height.roundToInt(),
        RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2))
}

fun resizeBitmapByCanvas(bitmap: Bitmap, width: Int, height: Int): Bitmap =
    resizeBitmapByCanvas(bitmap, width.toFloat(), height.toFloat())

private fun Bitmap.drawInto(width: Int, height: Int, dst: RectF): Bitmap {
    val result = Bitmap.createBitmap(max(1, width), max(1, height), Bitmap.Config.ARGB_8888)
    Canvas(result).drawBitmap(this, null, dst, Paint(Paint.FILTER_BITMAP_FLAG))
    return result
}

/** Largest size with the bitmap's ratio that fits in parentWidth × parentHeight. */
fun Bitmap.getSizeFitParent(parentWidth: Int, parentHeight: Int): Size {
    val scale = min(parentWidth.toFloat() / width, parentHeight.toFloat() / height)
    return Size((width * scale).roundToInt(), (height * scale).roundToInt())
}

/** Draws the view into a new bitmap of its size; null when it has no size yet. */
fun View.loadBitmapFromView(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
