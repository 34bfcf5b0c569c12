/*
 * Binds the `activity_premium` layout to typed fields. inflate creates the view tree and hands it
 * to bind, which looks up each required view by id and builds the binding only if all eight are
 * present. Otherwise bind throws, naming the first missing id.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the inflated root to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final RelativeLayout rnPremium2;

  @NonNull
  public final RelativeLayout rnPremium3;

  @NonNull
  public final AppCompatTextView tvPremium1;

  @NonNull
  public final AppCompatTextView tvPremium2;

  @NonNull
  public final AppCompatTextView tvPremium3;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPremium, @NonNull RelativeLayout rnPremium2,
      @NonNull RelativeLayout rnPremium3, @NonNull AppCompatTextView tvPremium1,
      @NonNull AppCompatTextView tvPremium2, @NonNull AppCompatTextView tvPremium3) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.ivBack = ivBack;
    this.ivPremium = ivPremium;
    this.rnPremium2 = rnPremium2;
    this.rnPremium3 = rnPremium3;
    this.tvPremium1 = tvPremium1;
    this.tvPremium2 = tvPremium2;
    this.tvPremium3 = tvPremium3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself when asked. This means
    // `parent` must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets `id` before searching, so breaking out of this labelled block leaves `id`
    // holding the first view that was not found. findViewById also checks rootView itself.
    missingId: {
      id = R.id.horizontalScrollView;
      // The generic findViewById result is cast to the declared type on assignment. A view with
      // this id but another class throws ClassCastException here, not a missing-view error.
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      AppCompatImageView ivPremium = rootView.findViewById(id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.rn_premium_2;
      RelativeLayout rnPremium2 = rootView.findViewById(id);
      if (rnPremium2 == null) {
        break missingId;
      }

      id = R.id.rn_premium_3;
      RelativeLayout rnPremium3 = rootView.findViewById(id);
      if (rnPremium3 == null) {
        break missingId;
      }

      id = R.id.tv_premium_1;
      AppCompatTextView tvPremium1 = rootView.findViewById(id);
      if (tvPremium1 == null) {
        break missingId;
      }

      id = R.id.tv_premium_2;
      AppCompatTextView tvPremium2 = rootView.findViewById(id);
      if (tvPremium2 == null) {
        break missingId;
      }

      id = R.id.tv_premium_3;
      AppCompatTextView tvPremium3 = rootView.findViewById(id);
      if (tvPremium3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout fails at
      // this cast.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, horizontalScrollView, ivBack,
          ivPremium, rnPremium2, rnPremium3, tvPremium1, tvPremium2, tvPremium3);
    }
    // Turns the numeric id into its resource name, such as `package:id/iv_back`, so the message
    // names the view. This requires the id to exist in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
