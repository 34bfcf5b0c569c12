// Stand-in for Zomato photofilters (com.zomato.photofilters): the per-pixel loop the subfilters share.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

final class PixelMath {
    private PixelMath() {
    }

    interface Op {
        // rgb holds red, green and blue in 0..255; the result is clamped afterwards.
        void apply(float[] rgb);
    }

    // Changes the bitmap in place (it must be mutable) and returns it; alpha is kept.
    static Bitmap eachPixel(Bitmap bitmap, Op op) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgb[0] = (p >> 16) & 0xFF;
            rgb[1] = (p >> 8) & 0xFF;
            rgb[2] = p & 0xFF;
            op.apply(rgb);
            pixels[i] = (p & 0xFF000000) | (clamp(rgb[0]) << 16) | (clamp(rgb[1]) << 8) | clamp(rgb[2]);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : Math.min(Math.round(v), 255);
    }
}
