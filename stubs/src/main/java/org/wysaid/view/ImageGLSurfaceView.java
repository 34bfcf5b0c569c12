// Stand-in for gpuimage-plus (org.wysaid): shows the bitmap with its config applied (an ImageView here, not a GL surface).
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGENativeLibrary;

public class ImageGLSurfaceView extends ImageView {

    public enum DisplayMode { DISPLAY_ASPECT_FIT }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private Bitmap mSource;
    private Bitmap mResult;
    private String mConfig;
    private float mIntensity = 1f;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The "surface" exists once the view is attached, so the callback runs then.
    public void setSurfaceCreatedCallback(final OnSurfaceCreatedCallback callback) {
        post(callback::surfaceCreated);
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mSource = bm;
        render();
    }

    public void setFilterWithConfig(String config) {
        mConfig = config;
        render();
    }

    public void setFilterIntensity(float intensity) {
        mIntensity = intensity;
        render();
    }

    /**
     * The callback runs at once on the caller's thread, whereas the library calls it later from
     * its GL thread.
     */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(mResult);
    }

    public void release() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Each setter filters the whole bitmap at once on the calling thread; the library renders on
     * its GL thread instead.
     */
    private void render() {
        mResult = mSource == null ? null : CGENativeLibrary.filterImage_MultipleEffects(mSource, mConfig, mIntensity);
        super.setImageBitmap(mResult);
    }
}
