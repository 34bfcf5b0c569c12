/*
 * Binds the bottom image panel, which holds a titled card, a close button and an edit-function
 * list. It also embeds a nested sticker-function layout, which it exposes as its own binding
 * object instead of a plain view. bind resolves the nested root first, binds it at once, then
 * looks up the remaining three views. The outer holder is built only when all of these steps
 * succeed.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomTemplateImageBinding implements ViewBinding {
  /**
   * Root of the image layout; bind casts the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBottomBaseFunctionStickerBinding bottomFunction;

  @NonNull
  public final CardView crvTitle;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final RecyclerView rcvFuncEdit;

  /**
   * Private, so each instance comes from bind, with the nested binding already built.
   */
  private LayoutBottomTemplateImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomBaseFunctionStickerBinding bottomFunction,
      @NonNull CardView crvTitle, @NonNull CircleImageView ivClose,
      @NonNull RecyclerView rcvFuncEdit) {
    this.rootView = rootView;
    this.bottomFunction = bottomFunction;
    this.crvTitle = crvTitle;
    this.ivClose = ivClose;
    this.rcvFuncEdit = rcvFuncEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_template_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomFunction;
      // Looked up as a plain View, because the nested binding's own bind does the typed lookups
      // inside it.
      View bottomFunction = rootView.findViewById(id);
      if (bottomFunction == null) {
        break missingId;
      }
      // Runs outside the missing-id checks, so any exception from the nested bind propagates
      // unchanged and never reaches this method's message, and the later views are not looked up.
      LayoutBottomBaseFunctionStickerBinding binding_bottomFunction = LayoutBottomBaseFunctionStickerBinding.bind(bottomFunction);

      id = R.id.crv_title;
      CardView crvTitle = rootView.findViewById(id);
      if (crvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      CircleImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_func_edit;
      RecyclerView rcvFuncEdit = rootView.findViewById(id);
      if (rcvFuncEdit == null) {
        break missingId;
      }

      // The root cast happens last, after all four lookups and the nested bind have succeeded.
      return new LayoutBottomTemplateImageBinding((ConstraintLayout) rootView,
          binding_bottomFunction, crvTitle, ivClose, rcvFuncEdit);
    }
    // id still holds the outer id that failed; for example, a missing crv_title is reported by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
