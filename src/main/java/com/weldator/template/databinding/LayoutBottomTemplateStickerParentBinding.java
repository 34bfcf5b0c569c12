/*
 * Binds the sticker panel container layout, a ConstraintLayout holding five bottom-panel views of
 * the app's own types (control, background, image, square and text), and exposes each as a final
 * field. Both inflate overloads inflate the same resource and hand the root to bind. bind looks up
 * the five ids in a fixed order and builds the object only if all are present. A missing view
 * aborts with a NullPointerException naming the resource, so a layout change that drops or renames
 * one of these ids fails at bind time rather than later.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.weldator.template.screen.bottom.sticker.BottomTemplateBackground;
import com.weldator.template.screen.bottom.sticker.BottomTemplateControl;
import com.weldator.template.screen.bottom.sticker.BottomTemplateImage;
import com.weldator.template.screen.bottom.sticker.BottomTemplateSquare;
import com.weldator.template.screen.bottom.sticker.BottomTemplateText;

public final class LayoutBottomTemplateStickerParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomTemplateControl bottomControlTemplate;

  @NonNull
  public final BottomTemplateBackground bottomTemplateBackground;

  @NonNull
  public final BottomTemplateImage bottomTemplateImage;

  @NonNull
  public final BottomTemplateSquare bottomTemplateSquare;

  @NonNull
  public final BottomTemplateText bottomTemplateText;

  private LayoutBottomTemplateStickerParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomTemplateControl bottomControlTemplate,
      @NonNull BottomTemplateBackground bottomTemplateBackground,
      @NonNull BottomTemplateImage bottomTemplateImage,
      @NonNull BottomTemplateSquare bottomTemplateSquare,
      @NonNull BottomTemplateText bottomTemplateText) {
    this.rootView = rootView;
    this.bottomControlTemplate = bottomControlTemplate;
    this.bottomTemplateBackground = bottomTemplateBackground;
    this.bottomTemplateImage = bottomTemplateImage;
    this.bottomTemplateSquare = bottomTemplateSquare;
    this.bottomTemplateText = bottomTemplateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateStickerParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateStickerParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added below after inflation, so
    // bind always starts from the inflated root.
    View root = inflater.inflate(R.layout.layout_bottom_template_sticker_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateStickerParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported when several are missing.
    // bottomControlTemplate is checked first, so if it and bottomTemplateText are both absent,
    // only bottomControlTemplate is named.
    missingId: {
      id = R.id.bottomControlTemplate;
      BottomTemplateControl bottomControlTemplate = rootView.findViewById(id);
      if (bottomControlTemplate == null) {
        break missingId;
      }

      id = R.id.bottomTemplateBackground;
      BottomTemplateBackground bottomTemplateBackground = rootView.findViewById(id);
      if (bottomTemplateBackground == null) {
        break missingId;
      }

      id = R.id.bottomTemplateImage;
      BottomTemplateImage bottomTemplateImage = rootView.findViewById(id);
      if (bottomTemplateImage == null) {
        break missingId;
      }

      id = R.id.bottomTemplateSquare;
      BottomTemplateSquare bottomTemplateSquare = rootView.findViewById(id);
      if (bottomTemplateSquare == null) {
        break missingId;
      }

      id = R.id.bottomTemplateText;
      BottomTemplateText bottomTemplateText = rootView.findViewById(id);
      if (bottomTemplateText == null) {
        break missingId;
      }

      return new LayoutBottomTemplateStickerParentBinding((ConstraintLayout) rootView,
          bottomControlTemplate, bottomTemplateBackground, bottomTemplateImage, bottomTemplateSquare,
          bottomTemplateText);
    }
    // getResourceName yields the full package:type/entry name of the id left in id by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
