// Stand-in for QuadFlask colorpicker (com.flask.colorpicker): told of each colour while the wheel is dragged.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
