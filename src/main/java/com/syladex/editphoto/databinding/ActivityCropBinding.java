/*
 * Binds the activity_crop layout, a uCrop-based cropping screen, to typed fields. These are the
 * UCropView, a horizontal progress wheel, an angle label, a reset label, check and close icons, a
 * RecyclerView, a banner ad and an included toolbar. Both inflate overloads end in bind, and bind
 * is the only path to the private constructor. bind checks nine ids one after another and fails
 * with a NullPointerException naming the first one it cannot find. Every returned binding
 * therefore holds a non-null reference in each field.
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
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAd adsBanner;

  @NonNull
  public final AppCompatImageView imCheck;

  @NonNull
  public final AppCompatImageView imClose;

  /**
   * The wheel control that sits beside tvAngle; what it drives is left to the activity that uses
   * this binding.
   */
  @NonNull
  public final HorizontalProgressWheelView progressWheelView;

  @NonNull
  public final RecyclerView rcvCrop;

  /**
   * Kept as a nested binding so the included toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarTitleBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAngle;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final UCropView ucropView;

  private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAd adsBanner,
      @NonNull AppCompatImageView imCheck, @NonNull AppCompatImageView imClose,
      @NonNull HorizontalProgressWheelView progressWheelView, @NonNull RecyclerView rcvCrop,
      @NonNull ToolbarTitleBinding toolbar, @NonNull AppCompatTextView tvAngle,
      @NonNull AppCompatTextView tvReset, @NonNull UCropView ucropView) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.imCheck = imCheck;
    this.imClose = imClose;
    this.progressWheelView = progressWheelView;
    this.rcvCrop = rcvCrop;
    this.toolbar = toolbar;
    this.tvAngle = tvAngle;
    this.tvReset = tvReset;
    this.ucropView = ucropView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent, so the root is neither attached nor
    // given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated root and not the parent. The root is
    // then added manually, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then looks the view up. A break leaves this block with id
    // pointing at the missing view, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.ads_banner;
      BannerAd adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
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

      id = R.id.progressWheelView;
      HorizontalProgressWheelView progressWheelView = rootView.findViewById(id);
      if (progressWheelView == null) {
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
      // Wrapping happens only after the toolbar View has been found, so ToolbarTitleBinding.bind
      // never receives null from this method.
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      id = R.id.tv_angle;
      AppCompatTextView tvAngle = rootView.findViewById(id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.ucrop_view;
      UCropView ucropView = rootView.findViewById(id);
      if (ucropView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to work; all nine lookups have already
      // passed at this point.
      return new ActivityCropBinding((ConstraintLayout) rootView, adsBanner, imCheck, imClose,
          progressWheelView, rcvCrop, binding_toolbar, tvAngle, tvReset, ucropView);
    }
    // Only the first missing id in lookup order is reported. For example, with progressWheelView
    // and ucrop_view both absent, the message names progressWheelView, because that one is checked
    // fifth and ucrop_view last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
