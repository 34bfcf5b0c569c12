/*
 * Holds typed references to the views of the activity_puzzle layout. Under a ConstraintLayout
 * root, it holds the app's own puzzle view classes, three LinearLayouts, a Guideline, a
 * RecyclerView and a toolbar. inflate builds the tree from the layout and passes it to bind. bind
 * finds each of twelve required children by ID and returns an instance holding them, or throws an
 * exception naming the first one missing. The toolbar child is wrapped in a ToolbarNextBinding
 * rather than held as a view.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.syladex.editphoto.puzzle.view.PieceFunctionView;
import com.syladex.editphoto.puzzle.view.PuzzleBackgroundView;
import com.syladex.editphoto.puzzle.view.PuzzleBorderView;
import com.syladex.editphoto.puzzle.view.PuzzleLayoutView;
import com.syladex.editphoto.puzzle.view.PuzzleRatioView;
import com.syladex.editphoto.puzzle.widget.PuzzleView;

public final class ActivityPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout funcView;

  /**
   * A ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout pieceFuncView;

  @NonNull
  public final PuzzleBackgroundView puzzleBackground;

  @NonNull
  public final PuzzleBorderView puzzleBorder;

  /**
   * A LinearLayout like funcView and pieceFuncView; the three are told apart only by ID.
   */
  @NonNull
  public final LinearLayout puzzleBound;

  @NonNull
  public final PuzzleLayoutView puzzleLayout;

  @NonNull
  public final PieceFunctionView puzzlePieceFunction;

  @NonNull
  public final PuzzleRatioView puzzleRatio;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RecyclerView rcvItem;

  /**
   * Holds the nested binding made from the view with ID toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarNextBinding toolbar;

  private ActivityPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout funcView, @NonNull Guideline guideline,
      @NonNull LinearLayout pieceFuncView, @NonNull PuzzleBackgroundView puzzleBackground,
      @NonNull PuzzleBorderView puzzleBorder, @NonNull LinearLayout puzzleBound,
      @NonNull PuzzleLayoutView puzzleLayout, @NonNull PieceFunctionView puzzlePieceFunction,
      @NonNull PuzzleRatioView puzzleRatio, @NonNull PuzzleView puzzleView,
      @NonNull RecyclerView rcvItem, @NonNull ToolbarNextBinding toolbar) {
    this.rootView = rootView;
    this.funcView = funcView;
    this.guideline = guideline;
    this.pieceFuncView = pieceFuncView;
    this.puzzleBackground = puzzleBackground;
    this.puzzleBorder = puzzleBorder;
    this.puzzleBound = puzzleBound;
    this.puzzleLayout = puzzleLayout;
    this.puzzlePieceFunction = puzzlePieceFunction;
    this.puzzleRatio = puzzleRatio;
    this.puzzleView = puzzleView;
    this.rcvItem = rcvItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters; addView then attaches
    // explicitly, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, id holds the ID of the missing view.
    int id;
    // Each step assigns id before searching and breaks on null, so id names the first missing view
    // in this order; e.g. if guideline is missing, func_view has already been found, the exception
    // names guideline, and later views such as puzzle_view are never searched.
    missingId: {
      id = R.id.func_view;
      LinearLayout funcView = rootView.findViewById(id);
      if (funcView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.piece_func_view;
      LinearLayout pieceFuncView = rootView.findViewById(id);
      if (pieceFuncView == null) {
        break missingId;
      }

      id = R.id.puzzle_background;
      PuzzleBackgroundView puzzleBackground = rootView.findViewById(id);
      if (puzzleBackground == null) {
        break missingId;
      }

      id = R.id.puzzle_border;
      PuzzleBorderView puzzleBorder = rootView.findViewById(id);
      if (puzzleBorder == null) {
        break missingId;
      }

      id = R.id.puzzle_bound;
      LinearLayout puzzleBound = rootView.findViewById(id);
      if (puzzleBound == null) {
        break missingId;
      }

      id = R.id.puzzle_layout;
      PuzzleLayoutView puzzleLayout = rootView.findViewById(id);
      if (puzzleLayout == null) {
        break missingId;
      }

      id = R.id.puzzle_piece_function;
      PieceFunctionView puzzlePieceFunction = rootView.findViewById(id);
      if (puzzlePieceFunction == null) {
        break missingId;
      }

      id = R.id.puzzle_ratio;
      PuzzleRatioView puzzleRatio = rootView.findViewById(id);
      if (puzzleRatio == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      // findViewById searches rootView and all its descendants, so a view nested deep in the
      // layout is still found by ID.
      PuzzleView puzzleView = rootView.findViewById(id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.rcv_item;
      RecyclerView rcvItem = rootView.findViewById(id);
      if (rcvItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to ToolbarNextBinding.bind, and its result takes that view's
      // place in the constructor call.
      ToolbarNextBinding binding_toolbar = ToolbarNextBinding.bind(toolbar);

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityPuzzleBinding((ConstraintLayout) rootView, funcView, guideline,
          pieceFuncView, puzzleBackground, puzzleBorder, puzzleBound, puzzleLayout,
          puzzlePieceFunction, puzzleRatio, puzzleView, rcvItem, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its package:id/entry name for the message, e.g.
    // one ending in id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
