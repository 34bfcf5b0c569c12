/*
 * Supplies flip code 1, which AbstractFlipEvent reads through getFlipDirection.
 */
package com.syladex.editphoto.widget.stickerView;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
