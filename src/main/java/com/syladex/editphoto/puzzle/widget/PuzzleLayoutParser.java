package com.syladex.editphoto.puzzle.widget;

public final class PuzzleLayoutParser {
    private PuzzleLayoutParser() {
    }

    /** A new layout with copies of the areas, padding and radius the info was taken from. */
    public static PuzzleLayout parse(PuzzleLayout.Info info) {
        PuzzleLayout layout = new PuzzleLayout(info.areas);
        layout.setPadding(info.padding);
        layout.setRadian(info.radian);
        return layout;
    }
}
