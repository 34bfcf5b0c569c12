/*
 * Holds typed references to the views of the activity_fit layout. inflate builds the view tree
 * from that layout and passes it to bind. bind looks up every required child by ID, then either
 * returns an instance holding them all or throws an exception naming the first one absent. The
 * root is a ConstraintLayout exposed through getRoot. The toolbar child is wrapped in a
 * ToolbarTitleBinding rather than held as a view. The constructor is private, so instances come
 * only from inflate or bind.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityFitBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout to match the cast in bind; callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAd adsBanner;

  @NonNull
  public final LinearLayout ctrRatio;

  @NonNull
  public final FrameLayout frmImage;

  @NonNull
  public final AppCompatImageView imCheck;

  @NonNull
  public final AppCompatImageView imClose;

  @NonNull
  public final AppCompatImageView imColor;

  @NonNull
  public final AppCompatImageView imFit;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final RecyclerView rcvCrop;

  /**
   * Holds the nested binding built from the view with ID toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarTitleBinding toolbar;

  @NonNull
  public final AppCompatTextView tvReset;

  private ActivityFitBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAd adsBanner,
      @NonNull LinearLayout ctrRatio, @NonNull FrameLayout frmImage,
      @NonNull AppCompatImageView imCheck, @NonNull AppCompatImageView imClose,
      @NonNull AppCompatImageView imColor, @NonNull AppCompatImageView imFit,
      @NonNull RecyclerView rcvColor, @NonNull RecyclerView rcvCrop,
      @NonNull ToolbarTitleBinding toolbar, @NonNull AppCompatTextView tvReset) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.ctrRatio = ctrRatio;
    this.frmImage = frmImage;
    this.imCheck = imCheck;
    this.imClose = imClose;
    this.imColor = imColor;
    this.imFit = imFit;
    this.rcvColor = rcvColor;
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
  public static ActivityFitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree comes back detached and the caller must place
    // getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only lends layout
    // parameters; the addView below does the attaching and needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, id holds the ID of the missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that view's ID, so only
    // the first missing view in this order is reported; e.g. if ads_banner is found but ctr_ratio
    // is not, the block exits holding R.id.ctr_ratio and nothing later is searched.
    missingId: {
      id = R.id.ads_banner;
      BannerAd adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.ctr_ratio;
      LinearLayout ctrRatio = rootView.findViewById(id);
      if (ctrRatio == null) {
        break missingId;
      }

      id = R.id.frm_image;
      FrameLayout frmImage = rootView.findViewById(id);
      if (frmImage == null) {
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

      id = R.id.im_color;
      AppCompatImageView imColor = rootView.findViewById(id);
      if (imColor == null) {
        break missingId;
      }

      id = R.id.im_fit;
      AppCompatImageView imFit = rootView.findViewById(id);
      if (imFit == null) {
        break missingId;
      }

      id = R.id.rcv_color;
      RecyclerView rcvColor = rootView.findViewById(id);
      if (rcvColor == null) {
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
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      id = R.id.tv_reset;
      AppCompatTextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the passed
      // root is not a ConstraintLayout, since only the children are null-checked.
      return new ActivityFitBinding((ConstraintLayout) rootView, adsBanner, ctrRatio, frmImage,
          imCheck, imClose, imColor, imFit, rcvColor, rcvCrop, binding_toolbar, tvReset);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, so the message ends in
    // e.g. id/ctr_ratio rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
