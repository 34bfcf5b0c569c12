/*
 * Binds the layout_bottom_template_square layout, whose bottomFunction entry is wrapped as a
 * nested LayoutBottomBaseFunctionStickerBinding instead of a plain view. The layout also holds a
 * title card, a close image and a RecyclerView. As in the other panels, the inflate overloads
 * inflate without attaching, attach by hand on request, and then call bind. bind fills all four
 * fields or throws on the first id it cannot find.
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

public final class LayoutBottomTemplateSquareBinding implements ViewBinding {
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

  private LayoutBottomTemplateSquareBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutBottomTemplateSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. attachToParent set to true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_bottom_template_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateSquareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the code below, with id naming the lookup that failed.
    missingId: {
      id = R.id.bottomFunction;
      View bottomFunction = rootView.findViewById(id);
      if (bottomFunction == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before crv_title is checked.
      // Anything its bind throws therefore surfaces before the later lookups run.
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

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new LayoutBottomTemplateSquareBinding((ConstraintLayout) rootView,
          binding_bottomFunction, crvTitle, ivClose, rcvFuncEdit);
    }
    // getResourceName gives package:type/entry text. For example, a missing RecyclerView yields a
    // message ending in id/rcv_func_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
