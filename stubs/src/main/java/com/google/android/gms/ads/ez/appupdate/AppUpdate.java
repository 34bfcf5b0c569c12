// Stand-in for the ez ads wrapper's store update check: there is no store, so no update is found.
package com.google.android.gms.ads.ez.appupdate;

import android.util.Log;

public class AppUpdate {
    private static final AppUpdate INSTANCE = new AppUpdate();

    public static AppUpdate getInstance() {
        return INSTANCE;
    }

    public void checkUpdateOnStore() {
        Log.d("AppUpdate", "checkUpdateOnStore: no store, no update");
    }
}
