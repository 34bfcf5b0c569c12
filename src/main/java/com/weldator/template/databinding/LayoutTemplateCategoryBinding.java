/*
 * Binds the template-category layout: a ConstraintLayout root with a RecyclerView of categories
 * and a LinearLayout for child-category content. The inflate overloads and bind follow one path:
 * inflate detached, optionally add to the parent, then look up each id and construct.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

public final class LayoutTemplateCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view under ln_child_category must be a LinearLayout or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout lnChildCategory;

  @NonNull
  public final RecyclerView rcvCategory;

  private LayoutTemplateCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lnChildCategory, @NonNull RecyclerView rcvCategory) {
    this.rootView = rootView;
    this.lnChildCategory = lnChildCategory;
    this.rcvCategory = rcvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_template_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lnChildCategory is checked before rcvCategory. The first null breaks out with id still
    // holding that view's id.
    missingId: {
      id = R.id.ln_child_category;
      LinearLayout lnChildCategory = rootView.findViewById(id);
      if (lnChildCategory == null) {
        break missingId;
      }

      id = R.id.rcv_category;
      RecyclerView rcvCategory = rootView.findViewById(id);
      if (rcvCategory == null) {
        break missingId;
      }

      return new LayoutTemplateCategoryBinding((ConstraintLayout) rootView, lnChildCategory,
          rcvCategory);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
