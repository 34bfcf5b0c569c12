/*
 * Holds final, non-null references to the root ConstraintLayout of layout_bottom_template_border
 * and to eight views inside it. Calls flow one way: inflate creates the tree, bind locates the
 * children by ID, and the private constructor stores them. bind stops at the first ID it cannot
 * find and throws, so a binding is never built from a partial tree.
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

public final class LayoutBottomTemplateBorderBinding implements ViewBinding {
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
  public final AppCompatSeekBar sbThickness;

  @NonNull
  public final AppCompatTextView tvThicknessTitle;

  @NonNull
  public final AppCompatTextView tvThicknessValue;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private LayoutBottomTemplateBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFunction, @NonNull CardView crvTitle,
      @NonNull ConstraintLayout ctrValue, @NonNull CircleImageView ivClose,
      @NonNull AppCompatImageView ivRemoveEffect, @NonNull AppCompatSeekBar sbThickness,
      @NonNull AppCompatTextView tvThicknessTitle, @NonNull AppCompatTextView tvThicknessValue) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.ivRemoveEffect = ivRemoveEffect;
    this.sbThickness = sbThickness;
    this.tvThicknessTitle = tvThicknessTitle;
    this.tvThicknessValue = tvThicknessValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false; the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach so that it returns the layout root itself; with attach true
    // it would return the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.layout_bottom_template_border, parent, false);
    // With a parent given and attachToParent true, the root is added after the parent's existing
    // children; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateBorderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block ends either in a return or in a break, so the code after it runs only on a
    // break and always finds a missing ID in id.
    missingId: {
      id = R.id.bottomFunction;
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

      // Lookups run in a fixed order, so when several views are absent only the first is reported;
      // if both sb_thickness and tv_thickness_value are missing, the message names sb_thickness.
      id = R.id.sb_thickness;
      AppCompatSeekBar sbThickness = rootView.findViewById(id);
      if (sbThickness == null) {
        break missingId;
      }

      id = R.id.tv_thickness_title;
      AppCompatTextView tvThicknessTitle = rootView.findViewById(id);
      if (tvThicknessTitle == null) {
        break missingId;
      }

      id = R.id.tv_thickness_value;
      AppCompatTextView tvThicknessValue = rootView.findViewById(id);
      if (tvThicknessValue == null) {
        break missingId;
      }

      return new LayoutBottomTemplateBorderBinding((ConstraintLayout) rootView, bottomFunction,
          crvTitle, ctrValue, ivClose, ivRemoveEffect, sbThickness, tvThicknessTitle,
          tvThicknessValue);
    }
    // The message joins the fixed prefix with the full name, in package:id/entry form, of the ID
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
