/*
 * Binds the item_template_font layout, a ConstraintLayout root with one AppCompatButton. The
 * inflate overloads inflate the layout and call bind. bind looks up btn_font and either builds the
 * binding or throws a NullPointerException naming the absent ID.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

public final class ItemTemplateFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFont;

  private ItemTemplateFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFont) {
    this.rootView = rootView;
    this.btnFont = btnFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateFontBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params sized for that parent without adding the
    // view.
    View root = inflater.inflate(R.layout.item_template_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateFontBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one exit for failure, reached only when btn_font is not found under
    // rootView.
    missingId: {
      id = R.id.btn_font;
      AppCompatButton btnFont = rootView.findViewById(id);
      if (btnFont == null) {
        break missingId;
      }

      return new ItemTemplateFontBinding((ConstraintLayout) rootView, btnFont);
    }
    // The message carries the resolved resource name so the failing ID is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
