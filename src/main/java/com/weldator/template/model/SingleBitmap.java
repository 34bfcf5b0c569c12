/*
 * Keeps two bitmap references, crop and select, on one static instance shared by the whole
 * process; both start null.
 */
package com.weldator.template.model;

import android.graphics.Bitmap;

/** Hands bitmaps between the template editor and the crop / background removal screens. */
public class SingleBitmap {
    /**
     * Created eagerly and public, so the field and getInstance() reach the same object.
     */
    public static final SingleBitmap instance = new SingleBitmap();
    private Bitmap bitmapCrop;
    private Bitmap bitmapSelect;

    public static SingleBitmap getInstance() {
        return instance;
    }

    public Bitmap getBitmapCrop() {
        return bitmapCrop;
    }

    public void setBitmapCrop(Bitmap bitmapCrop) {
        this.bitmapCrop = bitmapCrop;
    }

    public Bitmap getBitmapSelect() {
        return bitmapSelect;
    }

    public void setBitmapSelect(Bitmap bitmapSelect) {
        this.bitmapSelect = bitmapSelect;
    }
}
