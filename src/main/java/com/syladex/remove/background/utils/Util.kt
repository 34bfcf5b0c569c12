/*
 * Stateless helpers for reading screen size, scaling dimensions to a target size, masking one
 * bitmap by another, and comparing colors with a tolerance.
 */
package com.syladex.remove.background.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.DisplayMetrics

object Util {
    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0


    fun getWidthScreen(activity: Activity):Int{
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun getHeightScreen(activity: Activity):Int{
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)



        return displayMetrics.heightPixels
    }

    /**
     * Sets the longer side to quality and scales the other side by the same ratio, with integer
     * division truncating. For example, quality 1024 with 4000x3000 gives [1024, 768], and
     * 3000x4000 gives [768, 1024]. Width and height both 0 throw ArithmeticException.
     */
    fun getNewSizeBtm(quality:Int,width:Int, height:Int):IntArray{
        val sizeBtm = intArrayOf(0, 0)
        if (width >= height) {
            val w: Int = quality
            val h: Int = quality * height / width
            sizeBtm[0] = w
            sizeBtm[1] = h
        } else {
            val w: Int = quality * width / height
            val h: Int = quality
            sizeBtm[0] = w
            sizeBtm[1] = h
        }

        return sizeBtm
    }


    /**
     * The result takes firstImage's size and config. After the white fill and firstImage are
     * drawn, DST_IN keeps those pixels only as far as secondImage is opaque. Where the mask is
     * transparent, the white fill is cleared too.
     */
    fun createSingleImageFromMultipleImages(firstImage: Bitmap, secondImage: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(firstImage.width, firstImage.height, firstImage.config!!)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(firstImage, 0f, 0f, null)
        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(secondImage, 0f, 0f, paint)
        return result
    }


    /**
     * A 0 color on either side yields false, even when both are 0. Otherwise colors match if they
     * are equal or if each RGB channel differs by at most 50, with alpha ignored. For example,
     * 0xFF804020 and 0xFFA04020 differ by 32 in red, so they match.
     */
    fun compareColor(color1: Int, color2: Int): Boolean {
        var isEquals = false
        if (color1 != 0 && color2 != 0) {
            if (color1 == color2) {
                return true
            }
            val red1: Int = Color.red(color1)
            val red2: Int = Color.red(color2)
            val subRed: Int = Math.abs(red1 - red2)
            val green1: Int = Color.green(color1)
            val green2: Int = Color.green(color2)
            val subGreen: Int = Math.abs(green1 - green2)
            val blue1: Int = Color.blue(color1)
            val blue2: Int = Color.blue(color2)
            val subBlue: Int = Math.abs(blue1 - blue2)
            isEquals = (subRed <= 50
                    && subGreen <= 50
                    && subBlue <= 50)
        }
        return isEquals
    }
}
