// Stand-in for uCrop (com.yalantis.ucrop): an image view that loads a Uri and turns the image.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {

    /**
     * onScale is never called here, since this view has no zoom.
     */
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected TransformImageListener mListener;
    protected Bitmap mBitmap;
    protected Uri mOutputUri;
    protected float mAngle;

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mListener = listener;
    }

    // Decodes on the main thread's queue, so the listener hears of it after the caller returns.
    public void setImageUri(final Uri imageUri, Uri outputUri) throws Exception {
        mOutputUri = outputUri;
        // uCrop decodes in a background task and scales large images down; here the image is
        // decoded at full size on the main thread.
        mHandler.post(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                mBitmap = BitmapFactory.decodeStream(in);
                mAngle = 0;
                setImageBitmap(mBitmap);
                updateMatrix();
                if (mListener != null) {
                    mListener.onLoadComplete();
                }
            } catch (Exception e) {
                if (mListener != null) {
                    mListener.onLoadFailure(e);
                }
            }
        });
    }

    public float getCurrentAngle() {
        return mAngle;
    }

    public void postRotate(float deltaAngle) {
        mAngle += deltaAngle;
        updateMatrix();
        if (mListener != null) {
            mListener.onRotate(mAngle);
        }
    }

    protected void updateMatrix() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }
}
