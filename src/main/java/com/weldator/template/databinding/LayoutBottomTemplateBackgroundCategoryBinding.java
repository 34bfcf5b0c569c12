/*
 * Gives typed access to the views of the layout_bottom_template_background_category layout, whose
 * root is a CoordinatorLayout. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds eight child views by ID and hands them, with the root, to the private
 * constructor. Every field is final and non-null once bind returns, so callers read the views
 * straight from the fields.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.baseproject.view.NonScrollViewPager;
import com.weldator.template.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomTemplateBackgroundCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CardView crvCamera;

  @NonNull
  public final CardView crvTitle;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final RecyclerView rcvFunc;

  @NonNull
  public final AppCompatTextView tvColorHex;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final NonScrollViewPager viewPagerBackground;

  /**
   * Only bind calls this, and only after every lookup has found its view, so no field is ever
   * null.
   */
  private LayoutBottomTemplateBackgroundCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull CardView crvCamera, @NonNull CardView crvTitle,
      @NonNull CircleImageView ivClose, @NonNull RecyclerView rcvFunc,
      @NonNull AppCompatTextView tvColorHex, @NonNull AppCompatTextView tvTitle,
      @NonNull NonScrollViewPager viewPagerBackground) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.crvCamera = crvCamera;
    this.crvTitle = crvTitle;
    this.ivClose = ivClose;
    this.rcvFunc = rcvFunc;
    this.tvColorHex = tvColorHex;
    this.tvTitle = tvTitle;
    this.viewPagerBackground = viewPagerBackground;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateBackgroundCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the new root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateBackgroundCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that a given parent only supplies layout params and
    // inflate returns the layout's own root, which bind needs; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_bottom_template_background_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateBackgroundCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view that was not
    // found: if bottom_sheet is found but crv_camera is not, id is R.id.crv_camera at the throw.
    missingId: {
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.crv_camera;
      CardView crvCamera = rootView.findViewById(id);
      if (crvCamera == null) {
        break missingId;
      }

      id = R.id.crv_title;
      CardView crvTitle = rootView.findViewById(id);
      if (crvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      CircleImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_func;
      RecyclerView rcvFunc = rootView.findViewById(id);
      if (rcvFunc == null) {
        break missingId;
      }

      id = R.id.tv_color_hex;
      AppCompatTextView tvColorHex = rootView.findViewById(id);
      if (tvColorHex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_background;
      NonScrollViewPager viewPagerBackground = rootView.findViewById(id);
      if (viewPagerBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout,
      // even when all eight children were found.
      return new LayoutBottomTemplateBackgroundCategoryBinding((CoordinatorLayout) rootView,
          bottomSheet, crvCamera, crvTitle, ivClose, rcvFunc, tvColorHex, tvTitle,
          viewPagerBackground);
    }
    // getResourceName turns the int ID into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
