/*
 * Wraps the layout_bottom_template_control layout, rooted at a ConstraintLayout, with typed fields
 * for four children: a ConstraintLayout, two CardViews and a RecyclerView. inflate builds the
 * tree, and bind resolves the children by ID and throws on the first one absent. The private
 * constructor then stores them.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

public final class LayoutBottomTemplateControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CardView cardAdd;

  @NonNull
  public final CardView cardTitle;

  @NonNull
  public final RecyclerView rcvTemplate;

  /**
   * Called only by bind, once all four lookups have succeeded.
   */
  private LayoutBottomTemplateControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull CardView cardAdd, @NonNull CardView cardTitle,
      @NonNull RecyclerView rcvTemplate) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardAdd = cardAdd;
    this.cardTitle = cardTitle;
    this.rcvTemplate = rcvTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout root; a given parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.layout_bottom_template_control, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateControlBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each search, so after a break it still names the failing view; with
    // card_add absent, bottom_sheet passes and the message names card_add.
    missingId: {
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.card_add;
      CardView cardAdd = rootView.findViewById(id);
      if (cardAdd == null) {
        break missingId;
      }

      id = R.id.card_title;
      CardView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.rcv_template;
      RecyclerView rcvTemplate = rootView.findViewById(id);
      if (rcvTemplate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new LayoutBottomTemplateControlBinding((ConstraintLayout) rootView, bottomSheet,
          cardAdd, cardTitle, rcvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
