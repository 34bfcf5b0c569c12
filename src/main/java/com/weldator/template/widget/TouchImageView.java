package com.weldator.template.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that is fitted into the view and, while panning is on, moved with one finger and zoomed with
 * two. currentZoom is image pixels per bitmap pixel and transForm the image's top left corner, so a touch
 * at (x, y) is bitmap pixel ((x - transForm.x) / currentZoom, (y - transForm.y) / currentZoom).
 */
public class TouchImageView extends AppCompatImageView {
    private final Matrix imageMatrix = new Matrix();
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private boolean pan;
    private boolean fitted;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view up for zoom and pan and fits the current image into it. */
    public void sharedConstructing(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
        fitted = false;
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        if (fitted || scaleDetector == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        float scale = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2,
                (getHeight() - d.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(imageMatrix);
        fitted = true;
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    /** Zooms to `zoom` image pixels per bitmap pixel around the view's centre. */
    public void setZoomFloat(float zoom) {
        if (getDrawable() == null || zoom <= 0) return;
        float factor = zoom / getCurrentZoom();
        imageMatrix.postScale(factor, factor, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(imageMatrix);
    }

    public float getCurrentZoom() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public PointF getTransForm() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pan || scaleDetector == null) return true;
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(imageMatrix);
                }
                last.set(event.getX(), event.getY());
                break;
        }
        return true;
    }
}
