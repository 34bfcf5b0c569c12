/*
 * Gives typed access to the item_crop layout: an image view, a title text view and a plain View.
 * inflate builds the tree and gives its root to bind. bind looks up the three children by id in
 * that order and passes them, with the root, to the private constructor, and getRoot returns that
 * root. A binding is returned only when all three are found; otherwise bind throws naming the
 * first missing id.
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

public final class ItemCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imCrop;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so a view of any class carrying the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemCropBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imCrop,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imCrop = imCrop;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false, so the returned View is the layout root. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_crop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, and the first null leaves the block with that id. For example, if
    // tv_title and view_line are both missing, only tv_title is reported.
    missingId: {
      id = R.id.im_crop;
      AppCompatImageView imCrop = rootView.findViewById(id);
      if (imCrop == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemCropBinding((ConstraintLayout) rootView, imCrop, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown, so no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
