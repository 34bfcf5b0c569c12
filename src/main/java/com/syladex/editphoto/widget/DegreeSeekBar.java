/*
 * A horizontal ruler of ticks picks a whole-number value between minDegrees and maxDegrees. The
 * current value always sits under the horizontal centre. Touch drags change it by whole ticks, and
 * each change is clamped to the range. Listeners hear start, each change and end, in that order,
 * for every touch sequence. Drawing lays out one tick per value, offset from the centre by the
 * tick spacing, and prints the value at the top.
 */
package com.syladex.editphoto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal tick ruler that picks an int value in [min, max]: dragging moves the ruler under
 * the centre mark by one value per tick spacing.
 */
public class DegreeSeekBar extends View {

    /**
     * Called with onScrollStart on touch down, onScroll after each whole-tick step and onScrollEnd
     * on lift or cancel.
     */
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int currentDegrees);

        void onScrollEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is the pixel distance between ticks, and also the finger travel needed for one step.
     */
    private final float spacing;
    private int minDegrees = -45;
    private int maxDegrees = 45;
    private int currentDegrees = 0;
    private float lastX;
    private ScrollingListener scrollingListener;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At a density of 2 the spacing is 8 * 2 = 16 pixels.
        spacing = 8 * density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(density);
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        // The current value is re-clamped into the new range; if min exceeds max, it becomes min.
        setCurrentDegrees(currentDegrees);
    }

    public void setCurrentDegrees(int degrees) {
        // With the default range, 60 becomes 45 and -50 becomes -45.
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public int getCurrentDegrees() {
        return currentDegrees;
    }

    public void setScrollingListener(ScrollingListener listener) {
        scrollingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (scrollingListener != null) scrollingListener.onScrollStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left increases the value. With spacing 16, lastX 100 and x 60, the
                // result is 40 / 16 = 2.5, which truncates to 2 steps.
                int steps = (int) ((lastX - event.getX()) / spacing);
                if (steps != 0) {
                    // Only the whole steps are used up. In the example lastX becomes 100 - 32 =
                    // 68, so the remaining 8 pixels still count toward the next step.
                    lastX -= steps * spacing;
                    setCurrentDegrees(currentDegrees + steps);
                    // This is reported after every whole step, even when clamping left the value
                    // unchanged at an end of the range.
                    if (scrollingListener != null) scrollingListener.onScroll(currentDegrees);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) scrollingListener.onScrollEnd();
                return true;
        }
        // Other actions, such as a second pointer, fall through to the default View handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float bottom = getHeight();
        for (int value = minDegrees; value <= maxDegrees; value++) {
            // Value 20 with current 15 and spacing 16 draws 80 pixels right of the centre.
            float x = centerX + (value - currentDegrees) * spacing;
            // Ticks outside the view's width are skipped.
            if (x < 0 || x > getWidth()) continue;
            // Multiples of 10, including negatives such as -10, get half-height ticks; all others
            // are quarter-height.
            float length = value % 10 == 0 ? bottom / 2 : bottom / 4;
            canvas.drawLine(x, bottom - length, x, bottom, paint);
        }
        // The text baseline is at y = text size, so the digits sit at the top edge.
        canvas.drawText(String.valueOf(currentDegrees), centerX, paint.getTextSize(), paint);
    }
}
