/*
 * Binds the text-template bottom layout, whose ConstraintLayout root holds a title card, a close
 * icon, a RecyclerView and an included function block. The included block is not kept as a plain
 * View. bind resolves it through LayoutBottomBaseFunctionStickerBinding.bind and stores that
 * nested binding, so callers reach the block's children through bottomFunction. Both inflate
 * overloads funnel into bind, which checks the ids in order and stops at the first one that is
 * absent.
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

public final class LayoutBottomTemplateTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view, built from the view found under R.id.bottomFunction.
   */
  @NonNull
  public final LayoutBottomBaseFunctionStickerBinding bottomFunction;

  @NonNull
  public final CardView crvTitle;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final RecyclerView rcvFuncEdit;

  private LayoutBottomTemplateTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomBaseFunctionStickerBinding bottomFunction, @NonNull CardView crvTitle,
      @NonNull CircleImageView ivClose, @NonNull RecyclerView rcvFuncEdit) {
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
  public static LayoutBottomTemplateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_template_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomFunction;
      // Typed as a plain View because it is only handed to the nested binding's bind below.
      View bottomFunction = rootView.findViewById(id);
      if (bottomFunction == null) {
        break missingId;
      }
      // The nested binding is built before crv_title and the later ids are checked, so any
      // exception from it is thrown before those ids are examined.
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

      // The nested binding, not the raw bottomFunction view, is passed to the constructor.
      return new LayoutBottomTemplateTextBinding((ConstraintLayout) rootView, binding_bottomFunction,
          crvTitle, ivClose, rcvFuncEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
