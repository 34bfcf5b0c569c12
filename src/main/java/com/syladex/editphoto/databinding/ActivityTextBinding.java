/*
 * Gives typed access to the views of the activity_text layout, including a StickerView, a
 * ViewPager2, a RecyclerView and the included toolbar. inflate builds the view tree, and bind
 * looks up eleven views by id in a fixed order, wrapping the toolbar in its own binding, before
 * the private constructor stores them. The first absent id raises an exception naming it, so a
 * built instance holds no nulls. getRoot returns the outer CoordinatorLayout.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syladex.editphoto.R;
import com.syladex.editphoto.widget.stickerView.StickerView;

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addTextView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatImageView imCheck;

  @NonNull
  public final AppCompatImageView imClose;

  @NonNull
  public final AppCompatImageView imPreview;

  @NonNull
  public final ViewPager2 pagerText;

  @NonNull
  public final RecyclerView rcvHeader;

  @NonNull
  public final LinearLayout rnPreview;

  @NonNull
  public final StickerView stickerView;

  /**
   * Stores the toolbar's ToolbarTitleBinding, not its View, so the views inside the toolbar are
   * reached through this field.
   */
  @NonNull
  public final ToolbarTitleBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAddText;

  private ActivityTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addTextView, @NonNull LinearLayout bottomSheet,
      @NonNull AppCompatImageView imCheck, @NonNull AppCompatImageView imClose,
      @NonNull AppCompatImageView imPreview, @NonNull ViewPager2 pagerText,
      @NonNull RecyclerView rcvHeader, @NonNull LinearLayout rnPreview,
      @NonNull StickerView stickerView, @NonNull ToolbarTitleBinding toolbar,
      @NonNull AppCompatTextView tvAddText) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.bottomSheet = bottomSheet;
    this.imCheck = imCheck;
    this.imClose = imClose;
    this.imPreview = imPreview;
    this.pagerText = pagerText;
    this.rcvHeader = rcvHeader;
    this.rnPreview = rnPreview;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
    this.tvAddText = tvAddText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout params from a container, and
    // nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is asked for, so the returned view is the layout root
    // rather than parent; the addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks to the shared error path with id naming that view. The checks run
    // top to bottom, so only the first missing view is reported.
    missingId: {
      id = R.id.add_text_view;
      LinearLayout addTextView = rootView.findViewById(id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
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

      id = R.id.pager_text;
      ViewPager2 pagerText = rootView.findViewById(id);
      if (pagerText == null) {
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
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before tv_add_text is checked, so if that view is missing
      // this binding is dropped and the exception is still thrown.
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      id = R.id.tv_add_text;
      AppCompatTextView tvAddText = rootView.findViewById(id);
      if (tvAddText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the view passed to bind is not a
      // CoordinatorLayout.
      return new ActivityTextBinding((CoordinatorLayout) rootView, addTextView, bottomSheet,
          imCheck, imClose, imPreview, pagerText, rcvHeader, rnPreview, stickerView, binding_toolbar,
          tvAddText);
    }
    // Runs only after a break; for a missing tv_add_text, the message ends with the
    // package:id/tv_add_text name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
