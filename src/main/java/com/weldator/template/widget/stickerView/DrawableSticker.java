/*
 * Keeps up to four bitmaps of one layer: the original, plus optional crop, filter and adjust
 * results that outside code sets. The class only picks which bitmap to show and blends the filter
 * by its strength. Size comes from the crop or the original. Every drawn bitmap is stretched to
 * that size through a shader, then drawn as a rounded rectangle with the sticker's alpha, the
 * colour tint for SQUARE, and an optional low-resolution blur. The blended filter bitmap is cached
 * and rebuilt only when the filter bitmap object or its strength changes.
 */
package com.weldator.template.widget.stickerView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.weldator.template.R;

/**
 * A bitmap layer (image, background, shape, sticker, object). It shows the adjusted bitmap, else the
 * filtered one at its strength, else the cropped one, else the original; a SQUARE is tinted with its colour.
 */
public class DrawableSticker extends Sticker {
    private final Resources resources;
    /**
     * Never null, because the constructor substitutes a 1×1 bitmap, so getWidth and getHeight can
     * always read it.
     */
    private Bitmap bitmapOriginal;
    /**
     * When set, this replaces the original as the base for size and for the filter blend.
     */
    private Bitmap bitmapCrop;
    private Bitmap bitmapFilter;
    /**
     * Takes precedence over every other bitmap whenever it is non-null.
     */
    private Bitmap bitmapAdjust;
    /**
     * Passed straight to Paint.setAlpha, so it is read as 0..255.
     */
    private int alpha = 255;
    /**
     * 0 turns the blur off; a value n shrinks the bitmap by a factor of n + 1 before it is drawn.
     */
    private int blurRadius;
    /**
     * Corner radius in layer pixels, used for both axes of drawRoundRect.
     */
    private int corners;
    /**
     * Parsed with Color.parseColor on every SQUARE draw, so it must be in a form that method
     * accepts, such as #RRGGBB.
     */
    private String color = "#FFFFFF";
    private String filterName;
    /**
     * Strength of bitmapFilter in percent; 100 or more shows the filter bitmap unmixed.
     */
    private int filterDegrees = 100;
    private AdjustModel adjustModel = new AdjustModel();
    /**
     * Reused for every draw, with its shader, colour filter and alpha replaced each time.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Cache of the blended bitmap and of the filter bitmap and strength it was made from.
     * bitmapFilter is compared by identity, so setting a new bitmap object invalidates the cache.
     */
    private Bitmap mixed;
    private Bitmap mixedFrom;
    private int mixedDegrees;

    public DrawableSticker(Context context, Drawable drawable) {
        this(context, toBitmap(drawable));
    }

    public DrawableSticker(Context context, Bitmap bitmap) {
        resources = context.getResources();
        // A null bitmap, for example from a null drawable, becomes a 1×1 transparent bitmap.
        bitmapOriginal = bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The filter name starts as the localized "original" string.
        filterName = context.getString(R.string.original);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // A BitmapDrawable's own bitmap object is used directly.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rendered at their intrinsic size; drawables without one report -1,
        // which Math.max turns into 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private Bitmap getBaseBitmap() {
        return bitmapCrop != null ? bitmapCrop : bitmapOriginal;
    }

    /**
     * The order is adjust, then the blended filter, then crop, then original; for example, with a
     * filter at 40 and no adjustment, the 40% blend is shown.
     */
    public Bitmap getCurrentBitmap() {
        if (bitmapAdjust != null) return bitmapAdjust;
        if (bitmapFilter != null) return getBitmapFilter();
        return getBaseBitmap();
    }

    @Override
    public int getWidth() {
        // Size ignores the filter and adjust bitmaps, which drawBitmap stretches to this size.
        return getBaseBitmap().getWidth();
    }

