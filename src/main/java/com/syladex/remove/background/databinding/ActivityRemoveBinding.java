/*
 * Holds typed references to the views of the activity_remove layout, so callers can reach the
 * toolbar, drawing surface, zoom controls, brush view, bottom controls and banner without repeated
 * lookups. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * each of the eighteen child views by ID and only then calls the private constructor, so every
 * public field is set once and is non-null. The root must be a ConstraintLayout and every listed
 * ID must resolve; otherwise bind throws before any binding object exists.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.remove.background.R;
import com.syladex.remove.background.widget.BottomControl;
import com.weldator.template.widget.BrushView;
import com.weldator.template.widget.FloatSeekBar;
import com.weldator.template.widget.TouchImageView;
import com.google.android.gms.ads.ez.BannerAd;

public final class ActivityRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAd adsBanner;

  @NonNull
  public final BottomControl bottomControl;

  @NonNull
  public final BrushView brushView;

  @NonNull
  public final ConstraintLayout ctrToolbar;

  @NonNull
  public final AppCompatImageView imBack;

  @NonNull
  public final AppCompatImageView imBackground;

  @NonNull
  public final AppCompatImageView imNext;

  @NonNull
  public final AppCompatImageView imRedo;

  @NonNull
  public final AppCompatImageView imUndo;

  @NonNull
  public final TouchImageView ivDrawing;

  @NonNull
  public final AppCompatImageView ivFuncErase;

  @NonNull
  public final AppCompatImageView ivFuncZoom;

  @NonNull
  public final AppCompatImageView ivPlush;

  @NonNull
  public final AppCompatImageView ivSubtraction;

  @NonNull
  public final RelativeLayout lnDrawing;

  @NonNull
  public final LinearLayout lnZoom;

  @NonNull
  public final RelativeLayout rnBottom;

  @NonNull
  public final FloatSeekBar sbZoom;

  /**
   * Private so that instances come only from bind, which has already null-checked every view; the
   * constructor only stores the references.
   */
  private ActivityRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAd adsBanner,
      @NonNull BottomControl bottomControl, @NonNull BrushView brushView,
      @NonNull ConstraintLayout ctrToolbar, @NonNull AppCompatImageView imBack,
      @NonNull AppCompatImageView imBackground, @NonNull AppCompatImageView imNext,
      @NonNull AppCompatImageView imRedo, @NonNull AppCompatImageView imUndo,
      @NonNull TouchImageView ivDrawing, @NonNull AppCompatImageView ivFuncErase,
      @NonNull AppCompatImageView ivFuncZoom, @NonNull AppCompatImageView ivPlush,
      @NonNull AppCompatImageView ivSubtraction, @NonNull RelativeLayout lnDrawing,
      @NonNull LinearLayout lnZoom, @NonNull RelativeLayout rnBottom,
      @NonNull FloatSeekBar sbZoom) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.bottomControl = bottomControl;
    this.brushView = brushView;
    this.ctrToolbar = ctrToolbar;
    this.imBack = imBack;
    this.imBackground = imBackground;
    this.imNext = imNext;
    this.imRedo = imRedo;
    this.imUndo = imUndo;
    this.ivDrawing = ivDrawing;
    this.ivFuncErase = ivFuncErase;
    this.ivFuncZoom = ivFuncZoom;
    this.ivPlush = ivPlush;
    this.ivSubtraction = ivSubtraction;
    this.lnDrawing = lnDrawing;
    this.lnZoom = lnZoom;
    this.rnBottom = rnBottom;
    this.sbZoom = sbZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params. Attaching is
    // done separately by addView when attachToParent is true, which needs a non-null parent or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // names the view that was missing.
    int id;
    // This labeled block replaces nested ifs. Every null check jumps to the shared error path
    // below, and the return inside is reached only when all eighteen views were found.
    missingId: {
      id = R.id.ads_banner;
      // findViewById searches rootView and its descendants. A view with this ID but an
      // incompatible class fails with ClassCastException on assignment rather than coming back
      // null.
      BannerAd adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.bottomControl;
      BottomControl bottomControl = rootView.findViewById(id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.brushView;
      BrushView brushView = rootView.findViewById(id);
      if (brushView == null) {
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

      id = R.id.im_background;
      AppCompatImageView imBackground = rootView.findViewById(id);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.im_next;
      AppCompatImageView imNext = rootView.findViewById(id);
      if (imNext == null) {
        break missingId;
      }

      id = R.id.im_redo;
      AppCompatImageView imRedo = rootView.findViewById(id);
      if (imRedo == null) {
        break missingId;
      }

      id = R.id.im_undo;
      AppCompatImageView imUndo = rootView.findViewById(id);
      if (imUndo == null) {
        break missingId;
      }

      id = R.id.iv_drawing;
      TouchImageView ivDrawing = rootView.findViewById(id);
      if (ivDrawing == null) {
        break missingId;
      }

      id = R.id.iv_func_erase;
      AppCompatImageView ivFuncErase = rootView.findViewById(id);
      if (ivFuncErase == null) {
        break missingId;
      }

      id = R.id.iv_func_zoom;
      AppCompatImageView ivFuncZoom = rootView.findViewById(id);
      if (ivFuncZoom == null) {
        break missingId;
      }

      id = R.id.iv_plush;
      AppCompatImageView ivPlush = rootView.findViewById(id);
      if (ivPlush == null) {
        break missingId;
      }

      id = R.id.iv_subtraction;
      AppCompatImageView ivSubtraction = rootView.findViewById(id);
      if (ivSubtraction == null) {
        break missingId;
      }

      id = R.id.ln_drawing;
      RelativeLayout lnDrawing = rootView.findViewById(id);
      if (lnDrawing == null) {
        break missingId;
      }

      id = R.id.ln_zoom;
      LinearLayout lnZoom = rootView.findViewById(id);
      if (lnZoom == null) {
        break missingId;
      }

      id = R.id.rn_bottom;
      RelativeLayout rnBottom = rootView.findViewById(id);
      if (rnBottom == null) {
        break missingId;
      }

      id = R.id.sb_zoom;
      FloatSeekBar sbZoom = rootView.findViewById(id);
      if (sbZoom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityRemoveBinding((ConstraintLayout) rootView, adsBanner, bottomControl,
          brushView, ctrToolbar, imBack, imBackground, imNext, imRedo, imUndo, ivDrawing,
          ivFuncErase, ivFuncZoom, ivPlush, ivSubtraction, lnDrawing, lnZoom, rnBottom, sbZoom);
    }
    // Reached only through a break. For example, if im_redo is absent, id still holds
    // R.id.im_redo, and getResourceName turns it into a name of the form package:id/im_redo for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
