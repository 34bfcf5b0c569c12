// Stand-in for the ez ads wrapper's native ad listener.
package com.google.android.gms.ads.ez.listenner;

import android.widget.RelativeLayout;

public abstract class NativeAdListener {
    public abstract void onLoaded(RelativeLayout nativeAd);

    public abstract void onError();

    public void onPurchased(RelativeLayout nativeAd) {
    }
}
