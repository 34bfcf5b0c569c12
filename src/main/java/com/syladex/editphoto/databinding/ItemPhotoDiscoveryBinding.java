/*
 * Binds the item_photo_discovery layout, which holds a like button, a MaterialCardView, a
 * RelativeLayout content_ads, a nested ConstraintLayout content_view, an AspectRatioImageView for
 * the photo and a text view for the owner name. The layout is first inflated detached and is
 * attached through addView only when requested. bind resolves the six children in a fixed order
 * before it casts the root. A holder is created only when every child is present; otherwise bind
 * throws with the first missing id.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.weldator.baseproject.view.AspectRatioImageView;
import com.google.android.material.card.MaterialCardView;

public final class ItemPhotoDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonLike;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final RelativeLayout contentAds;

  /**
   * A ConstraintLayout distinct from the root field: bind finds it by id instead of reusing
   * rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AspectRatioImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvOwnerName;

  /**
   * Takes the root followed by the six children in the same order bind finds them; the constructor
   * is private, so callers get instances only through bind or inflate.
   */
  private ItemPhotoDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonLike, @NonNull MaterialCardView cardImage,
      @NonNull RelativeLayout contentAds, @NonNull ConstraintLayout contentView,
      @NonNull AspectRatioImageView ivPhoto, @NonNull AppCompatTextView tvOwnerName) {
    this.rootView = rootView;
    this.buttonLike = buttonLike;
    this.cardImage = cardImage;
    this.contentAds = contentAds;
    this.contentView = contentView;
    this.ivPhoto = ivPhoto;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so addView below does the attaching; that step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDiscoveryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_like;
      AppCompatImageView buttonLike = rootView.findViewById(id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.card_image;
      MaterialCardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.content_ads;
      RelativeLayout contentAds = rootView.findViewById(id);
      if (contentAds == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AspectRatioImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      AppCompatTextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the ConstraintLayout cast of the root is the
      // last check and throws ClassCastException for any other root type.
      return new ItemPhotoDiscoveryBinding((ConstraintLayout) rootView, buttonLike, cardImage,
          contentAds, contentView, ivPhoto, tvOwnerName);
    }
    // If the first four children are present and iv_photo is missing, the lookups stop there,
    // tv_owner_name is never checked, and id is R.id.iv_photo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
