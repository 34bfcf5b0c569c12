/*
 * Holds the puzzle_border_view views: two image views, two seek bars and two text views under a
 * ConstraintLayout root. Callers inflate through either inflate method or pass a tree to bind, and
 * both routes meet in bind. bind fetches the six children in a fixed order and stops at the first
 * that is absent. After construction every field is non-null and final.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

public final class PuzzleBorderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCorner;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatSeekBar sbCorner;

  @NonNull
  public final AppCompatSeekBar sbSpacing;

  @NonNull
  public final AppCompatTextView tvProgressCorner;

  @NonNull
  public final AppCompatTextView tvProgressSpacing;

  private PuzzleBorderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCorner, @NonNull AppCompatImageView ivLine,
      @NonNull AppCompatSeekBar sbCorner, @NonNull AppCompatSeekBar sbSpacing,
      @NonNull AppCompatTextView tvProgressCorner, @NonNull AppCompatTextView tvProgressSpacing) {
    this.rootView = rootView;
    this.ivCorner = ivCorner;
    this.ivLine = ivLine;
    this.sbCorner = sbCorner;
    this.sbSpacing = sbSpacing;
    this.tvProgressCorner = tvProgressCorner;
    this.tvProgressSpacing = tvProgressSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleBorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PuzzleBorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; the optional addView
    // attaches it afterwards. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.puzzle_border_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PuzzleBorderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order iv_corner, iv_line, sb_corner, sb_spacing, tv_progress_corner,
    // tv_progress_spacing. Each assignment to id comes before its lookup, so on a break id names
    // the failing view. For example, if only sb_spacing is missing, the first three lookups pass,
    // id becomes R.id.sb_spacing, and the later two views are never checked.
    missingId: {
      id = R.id.iv_corner;
      AppCompatImageView ivCorner = rootView.findViewById(id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.sb_corner;
      AppCompatSeekBar sbCorner = rootView.findViewById(id);
      if (sbCorner == null) {
        break missingId;
      }

      id = R.id.sb_spacing;
      AppCompatSeekBar sbSpacing = rootView.findViewById(id);
      if (sbSpacing == null) {
        break missingId;
      }

      id = R.id.tv_progress_corner;
      AppCompatTextView tvProgressCorner = rootView.findViewById(id);
      if (tvProgressCorner == null) {
        break missingId;
      }

      id = R.id.tv_progress_spacing;
      AppCompatTextView tvProgressSpacing = rootView.findViewById(id);
      if (tvProgressSpacing == null) {
        break missingId;
      }

      // The constructor only runs once all six lookups have returned non-null. The root cast
      // throws if the layout root is not a ConstraintLayout.
      return new PuzzleBorderViewBinding((ConstraintLayout) rootView, ivCorner, ivLine, sbCorner,
          sbSpacing, tvProgressCorner, tvProgressSpacing);
    }
    // Only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
