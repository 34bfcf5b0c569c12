/*
 * Binds the activity_filter_overlay layout, a filter screen, to typed fields. These are an
 * ImageGLSurfaceView inside an image container, a filter RecyclerView, an adjust panel with a
 * DegreeSeekBar, check and close icons, a banner ad and an included toolbar. Both inflate
 * overloads pass the new root on to bind, which looks up the required ids in order and only then
 * calls the private constructor. If a lookup fails, bind throws a NullPointerException naming that
 * id instead of returning a binding with null fields.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.syladex.editphoto.widget.DegreeSeekBar;
import com.google.android.gms.ads.ez.BannerAd;

import org.wysaid.view.ImageGLSurfaceView;

public final class ActivityFilterOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adjustLayout;

  @NonNull
  public final BannerAd adsBanner;

  /**
   * A custom seek bar from this app's widget package, placed inside the adjust panel.
   */
  @NonNull
  public final DegreeSeekBar degreeSeekBar;

  @NonNull
  public final AppCompatImageView imCheck;

  @NonNull
  public final AppCompatImageView imClose;

  /**
   * The GL image surface from the org.wysaid view library, held as its concrete type so callers
   * can use its own API without a cast.
   */
  @NonNull
  public final ImageGLSurfaceView imGLSurfaceView;

  /**
   * The container that holds the GL surface.
   */
  @NonNull
  public final LinearLayout imageParent;

  @NonNull
  public final RecyclerView rcvFilter;

  /**
   * A nested binding for the included toolbar, built only after the toolbar View is found.
   */
  @NonNull
  public final ToolbarTitleBinding toolbar;

  private ActivityFilterOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adjustLayout, @NonNull BannerAd adsBanner,
      @NonNull DegreeSeekBar degreeSeekBar, @NonNull AppCompatImageView imCheck,
      @NonNull AppCompatImageView imClose, @NonNull ImageGLSurfaceView imGLSurfaceView,
      @NonNull LinearLayout imageParent, @NonNull RecyclerView rcvFilter,
      @NonNull ToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.adjustLayout = adjustLayout;
    this.adsBanner = adsBanner;
    this.degreeSeekBar = degreeSeekBar;
    this.imCheck = imCheck;
    this.imClose = imClose;
    this.imGLSurfaceView = imGLSurfaceView;
    this.imageParent = imageParent;
    this.rcvFilter = rcvFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent. When
    // attachToParent is true, the parent is used directly and must not be null.
    View root = inflater.inflate(R.layout.activity_filter_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break from any step leaves the failing id
    // ready for the message below.
    missingId: {
      id = R.id.adjust_layout;
      ConstraintLayout adjustLayout = rootView.findViewById(id);
      if (adjustLayout == null) {
        break missingId;
      }

      id = R.id.ads_banner;
      BannerAd adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.degreeSeekBar;
      DegreeSeekBar degreeSeekBar = rootView.findViewById(id);
      if (degreeSeekBar == null) {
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

      id = R.id.im_gLSurfaceView;
      ImageGLSurfaceView imGLSurfaceView = rootView.findViewById(id);
      if (imGLSurfaceView == null) {
        break missingId;
      }

      id = R.id.image_parent;
      LinearLayout imageParent = rootView.findViewById(id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.rcv_filter;
      RecyclerView rcvFilter = rootView.findViewById(id);
      if (rcvFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked last, so this nested bind runs only after the other eight views
      // have all been found.
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // at this point.
      return new ActivityFilterOverlayBinding((ConstraintLayout) rootView, adjustLayout, adsBanner,
          degreeSeekBar, imCheck, imClose, imGLSurfaceView, imageParent, rcvFilter, binding_toolbar);
    }
    // This runs only after a break. It builds the message from the resource name, for example
    // com.syladex.editphoto:id/degreeSeekBar when the seek bar is absent; that id is checked
    // third, so it is reported before any id later in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
