// Stand-in for uCrop (com.yalantis.ucrop): the overlay above the crop view (the frame is drawn by GestureCropImageView).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
