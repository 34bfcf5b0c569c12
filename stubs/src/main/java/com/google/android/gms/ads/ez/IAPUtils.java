// Stand-in for the ez ads wrapper's in-app billing: no store, so the user is unpaid and purchases change nothing.
package com.google.android.gms.ads.ez;

import android.app.Activity;
import android.util.Log;

public class IAPUtils {
    private static final IAPUtils INSTANCE = new IAPUtils();
    private boolean premium = false;

    public static IAPUtils getInstance() {
        return INSTANCE;
    }

    public boolean isPremium() {
        return premium;
    }

    // For tests only: the app itself never makes the user paid.
    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void callSubcriptions(Activity activity, String productId) {
        Log.d("IAPUtils", "callSubcriptions " + productId + ": no billing, nothing bought");
    }

    // No store answers, so no subscription is known.
    public Subscription getSubcriptionById(String productId) {
        return null;
    }

    public interface Subscription {
        String getPrice();

        String getSubscriptionPeriod();
    }
}
