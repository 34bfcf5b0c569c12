/*
 * Wraps the bottom text-editing panel, giving typed, non-null access to its input field, three
 * alignment buttons, close and done buttons, and font list. Both inflate overloads end in bind,
 * and bind can also be called directly on a root that was inflated elsewhere. bind looks up each
 * child by id in a fixed order and builds the holder only when all eight are found. Otherwise it
 * throws, naming the first id it failed to find.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomTemplateEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctrValue;

  @NonNull
  public final AppCompatEditText edtInput;

  @NonNull
  public final RoundedImageView ivAlignCenter;

  @NonNull
  public final RoundedImageView ivAlignEnd;

  @NonNull
  public final RoundedImageView ivAlignStart;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final CircleImageView ivDone;

  @NonNull
  public final RecyclerView rcvFont;

  private LayoutBottomTemplateEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctrValue, @NonNull AppCompatEditText edtInput,
      @NonNull RoundedImageView ivAlignCenter, @NonNull RoundedImageView ivAlignEnd,
      @NonNull RoundedImageView ivAlignStart, @NonNull CircleImageView ivClose,
      @NonNull CircleImageView ivDone, @NonNull RecyclerView rcvFont) {
    this.rootView = rootView;
    this.ctrValue = ctrValue;
    this.edtInput = edtInput;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignEnd = ivAlignEnd;
    this.ivAlignStart = ivAlignStart;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.rcvFont = rcvFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; the addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_template_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view; if
    // edt_input is absent, the lookup stops there and the exception names edt_input even if
    // rcv_font is also absent.
    missingId: {
      id = R.id.ctr_value;
      ConstraintLayout ctrValue = rootView.findViewById(id);
      if (ctrValue == null) {
        break missingId;
      }

      id = R.id.edt_input;
      AppCompatEditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.iv_align_center;
      RoundedImageView ivAlignCenter = rootView.findViewById(id);
      if (ivAlignCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_end;
      RoundedImageView ivAlignEnd = rootView.findViewById(id);
      if (ivAlignEnd == null) {
        break missingId;
      }

      id = R.id.iv_align_start;
      RoundedImageView ivAlignStart = rootView.findViewById(id);
      if (ivAlignStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      CircleImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_done;
      CircleImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.rcv_font;
      RecyclerView rcvFont = rootView.findViewById(id);
      if (rcvFont == null) {
        break missingId;
      }

      // All eight lookups succeeded here, so every public field of the new instance is non-null.
      return new LayoutBottomTemplateEdittextBinding((ConstraintLayout) rootView, ctrValue,
          edtInput, ivAlignCenter, ivAlignEnd, ivAlignStart, ivClose, ivDone, rcvFont);
    }
    // getResourceName turns the numeric id into its "package:id/name" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
