/*
 * Binds item_collection, a ConstraintLayout root holding one required RoundedImageView,
 * im_collection, exposed as a final field. inflate builds the view tree and passes it to bind,
 * which either returns a binding with the image set or throws.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.remove.background.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // Attaching is done by hand below, so bind always searches the item root; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only be taken for a missing im_collection, so the
    // exception always names that ID.
    missingId: {
      id = R.id.im_collection;
      RoundedImageView imCollection = rootView.findViewById(id);
      if (imCollection == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCollectionBinding((ConstraintLayout) rootView, imCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
