// Stand-in for Huawei ML Kit (com.huawei.hms.mlsdk): the image handed to an analyzer.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {
    private final Bitmap mBitmap;

    private MLFrame(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap);
    }

    public Bitmap readBitmap() {
        return mBitmap;
    }
}
