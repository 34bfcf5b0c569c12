// Stand-in for uCrop (com.yalantis.ucrop): the crop view; the image, turned by its angle, always covers a centred crop frame.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop's view, this one handles no touch gestures, so there is no pan or zoom; the crop is
 * always the centred frame that cropSize gives for the current angle.
 */
public class GestureCropImageView extends TransformImageView {
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFrame = new RectF();
    // 0 means the image's own ratio.
    private float mTargetAspectRatio;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        updateMatrix();
    }

    // The image always wraps the frame here, so this only redraws.
    public void setImageToWrapCropBounds() {
        updateMatrix();
    }

    // Nothing is animated here.
    public void cancelAllAnimations() {
    }

    public void cropAndSaveImage(final Bitmap.CompressFormat format, final int quality,
                                 final BitmapCropCallback callback) {
        // uCrop crops and saves in a background task; here the crop, the compression and the file
        // write all run on the main thread before the callback is called.
        mHandler.post(() -> {
            try {
                float[] size = cropSize();
                int cw = Math.round(size[0]);
                int ch = Math.round(size[1]);
                Bitmap out = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
                Matrix matrix = new Matrix();
                matrix.postTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
                matrix.postRotate(mAngle);
                matrix.postTranslate(cw / 2f, ch / 2f);
                new Canvas(out).drawBitmap(mBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                try (OutputStream os = new FileOutputStream(mOutputUri.getPath())) {
                    out.compress(format, quality, os);
                }
                callback.onBitmapCropped(mOutputUri, Math.round((mBitmap.getWidth() - cw) / 2f),
                        Math.round((mBitmap.getHeight() - ch) / 2f), cw, ch);
            } catch (Exception e) {
                callback.onCropFailure(e);
            }
        });
    }

    // The largest frame of the target ratio, in image pixels, that the turned image still covers.
    private float[] cropSize() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        float ratio = mTargetAspectRatio > 0 ? mTargetAspectRatio : w / h;
        double rad = Math.toRadians(mAngle);
        float c = (float) Math.abs(Math.cos(rad));
        float s = (float) Math.abs(Math.sin(rad));
        float fh = Math.min(w / (ratio * c + s), h / (ratio * s + c));
        return new float[]{ratio * fh, fh};
    }

    @Override
    protected void updateMatrix() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float[] size = cropSize();
        float viewW = getWidth() * 0.9f;
        float viewH = getHeight() * 0.9f;
        float scale = Math.min(viewW / size[0], viewH / size[1]);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mFrame.set(cx - size[0] * scale / 2, cy - size[1] * scale / 2, cx + size[0] * scale / 2, cy + size[1] * scale / 2);
        Matrix matrix = new Matrix();
        matrix.postTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
        matrix.postRotate(mAngle);
        matrix.postScale(scale, scale);
        matrix.postTranslate(cx, cy);
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawRect(mFrame, mFramePaint);
        }
    }
}
