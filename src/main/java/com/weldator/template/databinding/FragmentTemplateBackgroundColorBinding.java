/*
 * Binds the fragment_template_background_color layout, whose root is a TouchEventInterceptorLayout
 * holding a color picker, alpha and lightness sliders and a color list. inflate loads the layout
 * and defers to bind. bind resolves the four views by id in a fixed order and throws
 * NullPointerException naming the first one missing. The root type differs from the other bindings
 * here, so getRoot returns TouchEventInterceptorLayout and bind casts to it.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.syladex.editphoto.widget.TouchEventInterceptorLayout;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public final class FragmentTemplateBackgroundColorBinding implements ViewBinding {
  /**
   * Declared with the custom root type so callers can use its methods through getRoot without
   * casting.
   */
  @NonNull
  private final TouchEventInterceptorLayout rootView;

  @NonNull
  public final AlphaSlider alphaSlider;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final LightnessSlider lightnessSlider;

  @NonNull
  public final RecyclerView rcvColor;

  private FragmentTemplateBackgroundColorBinding(
      @NonNull TouchEventInterceptorLayout rootView, @NonNull AlphaSlider alphaSlider,
      @NonNull ColorPickerView colorPickerView, @NonNull LightnessSlider lightnessSlider,
      @NonNull RecyclerView rcvColor) {
    this.rootView = rootView;
    this.alphaSlider = alphaSlider;
    this.colorPickerView = colorPickerView;
    this.lightnessSlider = lightnessSlider;
    this.rcvColor = rcvColor;
  }

  @Override
  @NonNull
  public TouchEventInterceptorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBackgroundColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_template_background_color, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBackgroundColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alphaSlider;
      AlphaSlider alphaSlider = rootView.findViewById(id);
      if (alphaSlider == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.lightnessSlider;
      // Each slider is a separate view found by its own id; this binding only hands out references
      // and does not connect the sliders to colorPickerView.
      LightnessSlider lightnessSlider = rootView.findViewById(id);
      if (lightnessSlider == null) {
        break missingId;
      }

      id = R.id.rcv_color;
      RecyclerView rcvColor = rootView.findViewById(id);
      if (rcvColor == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is of any other type, for example when
      // bind is given a view not inflated from this layout.
      return new FragmentTemplateBackgroundColorBinding((TouchEventInterceptorLayout) rootView,
          alphaSlider, colorPickerView, lightnessSlider, rcvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
