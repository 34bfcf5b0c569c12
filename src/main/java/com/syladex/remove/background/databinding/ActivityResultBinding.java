/*
 * Binds the activity_result layout: a ConstraintLayout root holding a save button and a result
 * image. The inflate overloads inflate the layout and pass the root to bind, which checks both
 * views before building the object.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.remove.background.R;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveImage;

  @NonNull
  public final AppCompatImageView imResult;

  private ActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveImage, @NonNull AppCompatImageView imResult) {
    this.rootView = rootView;
    this.btnSaveImage = btnSaveImage;
    this.imResult = imResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The save button is checked first, so if both views are absent the error names
      // btn_save_image.
      id = R.id.btn_save_image;
      AppCompatButton btnSaveImage = rootView.findViewById(id);
      if (btnSaveImage == null) {
        break missingId;
      }

      id = R.id.im_result;
      AppCompatImageView imResult = rootView.findViewById(id);
      if (imResult == null) {
        break missingId;
      }

      return new ActivityResultBinding((ConstraintLayout) rootView, btnSaveImage, imResult);
    }
    // id holds the ID of whichever lookup returned null, and it is turned into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
