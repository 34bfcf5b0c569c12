// Stand-in for Fast Android Networking (com.androidnetworking): a download of a URL to a file, run by OkHttp.
package com.androidnetworking.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String mUrl;
    private final File mFile;

    ANRequest(DownloadBuilder builder) {
        mUrl = builder.mUrl;
        mFile = new File(builder.mDirPath, builder.mFileName);
    }

    // Runs on a worker thread; the listener is called on the main thread.
    public void startDownload(final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                mFile.getParentFile().mkdirs();
                try (InputStream in = open()) {
                    Files.copy(in, mFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                main.post(() -> listener.onError(new ANError(e)));
            }
        }).start();
    }

    // The Firebase storage stand-in hands out file:// URLs, which OkHttp can't fetch.
    private InputStream open() throws IOException {
        if ("file".equals(Uri.parse(mUrl).getScheme())) {
            return new FileInputStream(Uri.parse(mUrl).getPath());
        }
        Response response = CLIENT.newCall(new Request.Builder().url(mUrl).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            // Here a failed status reaches onError only as the message of the wrapped IOException;
            // the library's ANError also exposes the status code and body, which this stub's error
            // lacks.
            throw new IOException("HTTP " + response.code() + " for " + mUrl);
        }
        return response.body().byteStream();
    }

    public static class DownloadBuilder {
        private final String mUrl;
        private final String mDirPath;
        private final String mFileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            mUrl = url;
            mDirPath = dirPath;
            mFileName = fileName;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
