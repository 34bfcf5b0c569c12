/*
 * Inflates or wraps the home layout and exposes its ten required child views to callers as typed
 * final fields. Callers either use an inflate overload, which inflates the layout and then hands
 * the root to bind, or call bind directly on a view tree they already hold. bind looks up each
 * child by ID in a fixed order and throws on the first one absent, so an instance exists only when
 * every field is non-null. The root itself is kept private and returned by getRoot.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syladex.remove.background.R;
import com.jetradarmobile.snowfall.SnowfallView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns the same ConstraintLayout
   * that bind cast from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctrCamera;

  @NonNull
  public final ConstraintLayout ctrCollage;

  @NonNull
  public final ConstraintLayout ctrCreative;

  @NonNull
  public final ConstraintLayout ctrPhoto;

  @NonNull
  public final AppCompatImageView imBanner;

  @NonNull
  public final LottieAnimationView ivPremium;

  @NonNull
  public final RelativeLayout lnAds;

  @NonNull
  public final SnowfallView snowfallView;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctrCamera,
      @NonNull ConstraintLayout ctrCollage, @NonNull ConstraintLayout ctrCreative,
      @NonNull ConstraintLayout ctrPhoto, @NonNull AppCompatImageView imBanner,
      @NonNull LottieAnimationView ivPremium, @NonNull RelativeLayout lnAds,
      @NonNull SnowfallView snowfallView, @NonNull ConstraintLayout tabLayout,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ctrCamera = ctrCamera;
    this.ctrCollage = ctrCollage;
    this.ctrCreative = ctrCreative;
    this.ctrPhoto = ctrPhoto;
    this.imBanner = imBanner;
    this.ivPremium = ivPremium;
    this.lnAds = lnAds;
    this.snowfallView = snowfallView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with a false flag leaves the inflated root detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind must search; a true flag is then honoured by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so a break leaves id naming exactly the view that
    // came back null. For example, if ctr_camera is found but ctr_collage is not, id still holds
    // R.id.ctr_collage when the exception is built below.
    missingId: {
      id = R.id.ctr_camera;
      ConstraintLayout ctrCamera = rootView.findViewById(id);
      if (ctrCamera == null) {
        break missingId;
      }

      id = R.id.ctr_collage;
      ConstraintLayout ctrCollage = rootView.findViewById(id);
      if (ctrCollage == null) {
        break missingId;
      }

      id = R.id.ctr_creative;
      ConstraintLayout ctrCreative = rootView.findViewById(id);
      if (ctrCreative == null) {
        break missingId;
      }

      id = R.id.ctr_photo;
      ConstraintLayout ctrPhoto = rootView.findViewById(id);
      if (ctrPhoto == null) {
        break missingId;
      }

      id = R.id.im_banner;
      AppCompatImageView imBanner = rootView.findViewById(id);
      if (imBanner == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      LottieAnimationView ivPremium = rootView.findViewById(id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ln_ads;
      RelativeLayout lnAds = rootView.findViewById(id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.snowfallView;
      SnowfallView snowfallView = rootView.findViewById(id);
      if (snowfallView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ConstraintLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast assumes the root is a ConstraintLayout, and any other
      // root type throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ctrCamera, ctrCollage,
          ctrCreative, ctrPhoto, imBanner, ivPremium, lnAds, snowfallView, tabLayout, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failing numeric ID back into its
    // resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
