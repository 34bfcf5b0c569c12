/*
 * Draws a text string over a rounded background rectangle, with both transformed by the sticker's
 * matrix. The drawable fixes the sticker's width and height. realBounds always follows the
 * drawable, while textRect may be a smaller region for the text. The styling setters update the
 * paint or fields but do not lay the text out again. resizeText must run afterwards: it shrinks
 * the font until the wrapped text fits textRect's height, cuts the text with an ellipsis if even
 * the minimum size overflows, and builds the StaticLayout that draw renders. setTextModel applies
 * colours, font and alignment from a TextModel in one call.
 */
package com.syladex.editphoto.widget.stickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.syladex.editphoto.R
import com.syladex.editphoto.model.TextModel

/**
 * TextSticker represents a not-editable text object put on the [StickerView]
 *
 */
class TextSticker @JvmOverloads constructor(
    private val context: Context,
    drawable: Drawable? = null,
) : Sticker() {
    /**
     * Supplies width and height; release sets it to null, and width, height and drawable assert it
     * is non-null, so they must not be used after release.
     */
    private var stickerDrawable: Drawable?
    private var textPaint: TextPaint
    /**
     * Built only by resizeText; until then draw paints the background but no text.
     */
    private var staticLayout: StaticLayout? = null
    /**
     * Always spans the whole drawable, and draw fills exactly this area with the background.
     */
    private var realBounds: Rect
    var text: String? = null
        private set

    var textModel: TextModel? = null
        private set
    /**
     * The region the text is fitted and centred in; it defaults to the whole drawable.
     */
    private var textRect: Rect

    /**
     * draw combines this alpha with only the RGB channels of backgroundColor.
     */
    private var backgroundAlpha = 255
    private var backgroundColor = Color.BLACK

    // text spacing
    private val paddingWidth = 100 // 50 padding x left, 50 padding x right
    /**
     * Passed to every StaticLayout, so it affects both the fitting search and the final layout.
     */
    private var lineSpacingMultiplier = 1.0f
    private var lineSpacingExtra = 0.0f

    // text min/max size
    var minTextSizePixels: Float
        private set
    private var maxTextSizePixels: Float

    // text alignment
    private var alignment: Alignment
    /**
     * Corner radius in pixels, used for both axes of the background's rounded rectangle.
     */
    private var backgroundBorder = 15

    init {
        // init drawable
        stickerDrawable = drawable ?: ContextCompat.getDrawable(
            context,
            R.drawable.sticker_transparent_background
        )!!

        // init paint
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

        // width and height read stickerDrawable, so these bounds must be set after it.
        realBounds = Rect(0, 0, width, height)
        textRect = Rect(0, 0, width, height)

        alignment = Alignment.ALIGN_CENTER

        // text size
        minTextSizePixels = convertSpToPx(6f)
        maxTextSizePixels = convertSpToPx(32f)
        // The paint starts at the maximum size, which is where resizeText's search begins.
        textPaint.textSize = maxTextSizePixels
    }
    override val width: Int
        get() = stickerDrawable!!.intrinsicWidth
    override val height: Int
        get() = stickerDrawable!!.intrinsicHeight

    override fun release() {
        super.release()
        if (stickerDrawable != null) {
            stickerDrawable = null
        }
    }

    override fun setAlpha(alpha: Int): TextSticker {
        textPaint.alpha = alpha
        return this
    }

    override val drawable: Drawable
        get() = stickerDrawable!!

    /**
     * Only resets both rects to the new size; call resizeText afterwards to fit the text again.
     */
    override fun setDrawable(drawable: Drawable): TextSticker {
        stickerDrawable = drawable
        realBounds.set(0, 0, width, height)
        textRect.set(0, 0, width, height)
        return this
    }

    /**
     * The region is in drawable coordinates; for example, (20,30,180,130) on a 200×160 drawable
     * lays the text out in a 160×100 box offset by (20,30).
     */
    fun setDrawable(drawable: Drawable, region: Rect?): TextSticker {
        stickerDrawable = drawable
        realBounds.set(0, 0, width, height)
        if (region == null) {
            textRect.set(0, 0, width, height)
        } else {
            textRect.set(region.left, region.top, region.right, region.bottom)
        }
        return this
    }

    fun setTypeface(typeface: Typeface?): TextSticker {
        textPaint.typeface = typeface
        return this
    }

    fun setTextColor(color: Int): TextSticker {
        textPaint.color = color
        return this
    }

    fun setBackgroundColor(backgroundColor: Int): TextSticker {
        this.backgroundColor = backgroundColor
        return this
    }

    fun setBackgroundAlpha(backgroundAlpha: Int): TextSticker {
        this.backgroundAlpha = backgroundAlpha
        return this
    }

    fun setBackgroundBorder(backgroundBorder: Int): TextSticker {
        this.backgroundBorder = backgroundBorder
        return this
    }

    fun setTextAlign(alignment: Alignment): TextSticker {
        this.alignment = alignment
        return this
    }

    /**
     * Takes sp, converts it to pixels and also applies it to the paint at once.
     */
    fun setMaxTextSize(size: Float): TextSticker {
        textPaint.textSize = convertSpToPx(size)
        maxTextSizePixels = textPaint.textSize
        return this
    }

    /**
     * Takes sp; the stored pixel value is the floor of resizeText's shrinking loop.
     */
    fun setMinTextSize(minTextSizeScaledPixels: Float): TextSticker {
        minTextSizePixels = convertSpToPx(minTextSizeScaledPixels)
        return this
    }

    fun setLineSpacing(add: Float, multiplier: Float): TextSticker {
        lineSpacingMultiplier = multiplier
        lineSpacingExtra = add
        return this
    }

    fun setText(text: String?): TextSticker {
        this.text = text
        return this
    }

    fun setTextModel(textModel: TextModel) {
        this.textModel = textModel
        setTextColor(Color.parseColor(textModel.textColor))
        setBackgroundColor(Color.parseColor(textModel.backgroundColor))
        // The colour's own alpha is ignored when drawing, so a fully transparent colour must also
        // zero backgroundAlpha, and any other colour makes the background opaque again.
        if (textModel.backgroundColor == "#00000000") {
            setBackgroundAlpha(0)
        } else {
            setBackgroundAlpha(255)
        }
        // Loads assets/fonts/<font>; if loading throws, the previous typeface stays.
        try {
            setTypeface(Typeface.createFromAsset(context.assets, "fonts/${textModel.font}"))
        } catch (e: Exception) {
        }
        setTextAlign(textModel.textAlignment)
    }

    fun resizeText(): TextSticker {
        val textRectHeight = textRect.height()
        // The fitting width reserves 50 px on each side, but the final layout below uses the full
        // textRect width.
        val textRectWidth = textRect.width() - paddingWidth
        val text = text
        // When there is no text or the sizes are non-positive, the method returns early and any
        // earlier layout is kept.
        if (text == null || text.isEmpty() || textRectHeight <= 0 || textRectWidth <= 0 || maxTextSizePixels <= 0) {
            return this
        }

        // vertical
        var textSizePixels = maxTextSizePixels
        var textHeightPixels = getTextHeightPixels(text, textRectWidth, textSizePixels)
        // Steps down by ADJUSTMENT_FACTOR pixels from the maximum, e.g. 96, 94, 92…, and stops at
        // the first size that fits or at the minimum.
        while (textHeightPixels > textRectHeight && textSizePixels > minTextSizePixels) {
            textSizePixels = Math.max(textSizePixels - ADJUSTMENT_FACTOR, minTextSizePixels)
            textHeightPixels = getTextHeightPixels(text, textRectWidth, textSizePixels)
        }
        // The equality is reliable because Math.max clamps the last step to exactly
        // minTextSizePixels.
        if (textSizePixels == minTextSizePixels && textHeightPixels > textRectHeight) {
            // truncate
            val textPaint = TextPaint(textPaint)
            textPaint.textSize = textSizePixels
            val staticLayout = StaticLayout(
                text,
                textPaint,
                textRectWidth,
                Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                false
            )

            // shorten the last fitting line until the ellipsis fits
            if (staticLayout.lineCount > 0) {
                // Takes the line before the one at the bottom edge, i.e. the last line that fits
                // fully; a result of -1 means nothing fits, and the text is left uncut.
                val lastLine: Int = staticLayout.getLineForVertical(textRectHeight) - 1
                if (lastLine >= 0) {
                    val start: Int = staticLayout.getLineStart(lastLine)
                    var end: Int = staticLayout.getLineEnd(lastLine)
                    var lineWidth: Float = staticLayout.getLineWidth(lastLine)
                    val ellipseWidth: Float = textPaint.measureText(mEllipsis)
                    // Drops one character at a time from the line's end, re-measuring each time,
                    // until the line plus the ellipsis fits the fitting width.
                    while (textRectWidth < lineWidth + ellipseWidth) {
                        end--
                        lineWidth =
                            textPaint.measureText(text.subSequence(start, end + 1)
                                .toString())
                    }
                    // Overwrites the stored text, so later resizes see the shortened text rather
                    // than the original.
                    setText(
                        text.subSequence(
                            0,
                            end
                        ).toString() + mEllipsis
                    )
                }
            }
        }
        // The search left the shared paint at its last tried size, so it is set to the chosen size
        // here.
        textPaint.textSize = textSizePixels
        // Reads this.text again because truncation may have replaced it; this layout uses the
        // chosen alignment and the full textRect width.
        staticLayout = StaticLayout(
            this.text!!,
            textPaint,
            textRect.width(),
            alignment,
            lineSpacingMultiplier,
            lineSpacingExtra,
            true
        )

        return this
    }

    /**
     * Sets the text size of the view's [TextPaint] object
     * and uses a [StaticLayout] instance to
     * measure the height of the text.
     *
     * @return the height of the text when placed in a view
     * with the specified width
     * and when the text has the specified size.
     */
    protected fun getTextHeightPixels(source: CharSequence, availableWidthPixels: Int, textSizePixels: Float): Int {
        // Changes the shared paint's size as a side effect; resizeText resets it afterwards.
        textPaint.textSize = textSizePixels
        val staticLayout = StaticLayout(
            source, textPaint,
            availableWidthPixels,
            Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            true
        )
        return staticLayout.height
    }

    private fun convertSpToPx(scaledPixels: Float): Float {
        // scaledDensity includes the user's font scale; for example, 32 sp at 3.0 gives 96 px.
        return scaledPixels * context.resources.displayMetrics.scaledDensity
    }

    /**
     * Each pass sets the matrix up separately with save/concat/restore; any exception is
     * swallowed, so a failed draw leaves the sticker partly drawn or blank.
     */
    override fun draw(canvas: Canvas) {
        try {
            canvas.save()
            canvas.concat(matrix)
            // draw text background
            // Set the fill color
            val paint = Paint()
            paint.setARGB(backgroundAlpha,Color.red(backgroundColor),Color.green(backgroundColor),Color.blue(backgroundColor))
            // Fills realBounds in the sticker's local coordinates, before the matrix maps them to
            // the canvas.
            canvas.drawRoundRect(
                0f,
                0f,
                realBounds.width().toFloat(),
                realBounds.height().toFloat(),
                backgroundBorder.toFloat(),  // Corner radius for rounded edges along the x-axis
                backgroundBorder.toFloat(),  // Corner radius for rounded edges along the y-axis
                paint
            )
            canvas.restore()

            canvas.save()
            canvas.concat(matrix)
            canvas.restore()

            // draw text
            canvas.save()
            canvas.concat(matrix)
            val staticLayout = staticLayout
            if (staticLayout != null) {
                // When the text spans the full width it sits at x 0 and is centred in the whole
                // height; for example, a height of 200 and a layout of 80 give y 60. Otherwise it
                // is offset to textRect's left and centred within textRect.
                if (textRect.width() == width) {
                    canvas.translate(
                        0F,
                        (height / 2 - staticLayout.height / 2).toFloat()
                    )
                } else {
                    canvas.translate(
                        textRect.left.toFloat(),
                        (textRect.top + textRect.height() / 2 - staticLayout.height / 2).toFloat()
                    )
                }
                staticLayout.draw(canvas)
            }
            canvas.restore()
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val mEllipsis = "\u2026"
        /**
         * The number of pixels removed from the text size on each fitting step.
         */
        private const val ADJUSTMENT_FACTOR = 2
    }
}
