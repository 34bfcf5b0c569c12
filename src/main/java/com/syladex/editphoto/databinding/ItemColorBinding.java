/*
 * Gives typed access to the item_color layout: a RoundedImageView and a plain View. inflate builds
 * the tree from the layout and passes its root to bind. bind finds both by id in that order and
 * gives them to the private constructor, and getRoot returns the root. Either both are found, or
 * bind throws naming the first missing id.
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

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imColor;

  /**
   * Typed only as View, so any view class with the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView imColor,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imColor = imColor;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout root is returned. When attachToParent
    // is true, addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // im_color is checked before view_line, so when both are missing the exception names im_color.
    missingId: {
      id = R.id.im_color;
      RoundedImageView imColor = rootView.findViewById(id);
      if (imColor == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemColorBinding((ConstraintLayout) rootView, imColor, viewLine);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
