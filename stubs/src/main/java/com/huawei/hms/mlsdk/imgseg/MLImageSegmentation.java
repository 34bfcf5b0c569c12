// Stand-in for Huawei ML Kit (com.huawei.hms.mlsdk): the segmentation result (the foreground image).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap mForeground;

    MLImageSegmentation(Bitmap foreground) {
        mForeground = foreground;
    }

    public Bitmap getForeground() {
        return mForeground;
    }
}
