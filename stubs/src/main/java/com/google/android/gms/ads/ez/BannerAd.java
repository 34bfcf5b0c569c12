// Stand-in for the ez ads wrapper's banner view: an empty container that loads and shows nothing.
package com.google.android.gms.ads.ez;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerAd extends FrameLayout {
    public BannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
