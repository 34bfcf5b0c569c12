/*
 * Wraps the item_filter_group layout, whose ConstraintLayout root holds a RecyclerView, a title
 * text view and a plain divider View. inflate always inflates detached, adds the root to the
 * parent when asked, and then delegates to bind. bind resolves the three children in the fixed
 * order rcv_filter_item, tv_group, view_line, and it builds the holder only when all three are
 * found.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

public final class ItemFilterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvFilterItem;

  @NonNull
  public final AppCompatTextView tvGroup;

  /**
   * This field is typed only as View, so bind needs a view with id view_line to exist but does not
   * require any subclass.
   */
  @NonNull
  public final View viewLine;

  private ItemFilterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvFilterItem, @NonNull AppCompatTextView tvGroup,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rcvFilterItem = rcvFilterItem;
    this.tvGroup = tvGroup;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards lets both cases go through the
    // same bind path; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rcv_filter_item;
      RecyclerView rcvFilterItem = rootView.findViewById(id);
      if (rcvFilterItem == null) {
        break missingId;
      }

      id = R.id.tv_group;
      AppCompatTextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a wrong root type shows up
      // as ClassCastException and not as a missing-view error.
      return new ItemFilterGroupBinding((ConstraintLayout) rootView, rcvFilterItem, tvGroup,
          viewLine);
    }
    // Only the first missing id in lookup order is reported: if tv_group and view_line are both
    // absent, the message names tv_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
