/*
 * Supplies flip code 3, which AbstractFlipEvent reads through getFlipDirection.
 */
package com.syladex.editphoto.widget.stickerView;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        return 3;
    }
}
