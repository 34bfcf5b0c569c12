/*
 * Binds the bottom filter panel: a filter list, a seek bar with title and value text, a
 * remove-effect image, a close button and two inner containers. Inflation and binding follow one
 * path, from an inflate overload to bind. bind resolves the nine children in a fixed order and
 * builds the holder only when every one is found. A missing child ends in an exception naming its
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomTemplateFilterBinding implements ViewBinding {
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
  public final RecyclerView rcvFilter;

  @NonNull
  public final AppCompatSeekBar sbFilter;

  @NonNull
  public final AppCompatTextView tvFilterTitle;

  @NonNull
  public final AppCompatTextView tvFilterValue;

  /**
   * Private, so only bind creates instances; the parameter order must match the argument order in
   * the bind return statement.
   */
  private LayoutBottomTemplateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFunction, @NonNull CardView crvTitle,
      @NonNull ConstraintLayout ctrValue, @NonNull CircleImageView ivClose,
      @NonNull AppCompatImageView ivRemoveEffect, @NonNull RecyclerView rcvFilter,
      @NonNull AppCompatSeekBar sbFilter, @NonNull AppCompatTextView tvFilterTitle,
      @NonNull AppCompatTextView tvFilterValue) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.ivRemoveEffect = ivRemoveEffect;
    this.rcvFilter = rcvFilter;
    this.sbFilter = sbFilter;
    this.tvFilterTitle = tvFilterTitle;
    this.tvFilterValue = tvFilterValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below, and passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_template_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first absent view, with id left on that
    // view's id for the message below.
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

      id = R.id.rcv_filter;
      RecyclerView rcvFilter = rootView.findViewById(id);
      if (rcvFilter == null) {
        break missingId;
      }

      id = R.id.sb_filter;
      // If the view with id sb_filter is not an AppCompatSeekBar, the implicit cast in this
      // assignment throws ClassCastException, not the missing-view exception.
      AppCompatSeekBar sbFilter = rootView.findViewById(id);
      if (sbFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      AppCompatTextView tvFilterTitle = rootView.findViewById(id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_filter_value;
      AppCompatTextView tvFilterValue = rootView.findViewById(id);
      if (tvFilterValue == null) {
        break missingId;
      }

      // The root cast happens only after all nine views are found, so a root of the wrong type
      // fails here.
      return new LayoutBottomTemplateFilterBinding((ConstraintLayout) rootView, bottomFunction,
          crvTitle, ctrValue, ivClose, ivRemoveEffect, rcvFilter, sbFilter, tvFilterTitle,
          tvFilterValue);
    }
    // Builds the readable resource name of the first missing id; for example, if crv_title is
    // absent, the message names crv_title even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
