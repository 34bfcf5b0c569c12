/*
 * Binds item_sticker_header, a ConstraintLayout root holding the image view im_icon, with the root
 * itself exposed again as lnContainer. inflate creates the tree detached, adds it to the parent on
 * request, and then calls bind, which checks im_icon before reusing the root.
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

public final class ItemStickerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imIcon;

  /**
   * Not looked up by id: bind points this field at the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout lnContainer;

  private ItemStickerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imIcon, @NonNull ConstraintLayout lnContainer) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.lnContainer = lnContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the addView below is the only attach step, so a null parent
    // with attachToParent true makes it throw.
    View root = inflater.inflate(R.layout.item_sticker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.im_icon;
      AppCompatImageView imIcon = rootView.findViewById(id);
      if (imIcon == null) {
        break missingId;
      }

      // The container is the root cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException at this point instead of a missing-view error.
      ConstraintLayout lnContainer = (ConstraintLayout) rootView;

      return new ItemStickerHeaderBinding((ConstraintLayout) rootView, imIcon, lnContainer);
    }
    // Only im_icon can be missing, so the message always names im_icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
