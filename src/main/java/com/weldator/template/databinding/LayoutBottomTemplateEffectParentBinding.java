/*
 * Binds the container that holds every bottom editing panel: fourteen custom panel views, thirteen
 * from the effect package and one from the sticker package. Inflating the layout builds all
 * fourteen panels at once under a single ConstraintLayout root, and bind then resolves each panel
 * by id into a final field. The holder is only created when every panel is present. Otherwise bind
 * throws, naming the first missing id. Callers then reach any panel through its field, without
 * further lookups.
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
import com.weldator.template.screen.bottom.effect.BottomTemplateAddLayer;
import com.weldator.template.screen.bottom.effect.BottomTemplateAdjust;
import com.weldator.template.screen.bottom.effect.BottomTemplateBlur;
import com.weldator.template.screen.bottom.effect.BottomTemplateBorder;
import com.weldator.template.screen.bottom.effect.BottomTemplateColor;
import com.weldator.template.screen.bottom.effect.BottomTemplateCorners;
import com.weldator.template.screen.bottom.effect.BottomTemplateEditText;
import com.weldator.template.screen.bottom.effect.BottomTemplateFilter;
import com.weldator.template.screen.bottom.effect.BottomTemplateFont;
import com.weldator.template.screen.bottom.effect.BottomTemplateOpacity;
import com.weldator.template.screen.bottom.effect.BottomTemplateRefection;
import com.weldator.template.screen.bottom.effect.BottomTemplateResize;
import com.weldator.template.screen.bottom.effect.BottomTemplateShadow;
import com.weldator.template.screen.bottom.sticker.BottomTemplateAddShape;

/**
 * Instances can only come from bind, because the constructor is private, so each one has passed
 * all fourteen presence checks.
 */
public final class LayoutBottomTemplateEffectParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomTemplateAddLayer bottomTemplateAddLayer;

  @NonNull
  public final BottomTemplateAddShape bottomTemplateAddShape;

  @NonNull
  public final BottomTemplateAdjust bottomTemplateAdjust;

  @NonNull
  public final BottomTemplateBlur bottomTemplateBlur;

  @NonNull
  public final BottomTemplateBorder bottomTemplateBorder;

  @NonNull
  public final BottomTemplateColor bottomTemplateColor;

  @NonNull
  public final BottomTemplateCorners bottomTemplateCorners;

  @NonNull
  public final BottomTemplateEditText bottomTemplateEditText;

  @NonNull
  public final BottomTemplateFilter bottomTemplateFilter;

  @NonNull
  public final BottomTemplateFont bottomTemplateFont;

  @NonNull
  public final BottomTemplateOpacity bottomTemplateOpacity;

  @NonNull
  public final BottomTemplateRefection bottomTemplateRefection;

  @NonNull
  public final BottomTemplateResize bottomTemplateResize;

  @NonNull
  public final BottomTemplateShadow bottomTemplateShadow;

  /**
   * Assigns the already-checked views; it does no lookups or checks of its own, so it relies on
   * bind having checked each one.
   */
  private LayoutBottomTemplateEffectParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomTemplateAddLayer bottomTemplateAddLayer,
      @NonNull BottomTemplateAddShape bottomTemplateAddShape,
      @NonNull BottomTemplateAdjust bottomTemplateAdjust,
      @NonNull BottomTemplateBlur bottomTemplateBlur,
      @NonNull BottomTemplateBorder bottomTemplateBorder,
      @NonNull BottomTemplateColor bottomTemplateColor,
      @NonNull BottomTemplateCorners bottomTemplateCorners,
      @NonNull BottomTemplateEditText bottomTemplateEditText,
      @NonNull BottomTemplateFilter bottomTemplateFilter,
      @NonNull BottomTemplateFont bottomTemplateFont,
      @NonNull BottomTemplateOpacity bottomTemplateOpacity,
      @NonNull BottomTemplateRefection bottomTemplateRefection,
      @NonNull BottomTemplateResize bottomTemplateResize,
      @NonNull BottomTemplateShadow bottomTemplateShadow) {
    this.rootView = rootView;
    this.bottomTemplateAddLayer = bottomTemplateAddLayer;
    this.bottomTemplateAddShape = bottomTemplateAddShape;
    this.bottomTemplateAdjust = bottomTemplateAdjust;
    this.bottomTemplateBlur = bottomTemplateBlur;
    this.bottomTemplateBorder = bottomTemplateBorder;
    this.bottomTemplateColor = bottomTemplateColor;
    this.bottomTemplateCorners = bottomTemplateCorners;
    this.bottomTemplateEditText = bottomTemplateEditText;
    this.bottomTemplateFilter = bottomTemplateFilter;
    this.bottomTemplateFont = bottomTemplateFont;
    this.bottomTemplateOpacity = bottomTemplateOpacity;
    this.bottomTemplateRefection = bottomTemplateRefection;
    this.bottomTemplateResize = bottomTemplateResize;
    this.bottomTemplateShadow = bottomTemplateShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTemplateEffectParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTemplateEffectParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every panel's constructor runs during this inflate call, so the cost of building all
    // fourteen panels is paid here, even for panels that are not on screen yet.
    View root = inflater.inflate(R.layout.layout_bottom_template_effect_parent, parent, false);
    // The inflater is told not to attach, so the parent only supplies layout params; this branch
    // then adds the root and needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTemplateEffectParentBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets any failed lookup jump past the constructor call to the exception
    // code, with id still holding the id that failed.
    missingId: {
      id = R.id.bottomTemplateAddLayer;
      // findViewById returns its generic type through an implicit cast, so if the view with this
      // id is of some other class the assignment throws ClassCastException and never reaches the
      // missing-id path.
      BottomTemplateAddLayer bottomTemplateAddLayer = rootView.findViewById(id);
      if (bottomTemplateAddLayer == null) {
        break missingId;
      }

      // The single panel from the sticker package is looked up in the same way and in the same
      // sequence as the effect panels.
      id = R.id.bottomTemplateAddShape;
      BottomTemplateAddShape bottomTemplateAddShape = rootView.findViewById(id);
      if (bottomTemplateAddShape == null) {
        break missingId;
      }

      id = R.id.bottomTemplateAdjust;
      BottomTemplateAdjust bottomTemplateAdjust = rootView.findViewById(id);
      if (bottomTemplateAdjust == null) {
        break missingId;
      }

      id = R.id.bottomTemplateBlur;
      BottomTemplateBlur bottomTemplateBlur = rootView.findViewById(id);
      if (bottomTemplateBlur == null) {
        break missingId;
      }

      id = R.id.bottomTemplateBorder;
      BottomTemplateBorder bottomTemplateBorder = rootView.findViewById(id);
      if (bottomTemplateBorder == null) {
        break missingId;
      }

      id = R.id.bottomTemplateColor;
      BottomTemplateColor bottomTemplateColor = rootView.findViewById(id);
      if (bottomTemplateColor == null) {
        break missingId;
      }

      id = R.id.bottomTemplateCorners;
      BottomTemplateCorners bottomTemplateCorners = rootView.findViewById(id);
      if (bottomTemplateCorners == null) {
        break missingId;
      }

      id = R.id.bottomTemplateEditText;
      BottomTemplateEditText bottomTemplateEditText = rootView.findViewById(id);
      if (bottomTemplateEditText == null) {
        break missingId;
      }

      id = R.id.bottomTemplateFilter;
      BottomTemplateFilter bottomTemplateFilter = rootView.findViewById(id);
      if (bottomTemplateFilter == null) {
        break missingId;
      }

      id = R.id.bottomTemplateFont;
      BottomTemplateFont bottomTemplateFont = rootView.findViewById(id);
      if (bottomTemplateFont == null) {
        break missingId;
      }

      id = R.id.bottomTemplateOpacity;
      BottomTemplateOpacity bottomTemplateOpacity = rootView.findViewById(id);
      if (bottomTemplateOpacity == null) {
        break missingId;
      }

      id = R.id.bottomTemplateRefection;
      BottomTemplateRefection bottomTemplateRefection = rootView.findViewById(id);
      if (bottomTemplateRefection == null) {
        break missingId;
      }

      id = R.id.bottomTemplateResize;
      BottomTemplateResize bottomTemplateResize = rootView.findViewById(id);
      if (bottomTemplateResize == null) {
        break missingId;
      }

      id = R.id.bottomTemplateShadow;
      BottomTemplateShadow bottomTemplateShadow = rootView.findViewById(id);
      if (bottomTemplateShadow == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new LayoutBottomTemplateEffectParentBinding((ConstraintLayout) rootView,
          bottomTemplateAddLayer, bottomTemplateAddShape, bottomTemplateAdjust,
          bottomTemplateBlur, bottomTemplateBorder, bottomTemplateColor, bottomTemplateCorners,
          bottomTemplateEditText, bottomTemplateFilter, bottomTemplateFont, bottomTemplateOpacity,
          bottomTemplateRefection, bottomTemplateResize, bottomTemplateShadow);
    }
    // id holds the last id assigned, which is the panel that broke out; for example, if
    // bottomTemplateBlur is missing, the message names that id even when panels checked after it
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that catches a missing layout child
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