    @Override
    public int getHeight() {
        return getBaseBitmap().getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // SRC_IN keeps each pixel's alpha and replaces its colour, so a SQUARE shows as a flat
        // shape in color.
        drawBitmap(canvas, getType() == TYPE.SQUARE
                ? new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN) : null, alpha);
    }

    @Override
    protected void drawShadow(Canvas canvas) {
        // The shadow is the same shape filled with translucent black, further scaled by the
        // sticker's alpha.
        drawBitmap(canvas, new PorterDuffColorFilter(0x66000000, PorterDuff.Mode.SRC_IN), alpha);
    }

    private void drawBitmap(Canvas canvas, ColorFilter colorFilter, int alpha) {
        Bitmap src = getCurrentBitmap();
        // For example, blurRadius 3 on a 400×300 bitmap draws a 100×75 copy, which is filtered
        // back up to full size.
        if (blurRadius > 0) {
            // A blur by scaling down and drawing back up with filtering.
            src = Bitmap.createScaledBitmap(src, Math.max(1, src.getWidth() / (blurRadius + 1)),
                    Math.max(1, src.getHeight() / (blurRadius + 1)), true);
        }
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix local = new Matrix();
        // Maps the source onto the layer's width and height; for example, a 100×75 source on a
        // 400×300 layer is scaled by 4, so blurred or differently sized bitmaps fill the layer.
        local.setScale(getWidth() / (float) src.getWidth(), getHeight() / (float) src.getHeight());
        shader.setLocalMatrix(local);
        paint.setShader(shader);
        paint.setColorFilter(colorFilter);
        paint.setAlpha(alpha);
        // Corners of 0 give a plain rectangle.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), corners, corners, paint);
    }

    /** The layer as shown, for lists and previews. */
    public Drawable getDrawable() {
        // Builds a new drawable over the current bitmap on each call.
        return new BitmapDrawable(resources, getCurrentBitmap());
    }

    @Override
    public DrawableSticker copy() {
        // super.copy is a shallow clone, so the bitmaps and the blend cache are shared with the
        // copy; only the adjustment values and the paint get their own instances here.
        DrawableSticker sticker = (DrawableSticker) super.copy();
        // Without this, both stickers would share one AdjustModel and change each other's values.
        sticker.adjustModel = adjustModel.copy();
        sticker.paint = new Paint(paint);
        return sticker;
    }

    @Override
    public DrawableSticker setId(int id) {
        // Narrows the return type so chained setters keep DrawableSticker.
        return (DrawableSticker) super.setId(id);
    }

    @Override
    public DrawableSticker setLocked(boolean locked) {
        return (DrawableSticker) super.setLocked(locked);
    }

    @Override
    public DrawableSticker setType(TYPE type) {
        return (DrawableSticker) super.setType(type);
    }

    public Bitmap getBitmapOriginal() {
        return bitmapOriginal;
    }

    public Bitmap getBitmapCrop() {
        return bitmapCrop;
    }

    public void setBitmapCrop(Bitmap bitmapCrop) {
        this.bitmapCrop = bitmapCrop;
    }

    /** The filtered picture at filterDegrees percent over the unfiltered one (100 = filter only, 0 = none). */
    public Bitmap getBitmapFilter() {
        // Returns null when there is no filter, and the filter bitmap itself at a strength of 100
        // or above.
        if (bitmapFilter == null || filterDegrees >= 100) return bitmapFilter;
        if (mixed == null || mixedFrom != bitmapFilter || mixedDegrees != filterDegrees) {
            // The blend starts from a fresh copy of the base bitmap, and the filter is drawn over
            // it.
            mixed = getBaseBitmap().copy(Bitmap.Config.ARGB_8888, true);
            Paint mix = new Paint(Paint.FILTER_BITMAP_FLAG);
            // For example, filterDegrees 40 gives alpha 40 * 255 / 100 = 102; negative values
            // clamp to 0, which leaves the base unchanged.
            mix.setAlpha(Math.max(0, filterDegrees) * 255 / 100);
            // A null source rectangle with this destination stretches the filter bitmap to the
            // base size.
            new Canvas(mixed).drawBitmap(bitmapFilter, null, new Rect(0, 0, mixed.getWidth(), mixed.getHeight()), mix);
            mixedFrom = bitmapFilter;
            mixedDegrees = filterDegrees;
        }
        return mixed;
    }

    public void setBitmapFilter(Bitmap bitmapFilter) {
        this.bitmapFilter = bitmapFilter;
    }

    public Bitmap getBitmapAdjust() {
        return bitmapAdjust;
    }

    public void setBitmapAdjust(Bitmap bitmapAdjust) {
        this.bitmapAdjust = bitmapAdjust;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    public int getCorners() {
        return corners;
    }

    public void setCorners(int corners) {
        this.corners = corners;
    }

    public String getColor() {
        return color;
    }

    /** A null colour keeps the current one. */
    public DrawableSticker setColor(String color) {
        if (color != null) this.color = color;
        return this;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getFilterDegrees() {
        return filterDegrees;
    }

    public void setFilterDegrees(int filterDegrees) {
        // Takes effect on the next getBitmapFilter call, which rebuilds the blend because
        // mixedDegrees then differs.
        this.filterDegrees = filterDegrees;
    }

    public AdjustModel getAdjustModel() {
        return adjustModel;
    }

    public int getBrightness() {
        return adjustModel.brightness;
    }

    public void setBrightness(int brightness) {
        adjustModel.brightness = brightness;
    }

    public int getContrast() {
        return adjustModel.contrast;
    }

    public void setContrast(int contrast) {
        adjustModel.contrast = contrast;
    }

    public int getStaturation() {
        return adjustModel.staturation;
    }

    public void setStaturation(int staturation) {
        adjustModel.staturation = staturation;
    }

    public int getVibrance() {
        return adjustModel.vibrance;
    }

    public void setVibrance(int vibrance) {
        adjustModel.vibrance = vibrance;
    }

    public boolean hasAdjustment() {
        // True when any of the four values differs from 0; this reads only the values, not
        // bitmapAdjust.
        return adjustModel.brightness != 0 || adjustModel.contrast != 0
                || adjustModel.staturation != 0 || adjustModel.vibrance != 0;
    }

    public void resetAdjustment() {
        // Replaces the model with a new zeroed one; bitmapAdjust stays set, so the shown picture
        // does not change until that bitmap is replaced.
        adjustModel = new AdjustModel();
    }

    /** Brightness, contrast, saturation and vibrance, each -100..100 (0 = unchanged). */
    public static class AdjustModel implements Cloneable {
        /**
         * These are written directly by DrawableSticker's setters; the class itself has only
         * getters.
         */
        private int brightness;
        private int contrast;
        private int staturation;
        private int vibrance;

        public int getBrightness() {
            return brightness;
        }

        public int getContrast() {
            return contrast;
        }

        public int getStaturation() {
            return staturation;
        }

        public int getVibrance() {
            return vibrance;
        }

        /**
         * A shallow clone is enough because every field is an int.
         */
        AdjustModel copy() {
            try {
                return (AdjustModel) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
