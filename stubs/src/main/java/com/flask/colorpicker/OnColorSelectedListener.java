// Stand-in for QuadFlask colorpicker (com.flask.colorpicker): told of the colour when the finger lifts.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
