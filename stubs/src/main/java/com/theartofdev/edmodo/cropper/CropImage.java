// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the builder that starts a crop activity.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * The uri is ignored here, unlike the library, which hands it to the crop activity as the
     * image to crop.
     */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder();
    }

    public static final class ActivityBuilder {
        private final CropImageOptions mOptions = new CropImageOptions();

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            mOptions.guidelines = guidelines;
            return this;
        }

        // The options travel in a bundle, under the keys the crop activities read.
        public void start(Activity activity, Class<?> cls) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", mOptions);
            Intent intent = new Intent(activity, cls);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
