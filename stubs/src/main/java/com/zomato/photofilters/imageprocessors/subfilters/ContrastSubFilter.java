// Stand-in for Zomato photofilters (com.zomato.photofilters): scales each channel's distance from mid-grey by the contrast (1 = unchanged).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final float mContrast;

    public ContrastSubFilter(float contrast) {
        mContrast = contrast;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return PixelMath.eachPixel(inputImage, rgb -> {
            for (int i = 0; i < 3; i++) {
                rgb[i] = (rgb[i] - 127.5f) * mContrast + 127.5f;
            }
        });
    }
}
