/*
 * Wraps the item_puzzle_background layout, whose ConstraintLayout root holds the RoundedImageView
 * im_color. Both inflate overloads end in bind, which requires that single child and then casts
 * the root to build the holder.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPuzzleBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imColor;

  private ItemPuzzleBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imColor) {
    this.rootView = rootView;
    this.imColor = imColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is a standalone view that the caller attaches itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; attaching
    // then happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_puzzle_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleBackgroundBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.im_color;
      RoundedImageView imColor = rootView.findViewById(id);
      if (imColor == null) {
        break missingId;
      }

      // The root cast runs after im_color is found, so a root of another type throws
      // ClassCastException and not the missing-view error.
      return new ItemPuzzleBackgroundBinding((ConstraintLayout) rootView, imColor);
    }
    // Only im_color is looked up, so this point is reached only when it is absent and the message
    // always names im_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
