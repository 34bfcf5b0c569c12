// Stand-in for Fast Android Networking (com.androidnetworking): told when a download ends.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
