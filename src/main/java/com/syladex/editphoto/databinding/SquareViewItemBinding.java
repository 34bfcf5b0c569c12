/*
 * Gives typed access to the square_view_item layout: an image view and a plain View inside a
 * ConstraintLayout root. The root itself is also exposed as wrapSquareView. The inflate methods
 * build the tree and pass it to bind, which finds the two children by id or throws. The
 * constructor stores the same root object twice, once privately for getRoot and once in the public
 * field.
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

public final class SquareViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final View squareView;

  @NonNull
  public final ConstraintLayout wrapSquareView;

  private SquareViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgView, @NonNull View squareView,
      @NonNull ConstraintLayout wrapSquareView) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.squareView = squareView;
    this.wrapSquareView = wrapSquareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root pointing at the layout's own root
    // view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.square_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareViewItemBinding bind(@NonNull View rootView) {
    int id;
    // imgView is looked up before squareView. On a null result the block is left with id naming
    // that view.
    missingId: {
      id = R.id.imgView;
      AppCompatImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.squareView;
      View squareView = rootView.findViewById(id);
      if (squareView == null) {
        break missingId;
      }

      // wrapSquareView is not looked up by id; it is the root itself, so wrapSquareView and
      // getRoot() return the same object.
      ConstraintLayout wrapSquareView = (ConstraintLayout) rootView;

      return new SquareViewItemBinding((ConstraintLayout) rootView, imgView, squareView,
          wrapSquareView);
    }
    // The message names imgView or squareView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
