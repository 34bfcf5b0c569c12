// Stand-in for QuadFlask colorpicker (com.flask.colorpicker): a hue/saturation wheel picked by touch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private static final int[] HUES = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
    private final List<OnColorChangedListener> mChangedListeners = new ArrayList<>();
    private final List<OnColorSelectedListener> mSelectedListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor = Color.WHITE;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        mChangedListeners.add(listener);
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        mSelectedListeners.add(listener);
    }

    public int getSelectedColor() {
        return mColor;
    }

    public void setColor(int color, boolean callback) {
        mColor = color;
        invalidate();
        if (callback) {
            for (OnColorChangedListener l : mChangedListeners) {
                l.onColorChanged(color);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float r = Math.max(1, Math.min(w, h) / 2f);
        mPaint.setShader(new ComposeShader(new SweepGradient(w / 2f, h / 2f, HUES, null),
                new RadialGradient(w / 2f, h / 2f, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP),
                PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws a continuous gradient disc, where the library draws a wheel of separate dots and
        // snaps each touch to the nearest dot.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
    }

    // Angle gives the hue, distance from the centre the saturation; the alpha of the current colour is kept.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float r = Math.max(1, Math.min(getWidth(), getHeight()) / 2f);
        float hue = (float) ((360 - Math.toDegrees(Math.atan2(dy, dx))) % 360);
        float sat = Math.min(1f, (float) Math.hypot(dx, dy) / r);
        // The value (brightness) is fixed at 1, so a touch replaces any darkness in the current
        // colour; in the library the lightness slider supplies it, but here that slider is a plain
        // view.
        int color = Color.HSVToColor(Color.alpha(mColor), new float[]{hue, sat, 1f});
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setColor(color, true);
                break;
            case MotionEvent.ACTION_UP:
                setColor(color, true);
                for (OnColorSelectedListener l : mSelectedListeners) {
                    l.onColorSelected(color);
                }
                break;
        }
        return true;
    }
}
