// Stand-in for the ez ads wrapper's remote config: no server, so each key gives the value set on this machine
// as the system property remote.config.<key>, or "" when none is set.
package com.google.android.gms.ads.ez.remote;

public class AppConfigs {
    public static String getString(String key) {
        return System.getProperty("remote.config." + key, "");
    }
}
