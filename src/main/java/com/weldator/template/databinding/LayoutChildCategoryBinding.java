/*
 * Binds the child-category layout, a ConstraintLayout with a title text and a RecyclerView for
 * template previews, and exposes both as final fields. inflate loads the resource and passes its
 * root to bind. bind fails with a NullPointerException naming the first missing id.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

public final class LayoutChildCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvTemplatePreview;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutChildCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvTemplatePreview, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rcvTemplatePreview = rcvTemplatePreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_child_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rcv_template_preview is missing, tv_title is never checked and the message names
    // rcv_template_preview.
    missingId: {
      id = R.id.rcv_template_preview;
      RecyclerView rcvTemplatePreview = rootView.findViewById(id);
      if (rcvTemplatePreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; a tree with another root type
      // throws ClassCastException.
      return new LayoutChildCategoryBinding((ConstraintLayout) rootView, rcvTemplatePreview,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
