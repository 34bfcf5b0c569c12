// Stand-in for QuadFlask colorpicker (com.flask.colorpicker): the lightness slider, a plain view here.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LightnessSlider extends View {
    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
