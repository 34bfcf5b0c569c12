/*
 * Keeps direct, typed references to the views of the activity_crop_2 layout: a banner ad, a
 * CropImageView, check and close icons, a RecyclerView, a reset label and an included toolbar.
 * Callers either inflate the layout through an inflate overload or pass an existing root to bind,
 * and both paths end in bind. bind finds each required id in turn and builds the instance through
 * the private constructor, so every binding it returns has all fields set. A missing view stops it
 * with a NullPointerException that names the id.
 */
package com.syladex.editphoto.databinding;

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

import com.syladex.editphoto.R;
import com.google.android.gms.ads.ez.BannerAd;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCrop2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAd adsBanner;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatImageView imCheck;

  @NonNull
  public final AppCompatImageView imClose;

  @NonNull
  public final RecyclerView rcvCrop;

  /**
   * The included toolbar is held as its own binding object rather than a View, so its inner views
   * are reached through it.
   */
  @NonNull
  public final ToolbarTitleBinding toolbar;

  @NonNull
  public final AppCompatTextView tvReset;

  private ActivityCrop2Binding(@NonNull ConstraintLayout rootView, @NonNull BannerAd adsBanner,
      @NonNull CropImageView cropImageView, @NonNull AppCompatImageView imCheck,
      @NonNull AppCompatImageView imClose, @NonNull RecyclerView rcvCrop,
      @NonNull ToolbarTitleBinding toolbar, @NonNull AppCompatTextView tvReset) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.cropImageView = cropImageView;
    this.imCheck = imCheck;
    this.imClose = imClose;
    this.rcvCrop = rcvCrop;
    this.toolbar = toolbar;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrop2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so LayoutInflater ignores the root's XML layout parameters
    // because it has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the layout root itself rather than
    // the parent. Attaching is then done by hand, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrop2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a lookup fails and breaks out of this labeled
    // block, id still holds the id that failed.
    missingId: {
      id = R.id.ads_banner;
      BannerAd adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.im_check;
      AppCompatImageView imCheck = rootView.findViewById(id);
      if (imCheck == null) {
        break missingId;
      }

      id = R.id.im_close;
      AppCompatImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.rcv_crop;
      RecyclerView rcvCrop = rootView.findViewById(id);
      if (rcvCrop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id is first fetched as a plain View and then wrapped by passing it to
      // ToolbarTitleBinding.bind.
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      id = R.id.tv_reset;
      AppCompatTextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityCrop2Binding((ConstraintLayout) rootView, adsBanner, cropImageView,
          imCheck, imClose, rcvCrop, binding_toolbar, tvReset);
    }
    // This is reached only through a break. getResourceName turns the int into a full name such as
    // com.syladex.editphoto:id/im_check. Checks run in field order, so if im_check and tv_reset
    // are both missing, only im_check is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
