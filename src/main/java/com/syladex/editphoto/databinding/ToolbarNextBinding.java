/*
 * Wraps the toolbar_next layout so callers get its root LinearLayout and the back and save image
 * views as typed fields. Both inflate overloads end in bind. bind looks up each child by id and
 * throws when one is absent, so a binding never holds a null view.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

/**
 * Binding for toolbar_next, the back / save bar that the collage screen includes with the id
 * toolbar.
 */
public final class ToolbarNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imBack;

  @NonNull
  public final AppCompatImageView imSave;

  private ToolbarNextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imBack,
      @NonNull AppCompatImageView imSave) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.imSave = imSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and the root is added by hand
    // when asked. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.toolbar_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block to one error path. id still holds the
    // last id tried, so the message names the view that is absent, for example im_save when
    // im_back was found.
    missingId: {
      id = R.id.im_back;
      AppCompatImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_save;
      AppCompatImageView imSave = rootView.findViewById(id);
      if (imSave == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ToolbarNextBinding((LinearLayout) rootView, imBack, imSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
