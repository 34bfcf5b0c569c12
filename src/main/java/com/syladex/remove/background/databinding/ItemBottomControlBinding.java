/*
 * Binds item_bottom_control, whose root ConstraintLayout is exposed twice: through getRoot and as
 * the lnContainer field. Two image views and a title text view are found by ID under that root.
 * inflate delegates to bind, which throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.remove.background.R;

public final class ItemBottomControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imIcon;

  @NonNull
  public final AppCompatImageView imPro;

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
    // The inflater never attaches, so bind gets the item root itself; a true flag is applied with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomControlBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way, so a break reports the view that failed.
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

      // lnContainer is not looked up because it is the root view itself, so no ID is checked. A
      // root that is not a ConstraintLayout fails here with ClassCastException before tv_title is
      // searched.
      ConstraintLayout lnContainer = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBottomControlBinding((ConstraintLayout) rootView, imIcon, imPro, lnContainer,
          tvTitle);
    }
    // Only reached via a break. The resource name of the last ID tried becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
