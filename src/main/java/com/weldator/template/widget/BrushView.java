package com.weldator.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The brush cursor of the background removal screens, drawn `offset` px above the finger at
 * (centerx, centery): a circle of radius `width` for the erase/repair brushes, a cross for the magic
 * wand, nothing in NONE mode. The current stroke is traced in ERASE mode.
 */
public class BrushView extends View {
    public enum BRUSH_MODE { TARGET, ERASE, NONE }

    public float offset;
    public float centerx;
    public float centery;
    public float width;
    private BRUSH_MODE mode = BRUSH_MODE.NONE;
    private final Path lassoPath = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.RED);
    }

    public void setMode(BRUSH_MODE mode) {
        this.mode = mode;
        lassoPath.reset();
    }

    public void addLineToLessoLineDrawingPath(float x, float y) {
        if (lassoPath.isEmpty()) lassoPath.moveTo(x, y - offset);
        else lassoPath.lineTo(x, y - offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = centery - offset;
        if (mode == BRUSH_MODE.ERASE) {
            canvas.drawCircle(centerx, y, width, paint);
            canvas.drawPath(lassoPath, paint);
        } else if (mode == BRUSH_MODE.TARGET) {
            canvas.drawLine(centerx - width, y, centerx + width, y, paint);
            canvas.drawLine(centerx, y - width, centerx, y + width, paint);
        }
    }
}
