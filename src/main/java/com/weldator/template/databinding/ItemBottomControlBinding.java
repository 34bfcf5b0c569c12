/*
 * Binds the item_bottom_control layout: an icon, a pro marker image and a title text inside a
 * ConstraintLayout root. bind resolves im_icon, im_pro and tv_title by id and throws
 * NullPointerException naming the first one absent. lnContainer is not looked up; it is the root
 * itself, so getRoot and lnContainer return the same object.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

public final class ItemBottomControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imIcon;

  @NonNull
  public final AppCompatImageView imPro;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout lnContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemBottomControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imIcon, @NonNull AppCompatImageView imPro,
      @NonNull ConstraintLayout lnContainer, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.imPro = imPro;
    this.lnContainer = lnContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root; attaching afterwards with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // The root view itself is the container.
      ConstraintLayout lnContainer = (ConstraintLayout) rootView;

      // Because lnContainer needs no lookup, a failure at this point is always reported under
      // tv_title.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as lnContainer; a root of another type
      // has already thrown ClassCastException at the earlier cast.
      return new ItemBottomControlBinding((ConstraintLayout) rootView, imIcon, imPro, lnContainer,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
