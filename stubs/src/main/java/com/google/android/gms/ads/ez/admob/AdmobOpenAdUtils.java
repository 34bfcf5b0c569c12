// Stand-in for the ez ads wrapper's app-open ad: loads nothing and reports the failure to its listener.
package com.google.android.gms.ads.ez.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.ez.AdFactoryListener;

public class AdmobOpenAdUtils {
    private static final AdmobOpenAdUtils INSTANCE = new AdmobOpenAdUtils();
    private AdFactoryListener listener;

    public static AdmobOpenAdUtils getInstance(Activity activity) {
        return INSTANCE;
    }

    public AdmobOpenAdUtils setAdListener(AdFactoryListener listener) {
        this.listener = listener;
        return this;
    }

    // The load fails later on the main thread, as a network failure would.
    public void loadAd() {
        AdFactoryListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(l::onError);
    }

    public void showAdIfAvailable(boolean b) {
        if (listener != null) listener.onDisplayFaild();
    }
}
