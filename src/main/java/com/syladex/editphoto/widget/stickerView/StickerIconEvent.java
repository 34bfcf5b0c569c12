/*
 * Three callbacks, one per touch phase (down, move, up), each receiving the StickerView and the
 * MotionEvent that triggered it.
 */
package com.syladex.editphoto.widget.stickerView;

import android.view.MotionEvent;

/**
 * Event Interface
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
