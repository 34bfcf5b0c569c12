/*
 * Draws a custom bottom bar whose width is split into equal slots, one per menu item. The
 * constructor reads colours and items from XML attributes, onSizeChanged places the indicator, and
 * onDraw paints background, indicator and items from the current state. A lift in onTouchEvent
 * goes through setItemActiveIndex to the listener. activeIndex and indicatorLeft are the state
 * shared by the animation, layout and drawing.
 */
package com.weldator.baseproject.view.smoothBottombar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import com.syladex.remove.background.R // the app's R (one aapt run holds every part's resources)

/**
 * Bottom bar whose items (icon + title) come from the menu resource in `sbb_menu`. The active
 * item shows its title inside a rounded indicator that slides to the item tapped.
 */
class SmoothBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private class Item(val title: String, val icon: Drawable?)

    private val items = mutableListOf<Item>()
    /**
     * Index of the highlighted item; it starts at the first item even when the menu is empty.
     */
    private var activeIndex = 0
    /**
     * X of the indicator's left edge in pixels; while animating it can lie between two slots.
     */
    private var indicatorLeft = 0f
    private var listener: ((Int) -> Unit)? = null

    private val density = resources.displayMetrics.density
    /**
     * 24dp in pixels, e.g. 72 at density 3.
     */
    private val iconSize = (24 * density).toInt()
    /**
     * 8dp inset around the indicator and gap between icon and title.
     */
    private val padding = 8 * density
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Given in sp, so the title follows the user's font scale.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * resources.displayMetrics.scaledDensity }
    private val iconTint: Int
    private val iconTintActive: Int

    init {
        // The styled attributes are read in full and recycled before the menu is inflated.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar)
        backgroundPaint.color = a.getColor(R.styleable.SmoothBottomBar_sbb_backgroundColor, Color.WHITE)
        indicatorPaint.color = a.getColor(R.styleable.SmoothBottomBar_sbb_indicatorColor, Color.LTGRAY)
        textPaint.color = a.getColor(R.styleable.SmoothBottomBar_sbb_textColor, Color.BLACK)
        iconTint = a.getColor(R.styleable.SmoothBottomBar_sbb_iconTint, Color.GRAY)
        iconTintActive = a.getColor(R.styleable.SmoothBottomBar_sbb_iconTintActive, Color.BLACK)
        val menuRes = a.getResourceId(R.styleable.SmoothBottomBar_sbb_menu, 0)
        a.recycle()
        // Without sbb_menu the bar stays empty and draws only its background.
        if (menuRes != 0) {
            // The PopupMenu only supplies an empty Menu that MenuInflater can fill.
            val menu = PopupMenu(context, this).menu
            MenuInflater(context).inflate(menuRes, menu)
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // mutate() gives each icon its own state, so the tint set in onDraw does not
                // change other users of the same drawable.
                items.add(Item(item.title.toString(), item.icon?.mutate()))
            }
        }
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Moves the indicator to index without notifying the listener. */
    fun setItemActiveIndex(index: Int) {
        // An index out of range or equal to the current one starts no animation.
        if (index == activeIndex || index !in items.indices) return
        activeIndex = index
        // Starts from wherever the indicator is now, so a tap during a slide continues from its
        // current spot; with width 1000 and 4 items the target is 250 * index.
        ValueAnimator.ofFloat(indicatorLeft, slotWidth() * index).apply {
            duration = 200
            addUpdateListener {
                indicatorLeft = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    /**
     * Equal share of the width: 1080 px with 3 items gives 360 px slots; an empty menu gives 0
     * instead of dividing by zero.
     */
    private fun slotWidth() = if (items.isEmpty()) 0f else width.toFloat() / items.size

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Snaps the indicator to the active slot without animation, since slot positions scale
        // with the width.
        indicatorLeft = slotWidth() * activeIndex
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        if (items.isEmpty()) return
        val slot = slotWidth()
        // Half the indicator's height, so its ends are full semicircles; at height 56 and padding
        // 8: (56 - 16) / 2 = 20.
        val radius = (height - 2 * padding) / 2
        canvas.drawRoundRect(RectF(indicatorLeft + padding, padding, indicatorLeft + slot - padding, height - padding),
            radius, radius, indicatorPaint)
        val iconTop = (height - iconSize) / 2
        items.forEachIndexed { i, item ->
            val active = i == activeIndex
            // Only the active item reserves room for its title plus the gap, so its icon and title
            // are centred together in the slot.
            val textWidth = if (active) textPaint.measureText(item.title) + padding else 0f
            // Example: slot 360, icon 72, title 100 + gap 24 gives left = 360 * i + (360 - 72 -
            // 124) / 2 = 360 * i + 82.
            val iconLeft = (slot * i + (slot - iconSize - textWidth) / 2).toInt()
            item.icon?.apply {
                setTint(if (active) iconTintActive else iconTint)
                setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize)
                draw(canvas)
            }
            if (active) {
                // Ascent is negative, so subtracting half of descent + ascent puts the text's
                // vertical centre on the view's middle.
                val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(item.title, iconLeft + iconSize + padding, baseline, textPaint)
            }
        }
    }

    /**
     * Returning true for every event keeps the gesture coming through ACTION_UP; only the lift
     * position counts.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && items.isNotEmpty()) {
            // x 700 with 360 px slots gives index 1; the clamp maps lifts outside the view to the
            // first or last item.
            val index = (event.x / slotWidth()).toInt().coerceIn(0, items.size - 1)
            performClick()
            if (index != activeIndex) {
                setItemActiveIndex(index)
                // The listener fires only for changes made by touch.
                listener?.invoke(index)
            }
        }
        return true
    }

    /**
     * Calls through to View; onTouchEvent calls it on each lift so click handlers and
     * accessibility events still run.
     */
    override fun performClick(): Boolean = super.performClick()
}
