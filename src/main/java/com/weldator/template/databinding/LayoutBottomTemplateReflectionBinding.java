/*
 * Binds the layout_bottom_template_reflection layout to typed fields. It holds two seek bars,
 * sb_gap and sb_opacity, each with its own title and value texts, plus the same close image,
 * remove-effect image and containers used by the opacity panel. Both inflate overloads inflate the
 * layout without attaching it, attach it by hand if asked, and then hand the root to bind. bind
 * checks eleven ids in a fixed order and either builds the instance from the views it found or
 * throws on the first one that is absent. Every field is final and set once, in the private
 * constructor, which only bind calls.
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

public final class LayoutBottomTemplateReflectionBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind. getRoot returns it, so it is the view to add to or remove
   * from a container, not one of the children.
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
  public final AppCompatSeekBar sbGap;

  @NonNull
  public final AppCompatSeekBar sbOpacity;

  @NonNull
  public final AppCompatTextView tvGapTitle;

  @NonNull
  public final AppCompatTextView tvGapValue;

  @NonNull
  public final AppCompatTextView tvOpacityTitle;

  @NonNull
  public final AppCompatTextView tvOpacityValue;

  private LayoutBottomTemplateReflectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFunction, @NonNull CardView crvTitle,
      @NonNull ConstraintLayout ctrValue, @NonNull CircleImageView ivClose,
      @NonNull AppCompatImageView ivRemoveEffect, @NonNull AppCompatSeekBar sbGap,
      @NonNull AppCompatSeekBar sbOpacity, @NonNull AppCompatTextView tvGapTitle,
      @NonNull AppCompatTextView tvGapValue, @NonNull AppCompatTextView tvOpacityTitle,
      @NonNull AppCompatTextView tvOpacityValue) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.ivRemoveEffect = ivRemoveEffect;
    this.sbGap = sbGap;
    this.sbOpacity = sbOpacity;
    this.tvGapTitle = tvGapTitle;
    this.tvGapValue = tvGapValue;
    this.tvOpacityTitle = tvOpacityTitle;
    this.tvOpacityValue = tvOpacityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateReflectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so root layout attributes that depend on a parent, such as
    // width and height, produce no layout parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateReflectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which is what
    // bind needs to search. The parent is still used to build layout parameters. attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_template_reflection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateReflectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each check breaks out of this block on the first null. This skips the constructor call and
    // reaches the code after the block, where id names the view that was not found. Views later in
    // the order are then not looked up at all.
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

      id = R.id.sb_gap;
      AppCompatSeekBar sbGap = rootView.findViewById(id);
      if (sbGap == null) {
        break missingId;
      }

      id = R.id.sb_opacity;
      AppCompatSeekBar sbOpacity = rootView.findViewById(id);
      if (sbOpacity == null) {
        break missingId;
      }

      id = R.id.tv_gap_title;
      AppCompatTextView tvGapTitle = rootView.findViewById(id);
      if (tvGapTitle == null) {
        break missingId;
      }

      id = R.id.tv_gap_value;
      AppCompatTextView tvGapValue = rootView.findViewById(id);
      if (tvGapValue == null) {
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

      // The root is cast only once all lookups have passed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new LayoutBottomTemplateReflectionBinding((ConstraintLayout) rootView, bottomFunction,
          crvTitle, ctrValue, ivClose, ivRemoveEffect, sbGap, sbOpacity, tvGapTitle, tvGapValue,
          tvOpacityTitle, tvOpacityValue);
    }
    // The resource name has the form package:type/entry. For example, a layout without the gap
    // value text gives a message ending in id/tv_gap_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
