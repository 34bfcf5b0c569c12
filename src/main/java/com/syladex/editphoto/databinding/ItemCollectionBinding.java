/*
 * Gives typed access to the one RoundedImageView of the item_collection layout. inflate builds the
 * tree and hands its root to bind. bind finds im_collection by id and constructs the binding with
 * it and the root, and getRoot returns the root. If im_collection is missing, bind throws instead
 * of returning.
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

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view with this id must be a RoundedImageView; a different class fails with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final RoundedImageView imCollection;

  private ItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imCollection) {
    this.rootView = rootView;
    this.imCollection = imCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the root is returned and any attachment happens through addView below.
    // That requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, a break from this block can only mean im_collection was not found.
    missingId: {
      id = R.id.im_collection;
      RoundedImageView imCollection = rootView.findViewById(id);
      if (imCollection == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCollectionBinding((ConstraintLayout) rootView, imCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
