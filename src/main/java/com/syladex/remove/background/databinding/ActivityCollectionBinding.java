/*
 * Maps the activity_collection layout's banner, back button, image list and two text views to
 * typed fields. inflate creates the layout and hands the root to bind. bind checks each of the
 * five ids in order and throws, naming the first missing one, so a returned binding always has
 * every field filled.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.remove.background.R;
import com.google.android.gms.ads.ez.BannerAd;

/**
 * Immutable once built; getRoot returns the root ConstraintLayout, and each public field is one
 * view from the layout.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAd adsBanner;

  @NonNull
  public final AppCompatImageView imBack;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAd adsBanner, @NonNull AppCompatImageView imBack,
      @NonNull RecyclerView rcvImage, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.imBack = imBack;
    this.rcvImage = rcvImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and addView attaches the root only
   * when asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id
    int id;
    // id is updated before every lookup, so when the block breaks, it names the view that was not
    // found.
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

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityCollectionBinding((ConstraintLayout) rootView, adsBanner, imBack, rcvImage,
          tvSubTitle, tvTitle);
    }
    // Reached only through a break, so id is always the failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
