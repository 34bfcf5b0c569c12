/*
 * Wraps the inflated sticker bottom-sheet layout, whose root is a CoordinatorLayout, and keeps
 * direct references to six of its child views so callers skip repeated lookups. Callers either use
 * one of the two inflate overloads, which both end in bind, or call bind on an existing view tree.
 * bind resolves every child by id and only then runs the private constructor. The fields are final
 * and set once, so they hold the views found at bind time.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomTemplateStickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CardView crvTitle;

  @NonNull
  public final CircleImageView ivClose;

  @NonNull
  public final RecyclerView rcvSticker;

  @NonNull
  public final TabLayout tabBackground;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutBottomTemplateStickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull CardView crvTitle,
      @NonNull CircleImageView ivClose, @NonNull RecyclerView rcvSticker,
      @NonNull TabLayout tabBackground, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.crvTitle = crvTitle;
    this.ivClose = ivClose;
    this.rcvSticker = rcvSticker;
    this.tabBackground = tabBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params from it. Attachment is left
    // false here and done by addView below, so bind always receives the layout's own root rather
    // than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_template_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateStickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so the first null breaks out of the block
    // carrying that id. For example, a missing close icon leaves id at R.id.iv_close, and the
    // message names that entry.
    missingId: {
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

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

      id = R.id.rcv_sticker;
      RecyclerView rcvSticker = rootView.findViewById(id);
      if (rcvSticker == null) {
        break missingId;
      }

      id = R.id.tab_background;
      TabLayout tabBackground = rootView.findViewById(id);
      if (tabBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the bound view to be a
      // CoordinatorLayout; any other root type throws ClassCastException.
      return new LayoutBottomTemplateStickerBinding((CoordinatorLayout) rootView, bottomSheet,
          crvTitle, ivClose, rcvSticker, tabBackground, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
