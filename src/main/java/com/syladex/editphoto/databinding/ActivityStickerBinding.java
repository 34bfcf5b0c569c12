/*
 * Gives typed access to the views of the activity_sticker layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each required view by id in a fixed
 * order, wraps the included toolbar in its own binding, and calls the private constructor only
 * once all ten views are found. A missing view ends the lookup at once with an exception that
 * names it, so a built instance never carries a null field.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syladex.editphoto.R;
import com.syladex.editphoto.widget.stickerView.StickerView;

public final class ActivityStickerBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its concrete CoordinatorLayout type rather than as a
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomsheet;

  @NonNull
  public final AppCompatImageView imCheck;

  @NonNull
  public final AppCompatImageView imClose;

  @NonNull
  public final AppCompatImageView imPreview;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final ViewPager2 pagerSticker;

  @NonNull
  public final RecyclerView rcvHeader;

  @NonNull
  public final LinearLayout rnPreview;

  @NonNull
  public final StickerView stickerView;

  /**
   * Holds the toolbar's own binding object, not a View, so the toolbar's inner views are reached
   * through this field.
   */
  @NonNull
  public final ToolbarTitleBinding toolbar;

  private ActivityStickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomsheet, @NonNull AppCompatImageView imCheck,
      @NonNull AppCompatImageView imClose, @NonNull AppCompatImageView imPreview,
      @NonNull LinearLayout lnBottom, @NonNull ViewPager2 pagerSticker,
      @NonNull RecyclerView rcvHeader, @NonNull LinearLayout rnPreview,
      @NonNull StickerView stickerView, @NonNull ToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.imCheck = imCheck;
    this.imClose = imClose;
    this.imPreview = imPreview;
    this.lnBottom = lnBottom;
    this.pagerSticker = pagerSticker;
    this.rcvHeader = rcvHeader;
    this.rnPreview = rnPreview;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, and attaching by hand
    // below keeps root pointing at the inflated layout, since inflate returns the parent instead
    // when it attaches itself.
    View root = inflater.inflate(R.layout.activity_sticker, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup and leaves this block on the first null, so when several
    // views are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.bottomsheet;
      LinearLayout bottomsheet = rootView.findViewById(id);
      if (bottomsheet == null) {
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

      id = R.id.im_preview;
      AppCompatImageView imPreview = rootView.findViewById(id);
      if (imPreview == null) {
        break missingId;
      }

      id = R.id.ln_bottom;
      LinearLayout lnBottom = rootView.findViewById(id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.pager_sticker;
      ViewPager2 pagerSticker = rootView.findViewById(id);
      if (pagerSticker == null) {
        break missingId;
      }

      id = R.id.rcv_header;
      RecyclerView rcvHeader = rootView.findViewById(id);
      if (rcvHeader == null) {
        break missingId;
      }

      id = R.id.rn_preview;
      LinearLayout rnPreview = rootView.findViewById(id);
      if (rnPreview == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the field stores the result of ToolbarTitleBinding.bind
      // rather than the view itself.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      // The cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout,
      // even when every child was found.
      return new ActivityStickerBinding((CoordinatorLayout) rootView, bottomsheet, imCheck, imClose,
          imPreview, lnBottom, pagerSticker, rcvHeader, rnPreview, stickerView, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the last id set into a
    // package:type/entry string, so a missing im_close yields a message ending in id/im_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
