/*
 * Binds the puzzle_ratio layout: a ConstraintLayout root containing one RecyclerView. The inflate
 * methods inflate the layout and delegate to bind, which checks that the RecyclerView exists and
 * then builds the instance. Callers can also pass an existing tree to bind.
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

public final class PuzzleRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvRatio;

  private PuzzleRatioBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvRatio) {
    this.rootView = rootView;
    this.rcvRatio = rcvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root itself, which bind then
    // casts and searches.
    View root = inflater.inflate(R.layout.puzzle_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleRatioBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block on a null lookup skips the return and reaches the throw
    // below.
    missingId: {
      id = R.id.rcv_ratio;
      RecyclerView rcvRatio = rootView.findViewById(id);
      if (rcvRatio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PuzzleRatioBinding((ConstraintLayout) rootView, rcvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
