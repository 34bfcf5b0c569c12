/*
 * Binds the layout_bottom_template_color layout, rooted at a ConstraintLayout, to typed fields for
 * a ColorPickerView, an AlphaSlider, a LightnessSlider, a RecyclerView, a hex text view and
 * container views. Either inflate overload produces the tree and passes it to bind. bind finds the
 * eight children by ID and builds the immutable binding. Nothing in this class links the picker to
 * the sliders; the fields only give other code direct handles on them.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomTemplateColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlphaSlider alphaSlider;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final CardView crvTitle;

  @NonNull
  public final ConstraintLayout ctrValue;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final LightnessSlider lightnessSlider;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final AppCompatTextView tvColorHex;

  /**
   * Stores the views bind found; being private, it cannot receive a null or unchecked view from
   * other code.
   */
  private LayoutBottomTemplateColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaSlider alphaSlider, @NonNull ColorPickerView colorPickerView,
      @NonNull CardView crvTitle, @NonNull ConstraintLayout ctrValue,
      @NonNull CircleImageView ivClose, @NonNull LightnessSlider lightnessSlider,
      @NonNull RecyclerView rcvColor, @NonNull AppCompatTextView tvColorHex) {
    this.rootView = rootView;
    this.alphaSlider = alphaSlider;
    this.colorPickerView = colorPickerView;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.lightnessSlider = lightnessSlider;
    this.rcvColor = rcvColor;
    this.tvColorHex = tvColorHex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is neither attached nor given layout params
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is disabled, so the parent, when present, only informs layout params and the
    // returned view stays the layout's root for bind.
    View root = inflater.inflate(R.layout.layout_bottom_template_color, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateColorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the order of the fields, from alphaSlider to tvColorHex; id is updated before
    // each search so it names whichever one fails.
    missingId: {
      id = R.id.alphaSlider;
      // If a view with this ID exists but is not an AlphaSlider, the typed assignment throws
      // ClassCastException rather than breaking to the missing-ID path.
      AlphaSlider alphaSlider = rootView.findViewById(id);
      if (alphaSlider == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.crv_title;
      CardView crvTitle = rootView.findViewById(id);
      if (crvTitle == null) {
        break missingId;
      }

      id = R.id.ctr_value;
      ConstraintLayout ctrValue = rootView.findViewById(id);
      if (ctrValue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      CircleImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lightnessSlider;
      LightnessSlider lightnessSlider = rootView.findViewById(id);
      if (lightnessSlider == null) {
        break missingId;
      }

      id = R.id.rcv_color;
      RecyclerView rcvColor = rootView.findViewById(id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.tv_color_hex;
      AppCompatTextView tvColorHex = rootView.findViewById(id);
      if (tvColorHex == null) {
        break missingId;
      }

      // Built only when all eight views exist; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new LayoutBottomTemplateColorBinding((ConstraintLayout) rootView, alphaSlider,
          colorPickerView, crvTitle, ctrValue, ivClose, lightnessSlider, rcvColor, tvColorHex);
    }
    // Example: a tree lacking rcv_color passes six lookups, breaks at the seventh, and throws a
    // NullPointerException whose message ends with the full resource name of rcv_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
