// Stand-in for Huawei ML Kit (com.huawei.hms.mlsdk): keeps the pixels unlike the border's average colour and makes the rest transparent.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    // A pixel whose red, green and blue together differ from the border colour by at most this is background.
    private static final int THRESHOLD = 96;

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        try {
            return new Task<>(new MLImageSegmentation(foreground(frame.readBitmap())), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }

    /** Holds nothing to release. */
    public void stop() {
    }

    private static Bitmap foreground(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        long r = 0;
        long g = 0;
        long b = 0;
        int n = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % w;
            int y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                r += (pixels[i] >> 16) & 0xFF;
                g += (pixels[i] >> 8) & 0xFF;
                b += pixels[i] & 0xFF;
                n++;
            }
        }
        int br = (int) (r / n);
        int bg = (int) (g / n);
        int bb = (int) (b / n);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int diff = Math.abs(((p >> 16) & 0xFF) - br) + Math.abs(((p >> 8) & 0xFF) - bg) + Math.abs((p & 0xFF) - bb);
            if (diff <= THRESHOLD) {
                pixels[i] = 0;
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
