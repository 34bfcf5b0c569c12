/*
 * Hands each touch event to the children first, then asks all ancestors not to intercept the rest
 * of the gesture. An exception during dispatch is printed, and the event is reported as unhandled.
 */
package com.syladex.editphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TouchEventInterceptorLayout extends FrameLayout {

    public TouchEventInterceptorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            boolean value = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
