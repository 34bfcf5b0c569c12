/*
 * Exposes the views of the layout_bottom_template_corners layout as final, non-null fields: the
 * root ConstraintLayout plus eight children, among them the seek bar sbCorner and its title and
 * value text views. inflate produces the view tree, and bind maps IDs to fields in a fixed order.
 * bind fails with NullPointerException on the first ID it cannot find. Each binding refers to one
 * tree; calling bind again creates a new object over whatever tree is passed.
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

public final class LayoutBottomTemplateCornersBinding implements ViewBinding {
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
  public final AppCompatSeekBar sbCorner;

  @NonNull
  public final AppCompatTextView tvCornerTitle;

  @NonNull
  public final AppCompatTextView tvCornerValue;

  /**
   * Each view passed here was returned by findViewById and checked for null in bind.
   */
  private LayoutBottomTemplateCornersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFunction, @NonNull CardView crvTitle,
      @NonNull ConstraintLayout ctrValue, @NonNull CircleImageView ivClose,
      @NonNull AppCompatImageView ivRemoveEffect, @NonNull AppCompatSeekBar sbCorner,
      @NonNull AppCompatTextView tvCornerTitle, @NonNull AppCompatTextView tvCornerValue) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.ivRemoveEffect = ivRemoveEffect;
    this.sbCorner = sbCorner;
    this.tvCornerTitle = tvCornerTitle;
    this.tvCornerValue = tvCornerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, narrowed from the View declared by
    // ViewBinding to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateCornersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateCornersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's root even when a parent is given; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_bottom_template_corners, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent; a null one throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateCornersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Because each assignment to id comes before its lookup, the code after this block always sees
    // the ID of the lookup that returned null.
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

      id = R.id.sb_corner;
      // findViewById searches the whole subtree, including rootView, so a matching ID anywhere
      // under the root satisfies this step; a view of another class would throw ClassCastException
      // on assignment.
      AppCompatSeekBar sbCorner = rootView.findViewById(id);
      if (sbCorner == null) {
        break missingId;
      }

      id = R.id.tv_corner_title;
      AppCompatTextView tvCornerTitle = rootView.findViewById(id);
      if (tvCornerTitle == null) {
        break missingId;
      }

      id = R.id.tv_corner_value;
      AppCompatTextView tvCornerValue = rootView.findViewById(id);
      if (tvCornerValue == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast fails with ClassCastException for a root
      // other than a ConstraintLayout.
      return new LayoutBottomTemplateCornersBinding((ConstraintLayout) rootView, bottomFunction,
          crvTitle, ctrValue, ivClose, ivRemoveEffect, sbCorner, tvCornerTitle, tvCornerValue);
    }
    // For example, a tree without tv_corner_value passes seven lookups, and the thrown message
    // ends with the full resource name of tv_corner_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
