package com.syladex.editphoto.puzzle.widget;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage layout: one area per photo, each a rectangle in fractions (0..1) of the view, plus the
 * padding and corner radius the areas are drawn with.
 */
public class PuzzleLayout {
    private final List<RectF> areas = new ArrayList<>();
    private float padding;
    private float radian;

    public PuzzleLayout(List<RectF> areas) {
        for (RectF area : areas) {
            this.areas.add(new RectF(area));
        }
    }

    public int getAreaCount() {
        return areas.size();
    }

    public RectF getArea(int index) {
        return areas.get(index);
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public float getRadian() {
        return radian;
    }

    public void setRadian(float radian) {
        this.radian = radian;
    }

    public Info generateInfo() {
        return new Info(areas, padding, radian);
    }

    /** What PuzzleLayoutParser needs to build an equal, independent layout. */
    public static class Info {
        final List<RectF> areas;
        final float padding;
        final float radian;

        Info(List<RectF> areas, float padding, float radian) {
            this.areas = areas;
            this.padding = padding;
            this.radian = radian;
        }
    }
}
