/*
 * Collects the views of the layout_bottom_template_shadow layout into one object with final,
 * non-null fields. It holds two seek bars, sb_horizontal and sb_vertical, each paired with title
 * and value texts, plus a close image, a remove-effect image and the surrounding containers. The
 * two inflate overloads inflate the layout without attaching it, attach it manually on request and
 * then call bind. Callers who inflated the layout themselves can call bind directly. bind searches
 * for eleven ids in a fixed order and returns an instance only if all of them are found, otherwise
 * it throws, naming the first one that was missing.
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

public final class LayoutBottomTemplateShadowBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot. Attach or detach this view, not a child, when
   * placing the panel in a container.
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
  public final AppCompatSeekBar sbHorizontal;

  @NonNull
  public final AppCompatSeekBar sbVertical;

  @NonNull
  public final AppCompatTextView tvHorizontalTitle;

  @NonNull
  public final AppCompatTextView tvHorizontalValue;

  @NonNull
  public final AppCompatTextView tvVerticalTitle;

  @NonNull
  public final AppCompatTextView tvVerticalValue;

  private LayoutBottomTemplateShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFunction, @NonNull CardView crvTitle,
      @NonNull ConstraintLayout ctrValue, @NonNull CircleImageView ivClose,
      @NonNull AppCompatImageView ivRemoveEffect, @NonNull AppCompatSeekBar sbHorizontal,
      @NonNull AppCompatSeekBar sbVertical, @NonNull AppCompatTextView tvHorizontalTitle,
      @NonNull AppCompatTextView tvHorizontalValue, @NonNull AppCompatTextView tvVerticalTitle,
      @NonNull AppCompatTextView tvVerticalValue) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.ivRemoveEffect = ivRemoveEffect;
    this.sbHorizontal = sbHorizontal;
    this.sbVertical = sbVertical;
    this.tvHorizontalTitle = tvHorizontalTitle;
    this.tvHorizontalValue = tvHorizontalValue;
    this.tvVerticalTitle = tvVerticalTitle;
    this.tvVerticalValue = tvVerticalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root attributes that depend on a parent, such as its width and
    // height, produce no layout parameters until the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root, which bind needs, rather than
    // the parent. The parent still supplies layout parameters. Setting attachToParent to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_template_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateShadowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // On the first null lookup, the break jumps to the code after this block, bypassing the
    // constructor. At that point id names the view that failed. Lookups after the failing one are
    // skipped, so only one missing view is reported per call.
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

      // The two seek bars and their four texts are looked up after the five views shared with the
      // other panels. If both groups are missing views, the message names the shared one.
      id = R.id.sb_horizontal;
      AppCompatSeekBar sbHorizontal = rootView.findViewById(id);
      if (sbHorizontal == null) {
        break missingId;
      }

      id = R.id.sb_vertical;
      AppCompatSeekBar sbVertical = rootView.findViewById(id);
      if (sbVertical == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_title;
      AppCompatTextView tvHorizontalTitle = rootView.findViewById(id);
      if (tvHorizontalTitle == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_value;
      AppCompatTextView tvHorizontalValue = rootView.findViewById(id);
      if (tvHorizontalValue == null) {
        break missingId;
      }

      id = R.id.tv_vertical_title;
      AppCompatTextView tvVerticalTitle = rootView.findViewById(id);
      if (tvVerticalTitle == null) {
        break missingId;
      }

      id = R.id.tv_vertical_value;
      AppCompatTextView tvVerticalValue = rootView.findViewById(id);
      if (tvVerticalValue == null) {
        break missingId;
      }

      // The cast runs only after all eleven views are found, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutBottomTemplateShadowBinding((ConstraintLayout) rootView, bottomFunction,
          crvTitle, ctrValue, ivClose, ivRemoveEffect, sbHorizontal, sbVertical, tvHorizontalTitle,
          tvHorizontalValue, tvVerticalTitle, tvVerticalValue);
    }
    // The message carries the resource name in package:type/entry form. For example, a missing
    // vertical value text gives a message ending in id/tv_vertical_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
