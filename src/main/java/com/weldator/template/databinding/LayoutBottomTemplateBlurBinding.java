/*
 * Gives typed access to the eight child views of the layout_bottom_template_blur layout, whose
 * root is a ConstraintLayout. inflate builds the tree and delegates to bind, which resolves each
 * child by ID and builds the binding through the private constructor. bind also works on a tree
 * inflated by other code. Each field is set once and the class holds no other state.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomTemplateBlurBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomFunction;

  @NonNull
  public final CardView crvTitle;

  @NonNull
  public final ConstraintLayout ctrValue;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRemoveEffect;

  @NonNull
  public final AppCompatSeekBar sbBlur;

  @NonNull
  public final AppCompatTextView tvBlurTitle;

  @NonNull
  public final AppCompatTextView tvBlurValue;

  /**
   * Fields are assigned once here and are final, so the binding keeps pointing at the same views
   * for its whole life.
   */
  private LayoutBottomTemplateBlurBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFunction, @NonNull CardView crvTitle,
      @NonNull ConstraintLayout ctrValue, @NonNull CircleImageView ivClose,
      @NonNull AppCompatImageView ivRemoveEffect, @NonNull AppCompatSeekBar sbBlur,
      @NonNull AppCompatTextView tvBlurTitle, @NonNull AppCompatTextView tvBlurValue) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.ivRemoveEffect = ivRemoveEffect;
    this.sbBlur = sbBlur;
    this.tvBlurTitle = tvBlurTitle;
    this.tvBlurValue = tvBlurValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root from
    // that parent, while the returned view is still the layout's root, not the parent.
    View root = inflater.inflate(R.layout.layout_bottom_template_blur, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateBlurBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomFunction;
      // findViewById checks rootView itself and then its descendants; assigning its result to a
      // typed local throws ClassCastException if a view with this ID has another class.
      ConstraintLayout bottomFunction = rootView.findViewById(id);
      if (bottomFunction == null) {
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

      id = R.id.iv_remove_effect;
      AppCompatImageView ivRemoveEffect = rootView.findViewById(id);
      if (ivRemoveEffect == null) {
        break missingId;
      }

      id = R.id.sb_blur;
      AppCompatSeekBar sbBlur = rootView.findViewById(id);
      if (sbBlur == null) {
        break missingId;
      }

      id = R.id.tv_blur_title;
      AppCompatTextView tvBlurTitle = rootView.findViewById(id);
      if (tvBlurTitle == null) {
        break missingId;
      }

      id = R.id.tv_blur_value;
      AppCompatTextView tvBlurValue = rootView.findViewById(id);
      if (tvBlurValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the root cast fails with
      // ClassCastException for a root that is not a ConstraintLayout.
      return new LayoutBottomTemplateBlurBinding((ConstraintLayout) rootView, bottomFunction,
          crvTitle, ctrValue, ivClose, ivRemoveEffect, sbBlur, tvBlurTitle, tvBlurValue);
    }
    // After any break, id holds the failed ID: with sb_blur absent, the five earlier lookups pass
    // and the message ends with the full resource name of sb_blur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
