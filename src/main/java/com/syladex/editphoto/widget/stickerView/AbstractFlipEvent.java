/*
 * Base for flip handles. Touch down and move do nothing, and on lift the current sticker is
 * flipped in the direction given by the subclass's bit flags.
 */
package com.syladex.editphoto.widget.stickerView;

import android.view.MotionEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    /** 1 = horizontal, 2 = vertical, 3 = both. */
    protected abstract int getFlipDirection();
}
