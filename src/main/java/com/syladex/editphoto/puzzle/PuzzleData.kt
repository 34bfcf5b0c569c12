/*
 * Supplies the collage screen's data as ItemModels, each tagged with a PuzzleItemId: the
 * bottom-bar tools and the per-piece tools. It also supplies the background choices as drawables
 * and the crop ratios usable for a collage. Each call builds new lists and new drawables, so
 * callers can hold and change what they get.
 */
package com.syladex.editphoto.puzzle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.syladex.editphoto.R
import com.syladex.editphoto.model.ItemCrop
import com.syladex.editphoto.model.ItemModel
import com.syladex.editphoto.utils.Config

object PuzzleData {

    fun bottomItems(context: Context): MutableList<ItemModel> = mutableListOf(
        item(context, R.string.collage_layout, PuzzleItemId.LAYOUT, R.drawable.ic_collage_layout),
        item(context, R.string.collage_border, PuzzleItemId.BORDER, R.drawable.ic_collage_border),
        item(context, R.string.collage_ratio, PuzzleItemId.RATIO, R.drawable.ic_collage_ratio),
        item(context, R.string.collage_background, PuzzleItemId.BACKGROUND, R.drawable.ic_collage_background)
    )

    fun pieceFuncItem(context: Context): MutableList<ItemModel> = mutableListOf(
        item(context, R.string.collage_replace, PuzzleItemId.REPLACE, R.drawable.ic_collage_replace),
        item(context, R.string.filter, PuzzleItemId.FILTER, R.drawable.ic_filter),
        item(context, R.string.collage_rotate, PuzzleItemId.ROTATE, R.drawable.ic_collage_rotate),
        item(context, R.string.collage_flip_vertical, PuzzleItemId.FLIP_VERTICAL, R.drawable.ic_collage_flip_vertical),
        item(context, R.string.collage_flip_horizontal, PuzzleItemId.FLIP_HORIZONTAL, R.drawable.ic_collage_flip_horizontal)
    )

    /**
     * The same icon is passed for both icon arguments of ItemModel.
     */
    private fun item(context: Context, name: Int, code: PuzzleItemId, icon: Int) =
        ItemModel(context.getString(name), code, icon, icon)

    /**
     * One drawable per resource id from Config.dataColor, in that order; the !! throws if a
     * resource resolves to null.
     */
    fun colorBackgrounds(context: Context): List<Drawable> =
        Config.dataColor().map { ContextCompat.getDrawable(context, it)!! }

    /**
     * Each Long pair is ARGB. toInt keeps the low 32 bits, so 0xFFF6D365 becomes the opaque Int
     * colour with the same bits. Six pairs give six top-left to bottom-right gradients.
     */
    fun gradientBackgrounds(context: Context): List<Drawable> = listOf(
        0xFFF6D365 to 0xFFFDA085, 0xFF84FAB0 to 0xFF8FD3F4, 0xFFA18CD1 to 0xFFFBC2EB,
        0xFFFF9A9E to 0xFFFAD0C4, 0xFF30CFD0 to 0xFF330867, 0xFF43E97B to 0xFF38F9D7
    ).map { (from, to) ->
        GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(from.toInt(), to.toInt()))
    }

    /** Bitmap patterns (stripes and dots on a colour), shown blurred behind the collage. */
    fun patternBackgrounds(context: Context): List<Drawable> = listOf(
        0xFFFFC107 to 0xFFFF5722, 0xFF03A9F4 to 0xFF3F51B5, 0xFF8BC34A to 0xFF009688
    ).flatMap { (background, foreground) ->
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = foreground.toInt(); strokeWidth = 8f }
        val stripes = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        Canvas(stripes).apply {
            drawColor(background.toInt())
            for (x in -64..64 step 16) drawLine(x.toFloat(), 64f, x + 64f, 0f, paint)
        }
        val dots = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        Canvas(dots).apply {
            drawColor(background.toInt())
            // A 4 by 4 grid of 16 dots of radius 5, centred at 8, 24, 40 and 56 on each axis; the
            // paint's default fill style fills them.
            for (x in 8..56 step 16) for (y in 8..56 step 16) drawCircle(x.toFloat(), y.toFloat(), 5f, paint)
        }
        // Two drawables per colour pair, stripes then dots, so flatMap yields six.
        listOf(BitmapDrawable(context.resources, stripes), BitmapDrawable(context.resources, dots))
    }

    /** The crop ratios of the editor that have a fixed width and height. */
    fun ratioItems(context: Context): List<ItemCrop> =
        Config.dataCrop(context).filter { it.width > 0 && it.height > 0 }
}
