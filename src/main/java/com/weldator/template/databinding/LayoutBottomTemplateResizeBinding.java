/*
 * Turns an inflated layout_bottom_template_resize layout into one object with a public field per
 * view. It holds two seek bars, sb_height and sb_width, each with title and value texts, along
 * with a close image, a remove-effect image and their containers. Callers reach an instance only
 * through bind, either directly or through the inflate overloads, which inflate without attaching,
 * attach by hand on request, and then bind. bind looks up eleven ids in order and either fills all
 * fields or throws, so a returned instance never has a missing view. getRoot gives back the view
 * that bind was called on.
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

public final class LayoutBottomTemplateResizeBinding implements ViewBinding {
  /**
   * The view bind was called on. Descendants found by id go into the public fields, and if an id
   * matched this view itself, a field can refer to it too.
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
  public final AppCompatSeekBar sbHeight;

  @NonNull
  public final AppCompatSeekBar sbWidth;

  @NonNull
  public final AppCompatTextView tvHeightTitle;

  @NonNull
  public final AppCompatTextView tvHeightValue;

  @NonNull
  public final AppCompatTextView tvWidthTitle;

  @NonNull
  public final AppCompatTextView tvWidthValue;

  private LayoutBottomTemplateResizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFunction, @NonNull CardView crvTitle,
      @NonNull ConstraintLayout ctrValue, @NonNull CircleImageView ivClose,
      @NonNull AppCompatImageView ivRemoveEffect, @NonNull AppCompatSeekBar sbHeight,
      @NonNull AppCompatSeekBar sbWidth, @NonNull AppCompatTextView tvHeightTitle,
      @NonNull AppCompatTextView tvHeightValue, @NonNull AppCompatTextView tvWidthTitle,
      @NonNull AppCompatTextView tvWidthValue) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.ivRemoveEffect = ivRemoveEffect;
    this.sbHeight = sbHeight;
    this.sbWidth = sbWidth;
    this.tvHeightTitle = tvHeightTitle;
    this.tvHeightValue = tvHeightValue;
    this.tvWidthTitle = tvWidthTitle;
    this.tvWidthValue = tvWidthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateResizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root attributes that need a parent, such as its width and
    // height, are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind must
    // search, not the parent. Attaching happens on the next lines instead. A true attachToParent
    // needs a non-null parent, because parent.addView is then called.
    View root = inflater.inflate(R.layout.layout_bottom_template_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateResizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block past the return. id is assigned before each
    // lookup, so the error code below knows which one failed. Only the first absent view in this
    // order is reported, and later ones are never looked up.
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

      id = R.id.sb_height;
      AppCompatSeekBar sbHeight = rootView.findViewById(id);
      if (sbHeight == null) {
        break missingId;
      }

      id = R.id.sb_width;
      AppCompatSeekBar sbWidth = rootView.findViewById(id);
      if (sbWidth == null) {
        break missingId;
      }

      id = R.id.tv_height_title;
      AppCompatTextView tvHeightTitle = rootView.findViewById(id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      AppCompatTextView tvHeightValue = rootView.findViewById(id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_width_title;
      AppCompatTextView tvWidthTitle = rootView.findViewById(id);
      if (tvWidthTitle == null) {
        break missingId;
      }

      id = R.id.tv_width_value;
      AppCompatTextView tvWidthValue = rootView.findViewById(id);
      if (tvWidthValue == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast then requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new LayoutBottomTemplateResizeBinding((ConstraintLayout) rootView, bottomFunction,
          crvTitle, ctrValue, ivClose, ivRemoveEffect, sbHeight, sbWidth, tvHeightTitle,
          tvHeightValue, tvWidthTitle, tvWidthValue);
    }
    // getResourceName maps the failed int id to package:type/entry text. For example, a missing
    // width seek bar yields a message ending in id/sb_width.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
