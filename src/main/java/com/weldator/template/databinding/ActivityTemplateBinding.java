/*
 * Binds the `activity_template` layout, whose root is a LinearLayout, to eleven child views,
 * including a StickerView and two project bottom-panel classes. inflate builds the tree and passes
 * it to bind. bind finds each view by id in a fixed order and either returns a binding with all of
 * them or throws a NullPointerException naming the first id it could not find.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.weldator.template.screen.bottom.BottomTemplateEffectParent;
import com.weldator.template.screen.bottom.BottomTemplateStickerParent;
import com.weldator.template.widget.stickerView.StickerView;

public final class ActivityTemplateBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the inflated root to that class. A layout with a
   * different root breaks bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * BottomTemplateEffectParent and BottomTemplateStickerParent are project classes. Their lookups
   * succeed only if the views with these ids are instances of them.
   */
  @NonNull
  public final BottomTemplateEffectParent bottomTemplateEffectParent;

  @NonNull
  public final BottomTemplateStickerParent bottomTemplateStickerParent;

  @NonNull
  public final RelativeLayout ctrParent;

  @NonNull
  public final ConstraintLayout ctrToolbar;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRedo;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivUndo;

  /**
   * StickerView is a project widget bound by the `stickerView` id. It must be that class for the
   * typed lookup to succeed.
   */
  @NonNull
  public final StickerView stickerView;

  /**
   * Declared as plain View, so any view class under `view_bottom` is accepted. Only its absence
   * fails.
   */
  @NonNull
  public final View viewBottom;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull BottomTemplateEffectParent bottomTemplateEffectParent,
      @NonNull BottomTemplateStickerParent bottomTemplateStickerParent,
      @NonNull RelativeLayout ctrParent, @NonNull ConstraintLayout ctrToolbar,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivRedo, @NonNull AppCompatImageView ivSave,
      @NonNull AppCompatImageView ivUndo, @NonNull StickerView stickerView, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bottomTemplateEffectParent = bottomTemplateEffectParent;
    this.bottomTemplateStickerParent = bottomTemplateStickerParent;
    this.ctrParent = ctrParent;
    this.ctrToolbar = ctrToolbar;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivRedo = ivRedo;
    this.ivSave = ivSave;
    this.ivUndo = ivUndo;
    this.stickerView = stickerView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, then adds the root to
    // `parent` explicitly. `parent` must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // `id` is updated before each lookup, so on any break it names the first view that was not
    // found. Later views are not checked.
    missingId: {
      id = R.id.bottomTemplateEffectParent;
      // The generic lookup's result is cast on assignment. A view with this id but another class
      // raises ClassCastException rather than reaching the missing-id path.
      BottomTemplateEffectParent bottomTemplateEffectParent = rootView.findViewById(id);
      if (bottomTemplateEffectParent == null) {
        break missingId;
      }

      id = R.id.bottomTemplateStickerParent;
      BottomTemplateStickerParent bottomTemplateStickerParent = rootView.findViewById(id);
      if (bottomTemplateStickerParent == null) {
        break missingId;
      }

      id = R.id.ctr_parent;
      RelativeLayout ctrParent = rootView.findViewById(id);
      if (ctrParent == null) {
        break missingId;
      }

      // Uses the same `ctr_toolbar` id name as the remove-template layout. Here it must also be a
      // ConstraintLayout.
      id = R.id.ctr_toolbar;
      ConstraintLayout ctrToolbar = rootView.findViewById(id);
      if (ctrToolbar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      AppCompatImageView ivRedo = rootView.findViewById(id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_save;
      AppCompatImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      AppCompatImageView ivUndo = rootView.findViewById(id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // Built only after all eleven lookups succeed. The cast of the root to LinearLayout is the
      // last check that can fail.
      return new ActivityTemplateBinding((LinearLayout) rootView, bottomTemplateEffectParent,
          bottomTemplateStickerParent, ctrParent, ctrToolbar, ivBackground, ivClose, ivRedo, ivSave,
          ivUndo, stickerView, viewBottom);
    }
    // Resolves the id to its resource name so the exception text names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
