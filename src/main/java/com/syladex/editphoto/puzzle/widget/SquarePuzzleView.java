/*
 * Measures with the width spec for both sides, so the view comes out square unless an aspect ratio
 * set on PuzzleView then trims it.
 */
package com.syladex.editphoto.puzzle.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A PuzzleView as tall as it is wide. */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
