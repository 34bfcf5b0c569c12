/*
 * Holds a text sticker's string and its current box size, together with the size it was created
 * with, which cannot change. copy returns a shallow clone, which is enough because every field is
 * a String or an int.
 */
package com.weldator.template.widget.stickerView;

/** The text of a TextSticker and the box it is fitted into; the original size is the box it was made with. */
public class ConfigValueText implements Cloneable {
    private String text;
    private int widthText;
    private int heightText;
    /**
     * Set only by the constructor, so later setWidthText or setHeightText calls leave the first
     * size here.
     */
    private final int widthOriginal;
    private final int heightOriginal;

    public ConfigValueText(String text, int width, int height) {
        this.text = text;
        this.widthText = width;
        this.heightText = height;
        this.widthOriginal = width;
        this.heightOriginal = height;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getWidthText() {
        return widthText;
    }

    public void setWidthText(int widthText) {
        this.widthText = widthText;
    }

    public int getHeightText() {
        return heightText;
    }

    public void setHeightText(int heightText) {
        this.heightText = heightText;
    }

    public int getWidthOriginal() {
        return widthOriginal;
    }

    public int getHeightOriginal() {
        return heightOriginal;
    }

    /**
     * This is package-private. clone cannot throw here because the class implements Cloneable,
     * which is why the catch only wraps the exception in an AssertionError.
     */
    ConfigValueText copy() {
        try {
            return (ConfigValueText) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
