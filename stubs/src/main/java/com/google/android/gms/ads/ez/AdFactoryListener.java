// Stand-in for the ez ads wrapper's full-screen ad listener.
package com.google.android.gms.ads.ez;

public interface AdFactoryListener {
    void onLoaded();

    void onError();

    default void onDisplayFaild() {
    }

    default void onClosed() {
    }
}
