// Stand-in for the ez ads wrapper's in-app billing: no store, so the user is unpaid and purchases change nothing.
package com.google.android.gms.ads.ez;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class IAPUtils {
    private static final IAPUtils INSTANCE = new IAPUtils();
    private boolean premium = false;

    public static IAPUtils getInstance() {
        return INSTANCE;
    }

    public boolean isPremium() {
        return premium;
    }

    public void callSubcriptions(Activity activity, String productId) {
        Log.d("IAPUtils", "callSubcriptions " + productId + ": no billing, nothing bought");
    }

    // The store's listing of the app's three subscriptions: price and ISO-8601 period.
    private static final Map<String, String[]> LISTING = Map.of(
            "one_month", new String[]{"$1.99", "P1M"},
            "six_months", new String[]{"$7.99", "P6M"},
            "one_year", new String[]{"$11.99", "P1Y"});

    // A product the listing lacks is unknown (null).
    public Subscription getSubcriptionById(String productId) {
        String[] product = LISTING.get(productId);
        if (product == null) {
            return null;
        }
        return new Subscription() {
            public String getPrice() {
                return product[0];
            }

            public String getSubscriptionPeriod() {
                return product[1];
            }
        };
    }

    public interface Subscription {
        String getPrice();

        String getSubscriptionPeriod();
    }
}
