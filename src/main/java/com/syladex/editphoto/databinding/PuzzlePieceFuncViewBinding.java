/*
 * Wraps the puzzle_piece_func_view layout, whose ConstraintLayout root holds one RecyclerView.
 * Both inflate paths finish in bind, and bind is the only way to obtain an instance. It throws
 * NullPointerException if rcv_func is absent under the given root.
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

public final class PuzzlePieceFuncViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvFunc;

  private PuzzlePieceFuncViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvFunc) {
    this.rootView = rootView;
    this.rcvFunc = rcvFunc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzlePieceFuncViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzlePieceFuncViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens afterwards
    // through addView, so parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.puzzle_piece_func_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzlePieceFuncViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup searches the root and its descendants, so the RecyclerView may sit at any depth.
    missingId: {
      id = R.id.rcv_func;
      RecyclerView rcvFunc = rootView.findViewById(id);
      if (rcvFunc == null) {
        break missingId;
      }

      return new PuzzlePieceFuncViewBinding((ConstraintLayout) rootView, rcvFunc);
    }
    // The message shows the full resource name of rcv_func, since it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
