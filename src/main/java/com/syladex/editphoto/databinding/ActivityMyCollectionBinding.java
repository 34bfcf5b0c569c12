/*
 * Holds typed references to the views of the activity_my_collection layout: a ConstraintLayout
 * root with a BannerAd, an image view, a RecyclerView, a LinearLayout and a text view. inflate
 * builds the tree and passes it to bind, which checks every required child by ID and either
 * returns an instance holding them or throws an exception naming the first one absent.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.google.android.gms.ads.ez.BannerAd;

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAd adsBanner;

  @NonNull
  public final AppCompatImageView imBack;

  @NonNull
  public final RecyclerView rcvImage;

  /**
   * Here toolbar is a plain LinearLayout, not a nested binding, so views inside it appear only if
   * looked up separately below.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityMyCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAd adsBanner, @NonNull AppCompatImageView imBack,
      @NonNull RecyclerView rcvImage, @NonNull LinearLayout toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.imBack = imBack;
    this.rcvImage = rcvImage;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, id holds the ID of the missing view.
    int id;
    // Lookups stop at the first null; e.g. with im_back absent the block exits holding
    // R.id.im_back, and rcv_image is never searched.
    missingId: {
      id = R.id.ads_banner;
      BannerAd adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.im_back;
      AppCompatImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.rcv_image;
      RecyclerView rcvImage = rootView.findViewById(id);
      if (rcvImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMyCollectionBinding((ConstraintLayout) rootView, adsBanner, imBack,
          rcvImage, toolbar, tvTitle);
    }
    // The numeric ID is turned into its resource name, so the exception message reads like
    // ...:id/im_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
