/*
 * Binds the item_template layout, whose root is a SwipeLayout from the daimajia swipe library. It
 * wraps a content ConstraintLayout, delete, icon, lock and move images, a circular type image, a
 * RelativeLayout and a type label. The inflate overloads inflate the layout and delegate to bind,
 * which resolves eight child IDs one after another and constructs the binding only when all are
 * present. Callers use getRoot for the swipeable row and the fields for its parts.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.weldator.template.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root type is SwipeLayout, so getRoot returns a SwipeLayout rather than a plain View.
 */
public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout ctrContent;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivMove;

  /**
   * Unlike the other image fields, ivType is a CircleImageView, and the layout must declare that
   * type at iv_type.
   */
  @NonNull
  public final CircleImageView ivType;

  @NonNull
  public final RelativeLayout rnImage;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind, which
   * supplies all nine views.
   */
  private ItemTemplateBinding(@NonNull SwipeLayout rootView, @NonNull ConstraintLayout ctrContent,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivMove,
      @NonNull CircleImageView ivType, @NonNull RelativeLayout rnImage,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.ctrContent = ctrContent;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.ivMove = ivMove;
    this.ivType = ivType;
    this.rnImage = rnImage;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row, and the row joins parent below only on
    // request. In list adapters the usual call passes a parent with attachToParent false.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run from ctr_content to tv_type. Each null result breaks out with id set
    // to that lookup's ID, so with iv_lock and iv_move both absent the message names iv_lock.
    missingId: {
      id = R.id.ctr_content;
      ConstraintLayout ctrContent = rootView.findViewById(id);
      if (ctrContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_move;
      AppCompatImageView ivMove = rootView.findViewById(id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_type;
      CircleImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rn_image;
      RelativeLayout rnImage = rootView.findViewById(id);
      if (rnImage == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to SwipeLayout throws ClassCastException if a root of a different type is passed
      // in.
      return new ItemTemplateBinding((SwipeLayout) rootView, ctrContent, ivDelete, ivIcon, ivLock,
          ivMove, ivType, rnImage, tvType);
    }
    // The ID is converted to its package:type/entry name so the exception names which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
