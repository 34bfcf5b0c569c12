/*
 * Binds the item_edit_model layout, whose root is a ConstraintLayout holding a circular background
 * image, an icon, a RelativeLayout and a name label. The inflate overloads create the tree and
 * delegate to bind, which resolves the four child IDs in a fixed order and builds the binding only
 * when every one is present. A missing child ends binding with a NullPointerException that names
 * the absent ID.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEditModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImageView comes from the hdodenhof library rather than AppCompat, so the layout must
   * declare that exact type for the lookup to match.
   */
  @NonNull
  public final CircleImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RelativeLayout rnImage;

  @NonNull
  public final AppCompatTextView tvFuncName;

  private ItemEditModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivBackground, @NonNull AppCompatImageView ivIcon,
      @NonNull RelativeLayout rnImage, @NonNull AppCompatTextView tvFuncName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.rnImage = rnImage;
    this.tvFuncName = tvFuncName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only if requested. A null parent is
    // fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_edit_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_background, iv_icon, rn_image, tv_func_name. If several are
    // missing, the message names the first in this order.
    missingId: {
      id = R.id.iv_background;
      CircleImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rn_image;
      RelativeLayout rnImage = rootView.findViewById(id);
      if (rnImage == null) {
        break missingId;
      }

      id = R.id.tv_func_name;
      AppCompatTextView tvFuncName = rootView.findViewById(id);
      if (tvFuncName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new ItemEditModelBinding((ConstraintLayout) rootView, ivBackground, ivIcon, rnImage,
          tvFuncName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
