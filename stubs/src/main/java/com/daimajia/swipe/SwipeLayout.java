// Stand-in for daimajia SwipeLayout (com.daimajia.swipe): a plain FrameLayout (no swipe to reveal).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
