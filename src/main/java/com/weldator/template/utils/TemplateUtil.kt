package com.weldator.template.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import java.io.File

object TemplateUtil {
    fun isInternetAvailable(context: Context): Boolean =
        com.syladex.editphoto.utils.Config.isInternetAvailable(context)

    /** [width, height] of the largest box with width / height = ratioWH inside parentW x parentH. */
    fun fitScreenWithRatio(ratioWH: Float, parentW: Int, parentH: Int): IntArray =
        if (parentW / ratioWH <= parentH) intArrayOf(parentW, (parentW / ratioWH).toInt())
        else intArrayOf((parentH * ratioWH).toInt(), parentH)

    fun copyAssets(context: Context, assetPath: String, destPath: String) {
        context.assets.open(assetPath).use { input -> File(destPath).outputStream().use { input.copyTo(it) } }
    }

    /** [width, height] with the longer side = quality and the same ratio as width x height. */
    fun getNewSizeBtm(quality: Int, width: Int, height: Int): IntArray =
        if (width >= height) intArrayOf(quality, quality * height / width)
        else intArrayOf(quality * width / height, quality)

    /** firstImage (on white) kept only where secondImage is opaque, as much as it is. */
    fun createSingleImageFromMultipleImages(firstImage: Bitmap, secondImage: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(firstImage.width, firstImage.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(firstImage, 0f, 0f, null)
        canvas.drawBitmap(secondImage, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
        return result
    }
}
