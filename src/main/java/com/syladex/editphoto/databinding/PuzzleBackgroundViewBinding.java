/*
 * Gives typed access to the puzzle_background_view layout: a ConstraintLayout root holding a
 * RecyclerView and a TabLayout. The inflate methods build the tree and hand it to bind; bind can
 * also be called on an existing tree. Construction succeeds only when both views are present, so
 * callers can use both fields without null checks.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.google.android.material.tabs.TabLayout;

public final class PuzzleBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvBackground;

  @NonNull
  public final TabLayout tabLayout;

  private PuzzleBackgroundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvBackground, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.rcvBackground = rcvBackground;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent so the root's layout params can be resolved against it.
    // Attaching is a separate step, so the inflater hands back the layout root itself.
    View root = inflater.inflate(R.layout.puzzle_background_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleBackgroundViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // rcv_background is checked before tab_layout. If both are missing, the exception reports
    // rcv_background.
    missingId: {
      id = R.id.rcv_background;
      RecyclerView rcvBackground = rootView.findViewById(id);
      if (rcvBackground == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is another type throws
      // ClassCastException here.
      return new PuzzleBackgroundViewBinding((ConstraintLayout) rootView, rcvBackground, tabLayout);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
