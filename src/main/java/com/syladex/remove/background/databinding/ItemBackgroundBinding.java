/*
 * Binds the item_background layout: two rounded images, a selection image and a circular progress
 * bar become final fields on a ConstraintLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the children by ID in declaration order and throws on the
 * first one not found, so every returned binding has all four fields set.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.remove.background.R;
import com.makeramen.roundedimageview.RoundedImageView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imBackground;

  @NonNull
  public final RoundedImageView imFont;

  @NonNull
  public final AppCompatImageView imSelected;

  @NonNull
  public final CircularProgressBar loading;

  private ItemBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imBackground, @NonNull RoundedImageView imFont,
      @NonNull AppCompatImageView imSelected, @NonNull CircularProgressBar loading) {
    this.rootView = rootView;
    this.imBackground = imBackground;
    this.imFont = imFont;
    this.imSelected = imSelected;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the item's own root. When
    // the flag is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that returned null.
    // For example, it holds R.id.im_selected when only the first two views exist.
    missingId: {
      id = R.id.im_background;
      RoundedImageView imBackground = rootView.findViewById(id);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.im_font;
      RoundedImageView imFont = rootView.findViewById(id);
      if (imFont == null) {
        break missingId;
      }

      id = R.id.im_selected;
      AppCompatImageView imSelected = rootView.findViewById(id);
      if (imSelected == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // even though every child was found.
      return new ItemBackgroundBinding((ConstraintLayout) rootView, imBackground, imFont,
          imSelected, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
