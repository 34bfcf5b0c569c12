/*
 * Binds item_sticker, a ConstraintLayout root holding the image view im_sticker. The root itself
 * also serves as lnContainer, so bind needs only one child lookup. inflate creates the tree,
 * attaches it when asked, and then calls bind.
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

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imSticker;

  /**
   * Not a child view: bind sets this field to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout lnContainer;

  private ItemStickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imSticker,
      @NonNull ConstraintLayout lnContainer) {
    this.rootView = rootView;
    this.imSticker = imSticker;
    this.lnContainer = lnContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.im_sticker;
      AppCompatImageView imSticker = rootView.findViewById(id);
      if (imSticker == null) {
        break missingId;
      }

      // No id lookup happens here because the root is reused as the container, so a root that is
      // not a ConstraintLayout fails with ClassCastException instead of a missing-view error.
      ConstraintLayout lnContainer = (ConstraintLayout) rootView;

      return new ItemStickerBinding((ConstraintLayout) rootView, imSticker, lnContainer);
    }
    // Only im_sticker is looked up by id, so only that id can appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
