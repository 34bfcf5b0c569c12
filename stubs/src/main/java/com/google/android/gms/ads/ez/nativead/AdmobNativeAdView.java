// Stand-in for the ez ads wrapper's native ad: loads nothing and reports the failure to its listener.
package com.google.android.gms.ads.ez.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.ez.listenner.NativeAdListener;

public class AdmobNativeAdView {
    public static void getNativeAd(Context context, int layoutRes, NativeAdListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onError);
    }
}
