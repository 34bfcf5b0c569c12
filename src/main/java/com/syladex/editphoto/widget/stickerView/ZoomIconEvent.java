/*
 * Handle action for the scale-and-rotate corner. Each move passes the event to
 * zoomAndRotateCurrentSticker, and the lift reports that zooming finished.
 */
package com.syladex.editphoto.widget.stickerView;

import android.view.MotionEvent;

/** Dragging this handle scales and rotates the sticker around its centre. */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Zooming finished is reported only when a listener is set and a sticker is still current.
        if (stickerView.getOnStickerOperationListener() != null && stickerView.getCurrentSticker() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
