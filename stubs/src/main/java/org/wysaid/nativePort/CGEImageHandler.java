// Stand-in for gpuimage-plus (org.wysaid): filters one bitmap with a config string, through CGENativeLibrary.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap mSource;
    private Bitmap mResult;
    private String mConfig;

    public void initWithBitmap(Bitmap bmp) {
        mSource = bmp;
        mResult = bmp;
    }

    public void setFilterWithConfig(String config) {
        mConfig = config;
    }

    public void processFilters() {
        mResult = CGENativeLibrary.filterImage_MultipleEffects(mSource, mConfig, 1f);
    }

    public Bitmap getResultBitmap() {
        return mResult;
    }
}
