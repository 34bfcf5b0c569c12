/*
 * Looks up the views of the layout_bottom_template_opacity layout once and keeps them as typed,
 * non-null references. The views are a close image, a remove-effect image, one seek bar with its
 * title and value texts, and the containers around them. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or call bind on a view they inflated
 * themselves. bind either returns an instance with every field set or throws, so code holding an
 * instance needs no null checks on its fields.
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

public final class LayoutBottomTemplateOpacityBinding implements ViewBinding {
  /**
   * Top view passed to bind, readable only through getRoot. The public fields are its descendants,
   * or the root itself if an id matches it, because findViewById also checks the view it is called
   * on.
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
  public final AppCompatSeekBar sbOpacity;

  @NonNull
  public final AppCompatTextView tvOpacityTitle;

  @NonNull
  public final AppCompatTextView tvOpacityValue;

  private LayoutBottomTemplateOpacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFunction, @NonNull CardView crvTitle,
      @NonNull ConstraintLayout ctrValue, @NonNull CircleImageView ivClose,
      @NonNull AppCompatImageView ivRemoveEffect, @NonNull AppCompatSeekBar sbOpacity,
      @NonNull AppCompatTextView tvOpacityTitle, @NonNull AppCompatTextView tvOpacityValue) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.ivRemoveEffect = ivRemoveEffect;
    this.sbOpacity = sbOpacity;
    this.tvOpacityTitle = tvOpacityTitle;
    this.tvOpacityValue = tvOpacityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateOpacityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root that need a parent, such as its width and
    // height, are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateOpacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the returned view is always the layout's own
    // root rather than the parent, and bind searches the right tree. The parent only supplies
    // layout parameters. When attachToParent is true, parent must not be null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.layout_bottom_template_opacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateOpacityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path
    // below, with id still holding the id that failed. Lookups run in field order, so when several
    // views are missing, only the first one is reported.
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

      id = R.id.sb_opacity;
      AppCompatSeekBar sbOpacity = rootView.findViewById(id);
      if (sbOpacity == null) {
        break missingId;
      }

      id = R.id.tv_opacity_title;
      AppCompatTextView tvOpacityTitle = rootView.findViewById(id);
      if (tvOpacityTitle == null) {
        break missingId;
      }

      id = R.id.tv_opacity_value;
      AppCompatTextView tvOpacityValue = rootView.findViewById(id);
      if (tvOpacityValue == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups have succeeded, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutBottomTemplateOpacityBinding((ConstraintLayout) rootView, bottomFunction,
          crvTitle, ctrValue, ivClose, ivRemoveEffect, sbOpacity, tvOpacityTitle, tvOpacityValue);
    }
    // getResourceName turns the int id back into package:type/entry form. For example, a missing
    // seek bar gives a message ending in id/sb_opacity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
