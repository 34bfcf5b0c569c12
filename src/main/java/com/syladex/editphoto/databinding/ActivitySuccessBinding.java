/*
 * Gives typed access to the fourteen views of the activity_success layout: buttons, cards, a
 * FrameLayout, image views and text views. Either inflate overload builds the tree and hands its
 * root to bind, which checks each id in a fixed order and calls the private constructor only when
 * all are present. The first missing id stops the search and is reported by name in a
 * NullPointerException, so no field of a built instance is null. getRoot returns the outer
 * ConstraintLayout.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySuccessBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the ConstraintLayout that the layout's top
   * element must be for bind's cast to pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenCreations;

  @NonNull
  public final AppCompatButton btnSetWallpaper;

  @NonNull
  public final CardView crvTitle;

  @NonNull
  public final CardView crvToolbar;

  @NonNull
  public final FrameLayout frnAds;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Typed as RoundedImageView, so the layout must use that class under iv_success or bind fails on
   * this lookup.
   */
  @NonNull
  public final RoundedImageView ivSuccess;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final AppCompatTextView tvPath;

  @NonNull
  public final AppCompatTextView tvSetWallpaper;

  @NonNull
  public final AppCompatTextView tvSuccess1;

  @NonNull
  public final AppCompatTextView tvSuccess2;

  /**
   * Private, so instances exist only after bind has found every view; each field is final and set
   * once here.
   */
  private ActivitySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenCreations, @NonNull AppCompatButton btnSetWallpaper,
      @NonNull CardView crvTitle, @NonNull CardView crvToolbar, @NonNull FrameLayout frnAds,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivShare, @NonNull RoundedImageView ivSuccess,
      @NonNull LinearLayout lnBottom, @NonNull AppCompatTextView tvPath,
      @NonNull AppCompatTextView tvSetWallpaper, @NonNull AppCompatTextView tvSuccess1,
      @NonNull AppCompatTextView tvSuccess2) {
    this.rootView = rootView;
    this.btnOpenCreations = btnOpenCreations;
    this.btnSetWallpaper = btnSetWallpaper;
    this.crvTitle = crvTitle;
    this.crvToolbar = crvToolbar;
    this.frnAds = frnAds;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivShare = ivShare;
    this.ivSuccess = ivSuccess;
    this.lnBottom = lnBottom;
    this.tvPath = tvPath;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvSuccess1 = tvSuccess1;
    this.tvSuccess2 = tvSuccess2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_success, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // set to the view that was not found. The order of the checks decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.btn_open_creations;
      AppCompatButton btnOpenCreations = rootView.findViewById(id);
      if (btnOpenCreations == null) {
        break missingId;
      }

      id = R.id.btn_set_wallpaper;
      AppCompatButton btnSetWallpaper = rootView.findViewById(id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.crv_title;
      CardView crvTitle = rootView.findViewById(id);
      if (crvTitle == null) {
        break missingId;
      }

      id = R.id.crv_toolbar;
      CardView crvToolbar = rootView.findViewById(id);
      if (crvToolbar == null) {
        break missingId;
      }

      id = R.id.frn_ads;
      FrameLayout frnAds = rootView.findViewById(id);
      if (frnAds == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_success;
      // findViewById casts to the declared type, so a view with this id but another class throws
      // ClassCastException here rather than the missing-view error.
      RoundedImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ln_bottom;
      LinearLayout lnBottom = rootView.findViewById(id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.tv_path;
      AppCompatTextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      AppCompatTextView tvSetWallpaper = rootView.findViewById(id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_success_1;
      AppCompatTextView tvSuccess1 = rootView.findViewById(id);
      if (tvSuccess1 == null) {
        break missingId;
      }

      id = R.id.tv_success_2;
      AppCompatTextView tvSuccess2 = rootView.findViewById(id);
      if (tvSuccess2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivitySuccessBinding((ConstraintLayout) rootView, btnOpenCreations,
          btnSetWallpaper, crvTitle, crvToolbar, frnAds, ivBack, ivHome, ivShare, ivSuccess,
          lnBottom, tvPath, tvSetWallpaper, tvSuccess1, tvSuccess2);
    }
    // Example: if tv_path is absent, id holds R.id.tv_path at the break and the message is the
    // fixed prefix followed by its package:id/tv_path name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
