// Stand-in for Zomato photofilters (com.zomato.photofilters): adds the brightness to red, green and blue.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int mBrightness;

    public BrightnessSubFilter(int brightness) {
        mBrightness = brightness;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return PixelMath.eachPixel(inputImage, rgb -> {
            for (int i = 0; i < 3; i++) {
                rgb[i] += mBrightness;
            }
        });
    }
}
