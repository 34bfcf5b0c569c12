/*
 * Binds the item_template_background_category layout: a ConstraintLayout root with a photo and a
 * category label. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up iv_photo, then tv_category, and builds the binding only when both exist, otherwise throwing a
 * NullPointerException naming the first missing ID.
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

/**
 * Instances are created only through bind, so every field is non-null once an instance exists.
 */
public final class ItemTemplateBackgroundCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvCategory;

  private ItemTemplateBackgroundCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBackgroundCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBackgroundCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached from parent at this point even when a parent is given. This keeps
    // the attach decision with attachToParent alone.
    View root = inflater.inflate(R.layout.item_template_background_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBackgroundCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If iv_photo resolves but tv_category does not, id holds R.id.tv_category when the block
    // exits, and that is the name reported.
    missingId: {
      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemTemplateBackgroundCategoryBinding((ConstraintLayout) rootView, ivPhoto,
          tvCategory);
    }
    // getResourceName can itself throw if the ID is not in the given resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
