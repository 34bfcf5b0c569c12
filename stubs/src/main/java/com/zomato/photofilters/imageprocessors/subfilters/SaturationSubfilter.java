// Stand-in for Zomato photofilters (com.zomato.photofilters): moves each pixel from its grey (luma) by the saturation (1 = unchanged, 0 = grey).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float mLevel;

    public SaturationSubfilter(float level) {
        mLevel = level;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return PixelMath.eachPixel(inputImage, rgb -> {
            float grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
            for (int i = 0; i < 3; i++) {
                rgb[i] = grey + (rgb[i] - grey) * mLevel;
            }
        });
    }
}
