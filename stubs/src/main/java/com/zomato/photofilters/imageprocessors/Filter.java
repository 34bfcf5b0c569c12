// Stand-in for Zomato photofilters (com.zomato.photofilters): a named list of subfilters run in order (pure Java).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> mSubFilters = new ArrayList<>();
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addSubFilter(SubFilter subFilter) {
        mSubFilters.add(subFilter);
    }

    // Works on the given (mutable) bitmap and returns it; with no subfilters it is unchanged.
    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap outputImage = inputImage;
        for (SubFilter subFilter : mSubFilters) {
            outputImage = subFilter.process(outputImage);
        }
        return outputImage;
    }
}
