package com.syladex.editphoto.puzzle.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** One photo of a collage: its drawable, where it is drawn (matrix) and the layout area it fills. */
public class PuzzlePiece {
    private Drawable drawable;
    private final Matrix matrix = new Matrix();
    final int area;

    PuzzlePiece(Drawable drawable, int area) {
        this.drawable = drawable;
        this.area = area;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    Matrix getMatrix() {
        return matrix;
    }

    /** The drawable's rectangle as drawn. */
    RectF bounds() {
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** Centre crop: scaled and centred so the drawable just covers the area. */
    void fill(RectF area) {
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float scale = Math.max(area.width() / width, area.height() / height);
        matrix.setScale(scale, scale);
        matrix.postTranslate(area.centerX() - width * scale / 2, area.centerY() - height * scale / 2);
    }

    /** Scales up and moves the drawable, as little as needed, so that no part of the area is left bare. */
    void cover(RectF area) {
        RectF rect = bounds();
        float scale = Math.max(area.width() / rect.width(), area.height() / rect.height());
        if (scale > 1) {
            matrix.postScale(scale, scale, rect.centerX(), rect.centerY());
            rect = bounds();
        }
        float dx = rect.left > area.left ? area.left - rect.left : Math.max(0, area.right - rect.right);
        float dy = rect.top > area.top ? area.top - rect.top : Math.max(0, area.bottom - rect.bottom);
        matrix.postTranslate(dx, dy);
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
