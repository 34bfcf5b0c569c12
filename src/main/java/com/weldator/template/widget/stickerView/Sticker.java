package com.weldator.template.widget.stickerView;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A layer of the template editor, placed on the StickerView by its matrix. Setters return the sticker
 * so calls can be chained; subclasses narrow the return type.
 */
public abstract class Sticker implements Cloneable {
    public enum TYPE { TEXT, IMAGE, SQUARE, BACKGROUND, STICKER, OBJECT }

    private int id;
    private boolean locked;
    private TYPE type = TYPE.IMAGE;
    private boolean hasShadow;
    private float shadowDx;
    private float shadowDy;
    private boolean hasReflection;
    private int reflectGap;
    private int reflectAlpha = 50;
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the layer in its own coordinates (0..width, 0..height). */
    protected abstract void drawContent(Canvas canvas);

    /** Draws the shadow in the layer's coordinates, already moved by shadowDx/shadowDy. */
    protected void drawShadow(Canvas canvas) {
    }

    public void draw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, w / 2f, h / 2f);
        if (hasReflection) {
            // The mirror image sits under the layer, reflectGap % of its height away, at reflectAlpha %.
            int layer = canvas.saveLayerAlpha(null, reflectAlpha * 255 / 100);
            canvas.translate(0, 2 * h + h * reflectGap / 100f);
            canvas.scale(1, -1);
            drawContent(canvas);
            canvas.restoreToCount(layer);
        }
        if (hasShadow) {
            canvas.save();
            canvas.translate(shadowDx, shadowDy);
            drawShadow(canvas);
            canvas.restore();
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** True when the view point (x, y) falls on the layer. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }

    public PointF getMappedCenterPoint() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    /** The corners of the layer in view coordinates: x0,y0 … x3,y3 clockwise from top left. */
    public float[] getMappedBoundPoints() {
        float w = getWidth();
        float h = getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    /** A separate layer with the same state (used for undo snapshots and duplicates). */
    public Sticker copy() {
        try {
            Sticker sticker = (Sticker) super.clone();
            sticker.matrix = new Matrix(matrix);
            return sticker;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getId() {
        return id;
    }

    public Sticker setId(int id) {
        this.id = id;
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public Sticker setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public TYPE getType() {
        return type;
    }

    public Sticker setType(TYPE type) {
        this.type = type;
        return this;
    }

    public boolean isHasShadow() {
        return hasShadow;
    }

    public void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public boolean isHasReflection() {
        return hasReflection;
    }

    public void setHasReflection(boolean hasReflection) {
        this.hasReflection = hasReflection;
    }

    public int getReflectGap() {
        return reflectGap;
    }

    public void setReflectGap(int reflectGap) {
        this.reflectGap = reflectGap;
    }

    public int getReflectAlpha() {
        return reflectAlpha;
    }

    public void setReflectAlpha(int reflectAlpha) {
        this.reflectAlpha = reflectAlpha;
    }

    public void cleanReflection() {
        hasReflection = false;
        reflectGap = 0;
        reflectAlpha = 50;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
    }
}
