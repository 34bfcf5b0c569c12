/*
 * Exposes the category container, background list and category text of the
 * fragment_template_background layout. bind checks the ids in the order category_view,
 * rcv_background, tv_category. It stops at the first one missing and reports its resource name in
 * a NullPointerException. Both inflate overloads end in bind, so the same checks apply however the
 * layout was loaded.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

public final class FragmentTemplateBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id category_view must be a LinearLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout categoryView;

  @NonNull
  public final RecyclerView rcvBackground;

  @NonNull
  public final AppCompatTextView tvCategory;

  private FragmentTemplateBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout categoryView, @NonNull RecyclerView rcvBackground,
      @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.rcvBackground = rcvBackground;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, which bind needs; the root
    // is added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_template_background, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_view;
      LinearLayout categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.rcv_background;
      RecyclerView rcvBackground = rootView.findViewById(id);
      if (rcvBackground == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentTemplateBackgroundBinding((ConstraintLayout) rootView, categoryView,
          rcvBackground, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
