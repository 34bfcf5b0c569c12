/*
 * Binds the puzzle_layout_view layout, a ConstraintLayout root containing one RecyclerView. The
 * two inflate methods build the tree and delegate to bind, which is also the entry point for an
 * already-inflated view. bind yields an instance only if the RecyclerView is found and throws
 * otherwise.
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

public final class PuzzleLayoutViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvLayout;

  private PuzzleLayoutViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvLayout) {
    this.rootView = rootView;
    this.rcvLayout = rcvLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached ensures root is the inflated layout, not the parent, before bind
    // searches it.
    View root = inflater.inflate(R.layout.puzzle_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleLayoutViewBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup sits inside the labeled block; a null result breaks out to the throw with id
    // still set to rcv_layout.
    missingId: {
      id = R.id.rcv_layout;
      RecyclerView rcvLayout = rootView.findViewById(id);
      if (rcvLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PuzzleLayoutViewBinding((ConstraintLayout) rootView, rcvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
