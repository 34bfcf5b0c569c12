/*
 * Holds the views of item_photo_creative: a ConstraintLayout root containing the MaterialCardView
 * card_image and the image view iv_photo. inflate creates the tree without attaching it, adds it
 * to the given parent when asked, and passes the root to bind. bind finds card_image before
 * iv_photo, and only a tree that has both yields a holder.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPhotoCreativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardImage;

  /**
   * Looked up from the root, not from cardImage; findViewById searches the whole subtree, so the
   * view is found at any depth below the root.
   */
  @NonNull
  public final AppCompatImageView ivPhoto;

  private ItemPhotoCreativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardImage, @NonNull AppCompatImageView ivPhoto) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCreativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCreativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching waits for the explicit addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_creative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCreativeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.card_image;
      MaterialCardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a root of another type with both children
      // present ends in ClassCastException.
      return new ItemPhotoCreativeBinding((ConstraintLayout) rootView, cardImage, ivPhoto);
    }
    // If card_image is missing, the iv_photo lookup never runs and the message names card_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
