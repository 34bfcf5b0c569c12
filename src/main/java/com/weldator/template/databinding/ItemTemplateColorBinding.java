/*
 * Binds the item_template_color layout, a ConstraintLayout root holding one RoundedImageView from
 * the makeramen library. inflate builds the tree and passes the root to bind. bind finds iv_color
 * and returns the binding, or throws a NullPointerException naming that ID.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTemplateColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type must match the layout's declared view at iv_color, since the lookup result is
   * assigned without a cast.
   */
  @NonNull
  public final RoundedImageView ivColor;

  private ItemTemplateColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivColor) {
    this.rootView = rootView;
    this.ivColor = ivColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided separately from inflation, so parent only informs layout params here.
    View root = inflater.inflate(R.layout.item_template_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateColorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the failure path can only report iv_color.
    missingId: {
      id = R.id.iv_color;
      RoundedImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast fails.
      return new ItemTemplateColorBinding((ConstraintLayout) rootView, ivColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
