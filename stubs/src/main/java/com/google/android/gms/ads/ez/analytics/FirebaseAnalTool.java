// Stand-in for the ez ads wrapper's analytics: events are only logged.
package com.google.android.gms.ads.ez.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalTool {
    private static final FirebaseAnalTool INSTANCE = new FirebaseAnalTool();

    public static FirebaseAnalTool getInstance(Context context) {
        return INSTANCE;
    }

    public void trackEvent(String category, String action) {
        Log.d("FirebaseAnalTool", category + ": " + action);
    }
}
