/*
 * Gives typed access to the item_bottom layout: two image views, a title text view, a plain View,
 * and a container that is the root itself. inflate builds the tree and gives its root to bind.
 * bind finds four children by id, takes the root as lnContainer without a lookup, and hands all of
 * them to the private constructor. getRoot and lnContainer therefore return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

public final class ItemBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imIcon;

  @NonNull
  public final AppCompatImageView imPro;

  /**
   * This is the same object as rootView, so changes made through either reference apply to one
   * view.
   */
  @NonNull
  public final ConstraintLayout lnContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemBottomBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imIcon,
      @NonNull AppCompatImageView imPro, @NonNull ConstraintLayout lnContainer,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.imPro = imPro;
    this.lnContainer = lnContainer;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout root is returned. The parent supplies
    // only layout params, and addView below handles attachment.
    View root = inflater.inflate(R.layout.item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Only four ids are looked up. lnContainer has no lookup and can never trigger the
    // missing-view path.
    missingId: {
      id = R.id.im_icon;
      AppCompatImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_pro;
      AppCompatImageView imPro = rootView.findViewById(id);
      if (imPro == null) {
        break missingId;
      }

      // The container is the root layout itself.
      ConstraintLayout lnContainer = (ConstraintLayout) rootView;

      // id is set again here, so a failure below names tv_title and not the earlier im_pro.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root was already cast once for lnContainer, so a root of another type throws
      // ClassCastException at that earlier cast, before tv_title is looked up.
      return new ItemBottomBinding((ConstraintLayout) rootView, imIcon, imPro, lnContainer, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
