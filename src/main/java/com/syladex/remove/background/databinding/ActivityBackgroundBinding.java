/*
 * Maps the views of the activity_background layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind finds each required view by id, then either builds the binding or
 * throws an exception naming the first id it could not find. Every field is final and is set once
 * in the private constructor, so a binding exists only when all views were found.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.widget.stickerView.StickerView;
import com.syladex.remove.background.R;
import com.google.android.gms.ads.ez.BannerAd;
import com.google.android.material.tabs.TabLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Holds one reference per required view, plus the root ConstraintLayout that getRoot returns.
 */
public final class ActivityBackgroundBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAd adsBanner;

  @NonNull
  public final ConstraintLayout bottomControl;

  @NonNull
  public final ConstraintLayout ctrToolbar;

  @NonNull
  public final AppCompatImageView imBack;

  @NonNull
  public final AppCompatImageView imNext;

  @NonNull
  public final AppCompatImageView imPreviewBack;

  @NonNull
  public final AppCompatImageView imPreviewFront;

  @NonNull
  public final AppCompatImageView imSave;

  @NonNull
  public final AppCompatImageView imTransparent;

  @NonNull
  public final RelativeLayout lnDrawing;

  @NonNull
  public final CircularProgressBar loading;

  @NonNull
  public final RecyclerView rcvBackground;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TabLayout tabBackground;

  @NonNull
  public final View viewMaskTab;

  private ActivityBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAd adsBanner,
      @NonNull ConstraintLayout bottomControl, @NonNull ConstraintLayout ctrToolbar,
      @NonNull AppCompatImageView imBack, @NonNull AppCompatImageView imNext,
      @NonNull AppCompatImageView imPreviewBack, @NonNull AppCompatImageView imPreviewFront,
      @NonNull AppCompatImageView imSave, @NonNull AppCompatImageView imTransparent,
      @NonNull RelativeLayout lnDrawing, @NonNull CircularProgressBar loading,
      @NonNull RecyclerView rcvBackground, @NonNull StickerView stickerView,
      @NonNull TabLayout tabBackground, @NonNull View viewMaskTab) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.bottomControl = bottomControl;
    this.ctrToolbar = ctrToolbar;
    this.imBack = imBack;
    this.imNext = imNext;
    this.imPreviewBack = imPreviewBack;
    this.imPreviewFront = imPreviewFront;
    this.imSave = imSave;
    this.imTransparent = imTransparent;
    this.lnDrawing = lnDrawing;
    this.loading = loading;
    this.rcvBackground = rcvBackground;
    this.stickerView = stickerView;
    this.tabBackground = tabBackground;
    this.viewMaskTab = viewMaskTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes have no
   * container to be measured against.
   */
  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets it supply layout params. Attaching is left to the addView below, which
   * runs only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, but the root itself must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityBackgroundBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id
    int id;
    // Each lookup stores its id before calling findViewById, so a break leaves id pointing at the
    // missing view. The return inside the block is reached only when all fifteen lookups succeed.
    missingId: {
      // findViewById matches rootView itself as well as every descendant.
      id = R.id.ads_banner;
      BannerAd adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.bottomControl;
      ConstraintLayout bottomControl = rootView.findViewById(id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.ctr_toolbar;
      ConstraintLayout ctrToolbar = rootView.findViewById(id);
      if (ctrToolbar == null) {
        break missingId;
      }

      id = R.id.im_back;
      AppCompatImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_next;
      AppCompatImageView imNext = rootView.findViewById(id);
      if (imNext == null) {
        break missingId;
      }

      id = R.id.im_preview_back;
      AppCompatImageView imPreviewBack = rootView.findViewById(id);
      if (imPreviewBack == null) {
        break missingId;
      }

      id = R.id.im_preview_front;
      AppCompatImageView imPreviewFront = rootView.findViewById(id);
      if (imPreviewFront == null) {
        break missingId;
      }

      id = R.id.im_save;
      AppCompatImageView imSave = rootView.findViewById(id);
      if (imSave == null) {
        break missingId;
      }

      id = R.id.im_transparent;
      AppCompatImageView imTransparent = rootView.findViewById(id);
      if (imTransparent == null) {
        break missingId;
      }

      id = R.id.ln_drawing;
      RelativeLayout lnDrawing = rootView.findViewById(id);
      if (lnDrawing == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rcv_background;
      RecyclerView rcvBackground = rootView.findViewById(id);
      if (rcvBackground == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tab_background;
      TabLayout tabBackground = rootView.findViewById(id);
      if (tabBackground == null) {
        break missingId;
      }

      id = R.id.view_mask_tab;
      View viewMaskTab = rootView.findViewById(id);
      if (viewMaskTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityBackgroundBinding((ConstraintLayout) rootView, adsBanner, bottomControl,
          ctrToolbar, imBack, imNext, imPreviewBack, imPreviewFront, imSave, imTransparent,
          lnDrawing, loading, rcvBackground, stickerView, tabBackground, viewMaskTab);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
