// Stand-in for the ez ads wrapper's remote config: no remote values and no defaults set, so every key gives "".
package com.google.android.gms.ads.ez.remote;

public class AppConfigs {
    public static String getString(String key) {
        return "";
    }
}
