/*
 * Binds the item_font layout, a ConstraintLayout root with the single text view tv_font, into a
 * holder with final fields. inflate creates the view tree detached and attaches it by hand when
 * asked, and bind checks the one required child before it casts the root.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFont;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that tvFont was
   * found.
   */
  private ItemFontBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvFont) {
    this.rootView = rootView;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_font;
      AppCompatTextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      return new ItemFontBinding((ConstraintLayout) rootView, tvFont);
    }
    // Reached only through the break when tv_font is absent, so id equals R.id.tv_font and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
