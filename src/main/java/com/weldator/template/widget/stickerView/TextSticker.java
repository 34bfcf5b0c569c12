/*
 * A Sticker that draws text in the box given by its ConfigValueText: width and height come from
 * the config (at least 1), and a StaticLayout wrapped to that width is drawn centred vertically in
 * the box. resizeText finds the largest text size that fits by binary search, and
 * resizeTextDrawable first rescales the box from the config's original size. The setters return
 * this for chaining but leave the text size as it is, so resizeText has to run again for new text,
 * font or alignment to be fitted.
 */
package com.weldator.template.widget.stickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.weldator.template.database.FirebaseManager;

/** A text layer: the text is fitted into the box of its ConfigValueText with the largest size that fits. */
public class TextSticker extends Sticker {
    private final Context context;
    private ConfigValueText configValue;
    /**
     * Holds the size chosen by resizeText; drawContent lays the text out at this paint's current
     * size.
     */
    private TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text;
    private String fontName = "";
    private int currentColor = Color.WHITE;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context, ConfigValueText configValue) {
        this.context = context;
        this.configValue = configValue;
        this.text = configValue.getText();
        textPaint.setColor(currentColor);
    }

    @Override
    public int getWidth() {
        // The lower bound of 1 keeps the box at least 1×1, so StickerView's divisions by getWidth
        // and the size search in resizeText work on a positive range.
        return Math.max(1, configValue.getWidthText());
    }

    @Override
    public int getHeight() {
        return Math.max(1, configValue.getHeightText());
    }

    /**
     * Sets the paint's size as a side effect; null text is laid out as an empty string.
     */
    private StaticLayout layout(float size) {
        textPaint.setTextSize(size);
        return StaticLayout.Builder.obtain(text == null ? "" : text, 0, text == null ? 0 : text.length(),
                textPaint, getWidth()).setAlignment(alignment).build();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        StaticLayout layout = layout(textPaint.getTextSize());
        canvas.save();
        // Example: a 100-high box and a 60-high layout shift the text down 20; a taller layout
        // gets a negative shift and overflows equally above and below.
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    /** Picks the largest text size whose layout fits the box. */
    public TextSticker resizeText() {
        // Searches sizes in [1, box height] until the range is under 0.5; low only moves up to
        // sizes that fit, so if none fits, size 1 is used.
        float low = 1;
        float high = getHeight();
        while (high - low > 0.5f) {
            float mid = (low + high) / 2;
            StaticLayout layout = layout(mid);
            // A size fits only if the total layout height and every line's width stay inside the
            // box.
            boolean fits = layout.getHeight() <= getHeight();
            for (int i = 0; fits && i < layout.getLineCount(); i++) {
                fits = layout.getLineWidth(i) <= getWidth();
            }
            if (fits) low = mid;
            else high = mid;
        }
        textPaint.setTextSize(low);
        return this;
    }

    /** Scales the box from its original size and fits the text again. */
    public void resizeTextDrawable(float widthRatio, float heightRatio) {
        // Scales from the original size, so repeated calls do not compound; the int cast
        // truncates, e.g. 151 × 0.5 = 75.5 becomes 75.
        configValue.setWidthText((int) (configValue.getWidthOriginal() * widthRatio));
        configValue.setHeightText((int) (configValue.getHeightOriginal() * heightRatio));
        resizeText();
    }

    public void setShadowLayer(float dx, float dy, String color) {
        setShadowDx(dx);
        setShadowDy(dy);
        // The blur radius is fixed at 4; Color.parseColor throws IllegalArgumentException for a
        // colour string it does not know.
        textPaint.setShadowLayer(4f, dx, dy, Color.parseColor(color));
    }

    public void cleanShadowLayer(String color) {
        // A radius of 0 clears the shadow, but the colour string is still parsed and can throw.
        textPaint.setShadowLayer(0f, 0f, 0f, Color.parseColor(color));
    }

    @Override
    public TextSticker copy() {
        TextSticker sticker = (TextSticker) super.copy();
        // The clone gets a new TextPaint built from this one, so later size, colour, typeface or
        // shadow changes on either paint don't reach the other; its config is set to
        // configValue.copy().
        sticker.textPaint = new TextPaint(textPaint);
        sticker.configValue = configValue.copy();
        return sticker;
    }

    @Override
    public TextSticker setId(int id) {
        // Covariant returns let chained calls keep the TextSticker type.
        return (TextSticker) super.setId(id);
    }

    @Override
    public TextSticker setLocked(boolean locked) {
        return (TextSticker) super.setLocked(locked);
    }

    @Override
    public TextSticker setType(TYPE type) {
        return (TextSticker) super.setType(type);
    }

    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getFontName() {
        return fontName;
    }

    /** name is a file in filesDir/font; a null or empty name keeps the current font. */
    public TextSticker setFont(String name) {
        if (name != null && !name.isEmpty()) {
            fontName = name;
            textPaint.setTypeface(FirebaseManager.INSTANCE.setTypefaceResource(context, name));
        }
        return this;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public TextSticker setTextColor(int color) {
        currentColor = color;
        textPaint.setColor(color);
        return this;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        // A null alignment is ignored and the current one is kept.
        if (alignment != null) this.alignment = alignment;
        return this;
    }

    public ConfigValueText getConfigValue() {
        return configValue;
    }
}
