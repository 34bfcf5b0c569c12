/*
 * Gives typed access to the views of the fragment_edit_text layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind finds seven required child views by id and
 * passes them, with the root, to the private constructor, and getRoot returns that root
 * afterwards. Instances come only from bind, so every public field is non-null once a binding
 * exists. If any lookup fails, bind throws instead of returning a partial binding.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

public final class FragmentEditTextBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; each public field below is a view that bind found
   * by id within this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatEditText edtContent;

  @NonNull
  public final AppCompatImageView ivTextAlign;

  @NonNull
  public final AppCompatImageView ivTextBackground;

  @NonNull
  public final AppCompatImageView ivTextStyle;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final RecyclerView rcvFont;

  /**
   * Private so that the only way in is bind, which has already checked every argument.
   */
  private FragmentEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatEditText edtContent,
      @NonNull AppCompatImageView ivTextAlign, @NonNull AppCompatImageView ivTextBackground,
      @NonNull AppCompatImageView ivTextStyle, @NonNull RecyclerView rcvColor,
      @NonNull RecyclerView rcvFont) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtContent = edtContent;
    this.ivTextAlign = ivTextAlign;
    this.ivTextBackground = ivTextBackground;
    this.ivTextStyle = ivTextStyle;
    this.rcvColor = rcvColor;
    this.rcvFont = rcvFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned View is the layout
    // root and not the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_text, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation. parent must be non-null whenever attachToParent is true,
      // because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTextBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup and leaves this block on the first null, so the code
    // after the block runs only for a missing view and id names that view. For example, if
    // edt_content and rcv_font are both absent, only edt_content is reported.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edt_content;
      AppCompatEditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_text_align;
      AppCompatImageView ivTextAlign = rootView.findViewById(id);
      if (ivTextAlign == null) {
        break missingId;
      }

      id = R.id.iv_text_background;
      AppCompatImageView ivTextBackground = rootView.findViewById(id);
      if (ivTextBackground == null) {
        break missingId;
      }

      id = R.id.iv_text_style;
      AppCompatImageView ivTextStyle = rootView.findViewById(id);
      if (ivTextStyle == null) {
        break missingId;
      }

      id = R.id.rcv_color;
      RecyclerView rcvColor = rootView.findViewById(id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.rcv_font;
      RecyclerView rcvFont = rootView.findViewById(id);
      if (rcvFont == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded. The cast requires the inflated root to
      // be a ConstraintLayout, and any other root type throws ClassCastException here.
      return new FragmentEditTextBinding((ConstraintLayout) rootView, btnDone, edtContent,
          ivTextAlign, ivTextBackground, ivTextStyle, rcvColor, rcvFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
