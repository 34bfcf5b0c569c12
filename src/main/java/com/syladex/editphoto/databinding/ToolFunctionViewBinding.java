/*
 * Binds the tool_function_view layout, a ConstraintLayout root with a BottomFunction, two image
 * views and a DegreeSeekBar. BottomFunction and DegreeSeekBar are the app's own widget classes.
 * The inflate methods create the tree and hand it to bind. bind resolves all four children in turn
 * and refuses to build an instance if any is missing. The fields are final, so a binding always
 * refers to one tree.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.syladex.editphoto.widget.BottomFunction;
import com.syladex.editphoto.widget.DegreeSeekBar;

public final class ToolFunctionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomFunction bottomControl;

  @NonNull
  public final AppCompatImageView ivApply;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final DegreeSeekBar sbValue;

  private ToolFunctionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomFunction bottomControl, @NonNull AppCompatImageView ivApply,
      @NonNull AppCompatImageView ivClose, @NonNull DegreeSeekBar sbValue) {
    this.rootView = rootView;
    this.bottomControl = bottomControl;
    this.ivApply = ivApply;
    this.ivClose = ivClose;
    this.sbValue = sbValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent. The root
    // is attached by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_function_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolFunctionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Children are resolved in the order bottomControl, iv_apply, iv_close, sb_value. For example,
    // if iv_close is missing, the first two lookups succeed, id becomes R.id.iv_close, and
    // sb_value is never checked.
    missingId: {
      id = R.id.bottomControl;
      // findViewById returns a generic type, so a view with this id that is not a BottomFunction
      // throws ClassCastException on assignment. The same applies to the DegreeSeekBar lookup
      // below.
      BottomFunction bottomControl = rootView.findViewById(id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      AppCompatImageView ivApply = rootView.findViewById(id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sb_value;
      DegreeSeekBar sbValue = rootView.findViewById(id);
      if (sbValue == null) {
        break missingId;
      }

      // Reached only after all four children are found. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new ToolFunctionViewBinding((ConstraintLayout) rootView, bottomControl, ivApply,
          ivClose, sbValue);
    }
    // Only the first missing child is reported, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
