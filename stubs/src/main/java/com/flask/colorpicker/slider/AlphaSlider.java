// Stand-in for QuadFlask colorpicker (com.flask.colorpicker): the alpha slider, a plain view here.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AlphaSlider extends View {
    public AlphaSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
