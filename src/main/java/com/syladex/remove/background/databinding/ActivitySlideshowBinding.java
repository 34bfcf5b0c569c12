/*
 * Binds the activity_slideshow layout: back, delete, share and upload icons plus a ViewPager2. A
 * caller inflates through either inflate overload or calls bind on an existing root. bind checks
 * the five views in a fixed order and throws for the first one it cannot find. Only after all five
 * are found does it build the immutable holder.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syladex.remove.background.R;

public final class ActivitySlideshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imBack;

  @NonNull
  public final AppCompatImageView imDelete;

  @NonNull
  public final AppCompatImageView imShare;

  @NonNull
  public final AppCompatImageView imUpload;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind, which has already null-checked each argument, creates instances.
   */
  private ActivitySlideshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imBack, @NonNull AppCompatImageView imDelete,
      @NonNull AppCompatImageView imShare, @NonNull AppCompatImageView imUpload,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.imDelete = imDelete;
    this.imShare = imShare;
    this.imUpload = imUpload;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that only when asked, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideshowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order back, delete, share, upload, pager; if several are missing, only
      // the first of these is reported.
      id = R.id.im_back;
      AppCompatImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_delete;
      AppCompatImageView imDelete = rootView.findViewById(id);
      if (imDelete == null) {
        break missingId;
      }

      id = R.id.im_share;
      AppCompatImageView imShare = rootView.findViewById(id);
      if (imShare == null) {
        break missingId;
      }

      id = R.id.im_upload;
      AppCompatImageView imUpload = rootView.findViewById(id);
      if (imUpload == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new ActivitySlideshowBinding((ConstraintLayout) rootView, imBack, imDelete, imShare,
          imUpload, viewPager);
    }
    // For example, a missing viewPager leaves id at R.id.viewPager, and the message ends with its
    // package:id/viewPager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
