/*
 * Binds the bottom font panel, a titled card with a close button and a font list, to typed,
 * non-null fields. Both inflate overloads lead to bind, which resolves the four children in order.
 * If any child is absent, bind throws with the first missing id.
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

public final class LayoutBottomTemplateFontBinding implements ViewBinding {
  /**
   * Root of the font layout; bind casts the given view to ConstraintLayout, so that type is
   * required.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView crvTitle;

  @NonNull
  public final ConstraintLayout ctrValue;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final RecyclerView rcvFont;

  /**
   * Private, so every instance comes from bind and has all four views present.
   */
  private LayoutBottomTemplateFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView crvTitle, @NonNull ConstraintLayout ctrValue,
      @NonNull CircleImageView ivClose, @NonNull RecyclerView rcvFont) {
    this.rootView = rootView;
    this.crvTitle = crvTitle;
    this.ctrValue = ctrValue;
    this.ivClose = ivClose;
    this.rcvFont = rcvFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the panel with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_template_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateFontBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id; if ctr_value is missing,
    // rcv_font is never searched for.
    missingId: {
      id = R.id.crv_title;
      CardView crvTitle = rootView.findViewById(id);
      if (crvTitle == null) {
        break missingId;
      }

      id = R.id.ctr_value;
      ConstraintLayout ctrValue = rootView.findViewById(id);
      if (ctrValue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      CircleImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_font;
      // ids such as rcv_font and iv_close also occur in other bottom layouts, but each search is
      // limited to this root's subtree.
      RecyclerView rcvFont = rootView.findViewById(id);
      if (rcvFont == null) {
        break missingId;
      }

      return new LayoutBottomTemplateFontBinding((ConstraintLayout) rootView, crvTitle, ctrValue,
          ivClose, rcvFont);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
