/*
 * Supplies flip code 2, which AbstractFlipEvent reads through getFlipDirection.
 */
package com.syladex.editphoto.widget.stickerView;

public class FlipVerticallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        return 2;
    }
}
