package com.weldator.template.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A SeekBar over the zoom range MIN..MAX in steps of 0.01; setting `value` moves the bar and fires its listener. */
public class FloatSeekBar extends AppCompatSeekBar {
    private static final float MIN = 0.1f;
    private static final float MAX = 10f;

    public FloatSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(Math.round((MAX - MIN) * 100));
    }

    public float getValue() {
        return MIN + getProgress() / 100f;
    }

    public void setValue(float value) {
        setProgress(Math.round((value - MIN) * 100));
    }
}
