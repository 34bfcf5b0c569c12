/*
 * Draws a list of stickers over the child content, keeps one current sticker, and places three
 * corner handles on it. Touch flow: onInterceptTouchEvent claims a down that lands on a handle or
 * a sticker. onTouchEvent then picks a handle or a sticker and snapshots its matrix in downMatrix.
 * Moves either go to the handle's event object, which calls back into remove, flip or zoom here,
 * or drag the sticker. Lift reports a click, a drag end or the handle's action. Move, zoom and
 * rotate all rebuild from downMatrix and downX/downY, so those must be set by the down event
 * first.
 */
package com.syladex.editphoto.widget.stickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Holds stickers over its content. A touched sticker becomes the current one: drag it to move it,
 * and use its corner handles to delete (left-top), flip (right-top) or scale and rotate
 * (right-bottom) it. A double tap is reported to the listener.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerDoubleTapped(sticker: Sticker)
    }

    private val stickers = mutableListOf<Sticker>()
    /**
     * Each handle's gravity indexes a corner pair in getMappedCorners. Handle positions are only
     * computed inside placeIcons, which runs before drawing and before each hit test.
     */
    private val icons = listOf(
        BitmapStickerIcon(icon(android.R.drawable.ic_menu_close_clear_cancel), BitmapStickerIcon.LEFT_TOP, DeleteIconEvent()),
        BitmapStickerIcon(icon(android.R.drawable.ic_menu_rotate), BitmapStickerIcon.RIGHT_TOP, FlipHorizontallyEvent()),
        BitmapStickerIcon(icon(android.R.drawable.ic_menu_crop), BitmapStickerIcon.RIGHT_BOTTOM, ZoomIconEvent())
    )
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 2
    }
    /**
     * Once the finger travels farther than this from the down point, lifting counts as a drag
     * instead of a click.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * This is the current sticker's matrix at touch down. Drag and zoom restore it before applying
     * the total offset, so changes do not compound across move events.
     */
    private val downMatrix = Matrix()
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var currentIcon: BitmapStickerIcon? = null
    private var constrained = false

    var currentSticker: Sticker? = null
        private set
    var isLocked = false
    var onStickerOperationListener: OnStickerOperationListener? = null

    /**
     * It receives every event while unlocked, alongside the view's own handling, and reports a
     * double tap only when a sticker is current.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val sticker = currentSticker ?: return false
            onStickerOperationListener?.onStickerDoubleTapped(sticker)
            return true
        }
    })

    init {
        setWillNotDraw(false)
    }

    private fun icon(res: Int) = ContextCompat.getDrawable(context, res)!!

    /**
     * Selects the sticker without adding it to the list and without checking that it is there.
     */
    fun setHandlingSticker(sticker: Sticker?) {
        currentSticker = sticker
        invalidate()
    }

    /** When set, a dragged sticker's centre stays inside the view. */
    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    /** Adds the sticker centred, scaled to [scale] of the largest size that fits the view. */
    fun addSticker(sticker: Sticker, scale: Float = 0.5f) {
        // Before layout the size is zero and the fit scale would be zero, so the add is re-posted
        // until the view has a size.
        if (width == 0 || height == 0) {
            post { addSticker(sticker, scale) }
            return
        }
        // For a 1080x1920 view, a 400x200 sticker and scale 0.5: min(2.7, 9.6) * 0.5 = 1.35,
        // giving 540x270, which is then moved to (270, 825) to centre it.
        val fit = minOf(width.toFloat() / sticker.width, height.toFloat() / sticker.height) * scale
        // Any earlier placement of the sticker is discarded.
        sticker.matrix.reset()
        sticker.matrix.postScale(fit, fit)
        sticker.matrix.postTranslate((width - sticker.width * fit) / 2, (height - sticker.height * fit) / 2)
        stickers.add(sticker)
        // The new sticker becomes current, so it is drawn with its border and handles.
        currentSticker = sticker
        onStickerOperationListener?.onStickerAdded(sticker)
        invalidate()
    }

    fun removeCurrentSticker(): Boolean {
        val sticker = currentSticker ?: return false
        stickers.remove(sticker)
        currentSticker = null
        onStickerOperationListener?.onStickerDeleted(sticker)
        invalidate()
        return true
    }

    /** 1 = horizontal, 2 = vertical, 3 = both. */
    fun flipCurrentSticker(direction: Int) {
        val sticker = currentSticker ?: return
        // The centre is taken in local coordinates and preScale applies before the placement. The
        // image is therefore mirrored along its own axes, even when rotated, and stays in place.
        // Direction 3 sets both bits and flips both ways.
        val centerX = sticker.width / 2f
        val centerY = sticker.height / 2f
        if (direction and 1 != 0) sticker.matrix.preScale(-1f, 1f, centerX, centerY)
        if (direction and 2 != 0) sticker.matrix.preScale(1f, -1f, centerX, centerY)
        onStickerOperationListener?.onStickerFlipped(sticker)
        invalidate()
    }

    /** Scales and rotates the current sticker around its centre, following the pointer from where it went down. */
    fun zoomAndRotateCurrentSticker(event: MotionEvent) {
        val sticker = currentSticker ?: return
        // Starting again from the down matrix makes the scale and angle relative to the down
        // point, not to the previous move.
        sticker.matrix.set(downMatrix)
        // The centre comes from the restored matrix, so it stays fixed for the whole gesture.
        val center = sticker.getMappedCenter()
        val oldDistance = hypot(downX - center.x, downY - center.y)
        // A down exactly on the centre would divide by zero, so such a gesture leaves the sticker
        // as it was at touch down.
        if (oldDistance == 0f) return
        // With the down point 100 pixels from the centre and the pointer now 150 pixels away, the
        // scale is 1.5. Moving from right of the centre to straight below it gives +90 degrees,
        // since y grows downward.
        val scale = hypot(event.x - center.x, event.y - center.y) / oldDistance
        val degrees = Math.toDegrees(
            (atan2(event.y - center.y, event.x - center.x) - atan2(downY - center.y, downX - center.x)).toDouble()
        ).toFloat()
        // A uniform scale and a rotation about the same point commute, so the order of these two
        // calls does not matter.
        sticker.matrix.postScale(scale, scale, center.x, center.y)
        sticker.matrix.postRotate(degrees, center.x, center.y)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Stickers are drawn over the children in list order, so later ones cover earlier ones,
        // matching findSticker's topmost-first hit test.
        stickers.forEach { it.draw(canvas) }
        val sticker = currentSticker ?: return
        // Locking hides the border and handles, but the stickers are still drawn.
        if (isLocked) return
        val corners = sticker.getMappedCorners()
        // Corner pairs are left-top, right-top, left-bottom and right-bottom, so these lines are
        // the top, left, right and bottom edges.
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint)
        canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint)
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint)
        canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint)
        placeIcons(sticker).forEach { it.draw(canvas) }
    }

    /**
     * Only a down that hits a handle of the current sticker or any sticker is taken from the
     * children. Other touches, and all touches while locked, pass through to them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !isLocked && ev.action == MotionEvent.ACTION_DOWN && (findIcon(ev.x, ev.y) != null || findSticker(ev.x, ev.y) != null)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While locked, FrameLayout's default handling applies and no sticker changes.
        if (isLocked) return super.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
                // Handles are tested first, so a handle sticking out past its sticker still works.
                // Only when no handle is hit does the selection change, to the topmost sticker
                // under the finger or to null.
                currentIcon = findIcon(event.x, event.y)
                if (currentIcon == null) currentSticker = findSticker(event.x, event.y)
                // A down on empty space clears the selection and declines the gesture, so its
                // later events are not delivered here.
                val sticker = currentSticker ?: return false
                downMatrix.set(sticker.matrix)
                // A handle gets its own down callback; otherwise the listener hears that the
                // sticker was touched.
                currentIcon?.iconEvent?.onActionDown(this, event)
                    ?: onStickerOperationListener?.onStickerTouchedDown(sticker)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val icon = currentIcon
                if (icon != null) {
                    icon.iconEvent.onActionMove(this, event)
                } else currentSticker?.let {
                    // Once set, moved stays true even if the finger comes back near the down
                    // point.
                    if (hypot(event.x - downX, event.y - downY) > touchSlop) moved = true
                    it.matrix.set(downMatrix)
                    // The offset is the total distance from the down point, applied to the
                    // snapshot.
                    it.matrix.postTranslate(event.x - downX, event.y - downY)
                    // The mapped centre is clamped into the view. A centre at x = -30 is shifted
                    // by +30 to sit on the left edge.
                    if (constrained) {
                        val center = it.getMappedCenter()
                        it.matrix.postTranslate(
                            center.x.coerceIn(0f, width.toFloat()) - center.x,
                            center.y.coerceIn(0f, height.toFloat()) - center.y
                        )
                    }
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                val icon = currentIcon
                // The handle is cleared before its action runs, so the next gesture starts without
                // one.
                currentIcon = null
                if (icon != null) {
                    icon.iconEvent.onActionUp(this, event)
                } else currentSticker?.let {
                    // A lift after a move past the touch slop reports a drag end; otherwise it
                    // reports a click.
                    if (moved) onStickerOperationListener?.onStickerDragFinished(it)
                    else onStickerOperationListener?.onStickerClicked(it)
                }
            }
        }
        // Every event is consumed while unlocked, including ones that changed nothing.
        return true
    }

    /** Puts each handle's centre on its corner of the sticker. */
    private fun placeIcons(sticker: Sticker): List<BitmapStickerIcon> {
        val corners = sticker.getMappedCorners()
        icons.forEach { icon ->
            icon.x = corners[icon.gravity * 2]
            // Gravity times two gives the x index: 0 uses corner (0,1), 1 uses (2,3) and 3 uses
            // (6,7), the right-bottom corner.
            icon.y = corners[icon.gravity * 2 + 1]
            // Handles are only translated, so they stay upright while the sticker rotates.
            icon.matrix.setTranslate(icon.x - icon.width / 2f, icon.y - icon.height / 2f)
        }
        return icons
    }

    private fun findIcon(x: Float, y: Float): BitmapStickerIcon? {
        val sticker = currentSticker ?: return null
        // A hit is within half the handle's larger side of its centre. Where handles overlap, the
        // first in list order wins: delete, then flip, then zoom.
        return placeIcons(sticker).firstOrNull { hypot(x - it.x, y - it.y) <= maxOf(it.width, it.height) / 2f }
    }

    /**
     * The last-added sticker under the point wins.
     */
    private fun findSticker(x: Float, y: Float): Sticker? = stickers.lastOrNull { it.contains(x, y) }
}
