// Stand-in for the ez ads wrapper's interstitial control: there are no ads, so showing one only logs.
package com.google.android.gms.ads.ez;

import android.content.Context;
import android.util.Log;

public class EzAdControl {
    private static final EzAdControl INSTANCE = new EzAdControl();

    public static EzAdControl getInstance(Context context) {
        return INSTANCE;
    }

    public void showAds() {
        Log.d("EzAdControl", "showAds: no ad");
    }

    public void showAdsWithoutCapping() {
        Log.d("EzAdControl", "showAdsWithoutCapping: no ad");
    }
}
