// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): shows the image with its crop window and crops it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    public enum Guidelines { ON }

    public enum RequestSizeOptions { NONE }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri mUri;

        CropResult(Uri uri) {
            mUri = uri;
        }

        public Uri getUri() {
            return mUri;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mOriginal;
    private Bitmap mBitmap;
    private int mDegrees;
    // The crop window in pixels of the shown (rotated) bitmap.
    private final Rect mCropRect = new Rect();
    private boolean mFixed;
    private int mRatioX = 1;
    private int mRatioY = 1;
    private boolean mAutoZoom = true;
    private OnSetImageUriCompleteListener mOnSetImageUriCompleteListener;
    private OnCropImageCompleteListener mOnCropImageCompleteListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public boolean isAutoZoomEnabled() {
        return mAutoZoom;
    }

    /**
     * Only stored: this stub never zooms, while the library zooms in as the crop window gets small
     * when this is on.
     */
    public void setAutoZoomEnabled(boolean autoZoom) {
        mAutoZoom = autoZoom;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        mOnSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mOnCropImageCompleteListener = listener;
    }

    // Decodes on the main thread's queue, so the result comes after the caller returns.
    public void setImageUriAsync(final Uri uri) {
        mHandler.post(() -> {
            Exception error = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                mOriginal = BitmapFactory.decodeStream(in);
                mDegrees = 0;
                show(mOriginal);
            } catch (Exception e) {
                error = e;
            }
            if (mOnSetImageUriCompleteListener != null) {
                mOnSetImageUriCompleteListener.onSetImageUriComplete(this, uri, error);
            }
        });
    }

    public Rect getCropRect() {
        return new Rect(mCropRect);
    }

    // null puts the window back to its default place.
    public void setCropRect(Rect rect) {
        if (rect == null) {
            resetCropRect();
        } else {
            mCropRect.set(rect);
            invalidate();
        }
    }

    public int getRotatedDegrees() {
        return mDegrees;
    }

    public void setRotatedDegrees(int degrees) {
        mDegrees = degrees;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        show(Bitmap.createBitmap(mOriginal, 0, 0, mOriginal.getWidth(), mOriginal.getHeight(), matrix, true));
    }

    public void setFixedAspectRatio(boolean fixed) {
        mFixed = fixed;
        resetCropRect();
    }

    public void setAspectRatio(int ratioX, int ratioY) {
        mRatioX = ratioX;
        mRatioY = ratioY;
        mFixed = true;
        resetCropRect();
    }

    /**
     * reqWidth, reqHeight and options are ignored, so the crop is saved at full size, unlike the
     * library, which resizes by them; a failed save is only logged and the listener still gets a
     * result holding saveUri, where the library's result carries the error.
     */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat format, final int quality,
                                      int reqWidth, int reqHeight, RequestSizeOptions options) {
        mHandler.post(() -> {
            Bitmap cropped = Bitmap.createBitmap(mBitmap, mCropRect.left, mCropRect.top,
                    mCropRect.width(), mCropRect.height());
            try (OutputStream out = new FileOutputStream(saveUri.getPath())) {
                cropped.compress(format, quality, out);
            } catch (Exception e) {
                Log.e("CropImageView", "saving the crop failed", e);
            }
            if (mOnCropImageCompleteListener != null) {
                mOnCropImageCompleteListener.onCropImageComplete(this, new CropResult(saveUri));
            }
        });
    }

    private void show(Bitmap bitmap) {
        mBitmap = bitmap;
        setImageBitmap(bitmap);
        resetCropRect();
    }

    // Free: the whole image. Fixed: the largest centred window of the ratio.
    private void resetCropRect() {
        if (mBitmap == null) {
            return;
        }
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        if (!mFixed) {
            mCropRect.set(0, 0, w, h);
        } else {
            int cw = w;
            int ch = Math.round(w * (float) mRatioY / mRatioX);
            if (ch > h) {
                ch = h;
                cw = Math.round(h * (float) mRatioX / mRatioY);
            }
            int left = (w - cw) / 2;
            int top = (h - ch) / 2;
            mCropRect.set(left, top, left + cw, top + ch);
        }
        invalidate();
    }

    /**
     * Only the window outline is drawn and no touch handling exists, so the window moves only
     * through setCropRect or a reset, while the library lets the user drag the window and draws
     * guidelines in it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            RectF window = new RectF(mCropRect);
            getImageMatrix().mapRect(window);
            window.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(window, mPaint);
        }
    }
}
