/*
 * Binds the `activity_remove_template` layout, a ConstraintLayout root, to seventeen typed child
 * views, several of them project widgets such as BrushView, TouchImageView, FloatSeekBar and
 * BottomControlTemplate. inflate builds the tree and passes it to bind. bind resolves each view by
 * id in a fixed order and either returns a binding holding them all or throws for the first one
 * that is missing.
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
import com.weldator.template.widget.BottomControlTemplate;
import com.weldator.template.widget.BrushView;
import com.weldator.template.widget.FloatSeekBar;
import com.weldator.template.widget.TouchImageView;

public final class ActivityRemoveTemplateBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot. Callers add it to the window and reach children
   * through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are assigned once in the private constructor, so a binding's references
   * never change. The constructor is reached only through bind, which guarantees none of them is
   * null.
   */
  @NonNull
  public final BottomControlTemplate bottomControl;

  @NonNull
  public final BrushView brushView;

  @NonNull
  public final ConstraintLayout ctrToolbar;

  @NonNull
  public final AppCompatImageView imBack;

  @NonNull
  public final AppCompatImageView imBackground;

  @NonNull
  public final AppCompatImageView imNext;

  @NonNull
  public final AppCompatImageView imRedo;

  @NonNull
  public final AppCompatImageView imUndo;

  /**
   * Typed as TouchImageView. The view found under `iv_drawing` must be that class or bind fails
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final TouchImageView ivDrawing;

  @NonNull
  public final AppCompatImageView ivFuncErase;

  @NonNull
  public final AppCompatImageView ivFuncZoom;

  @NonNull
  public final AppCompatImageView ivPlush;

  @NonNull
  public final AppCompatImageView ivSubtraction;

  @NonNull
  public final RelativeLayout lnDrawing;

  @NonNull
  public final LinearLayout lnZoom;

  @NonNull
  public final RelativeLayout rnBottom;

  /**
   * Typed as FloatSeekBar, a project widget. The same class rule applies at its lookup in bind.
   */
  @NonNull
  public final FloatSeekBar sbZoom;

  private ActivityRemoveTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomControlTemplate bottomControl, @NonNull BrushView brushView,
      @NonNull ConstraintLayout ctrToolbar, @NonNull AppCompatImageView imBack,
      @NonNull AppCompatImageView imBackground, @NonNull AppCompatImageView imNext,
      @NonNull AppCompatImageView imRedo, @NonNull AppCompatImageView imUndo,
      @NonNull TouchImageView ivDrawing, @NonNull AppCompatImageView ivFuncErase,
      @NonNull AppCompatImageView ivFuncZoom, @NonNull AppCompatImageView ivPlush,
      @NonNull AppCompatImageView ivSubtraction, @NonNull RelativeLayout lnDrawing,
      @NonNull LinearLayout lnZoom, @NonNull RelativeLayout rnBottom,
      @NonNull FloatSeekBar sbZoom) {
    this.rootView = rootView;
    this.bottomControl = bottomControl;
    this.brushView = brushView;
    this.ctrToolbar = ctrToolbar;
    this.imBack = imBack;
    this.imBackground = imBackground;
    this.imNext = imNext;
    this.imRedo = imRedo;
    this.imUndo = imUndo;
    this.ivDrawing = ivDrawing;
    this.ivFuncErase = ivFuncErase;
    this.ivFuncZoom = ivFuncZoom;
    this.ivPlush = ivPlush;
    this.ivSubtraction = ivSubtraction;
    this.lnDrawing = lnDrawing;
    this.lnZoom = lnZoom;
    this.rnBottom = rnBottom;
    this.sbZoom = sbZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added to
    // `parent` afterwards, which therefore must not be null.
    View root = inflater.inflate(R.layout.activity_remove_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in this order and each writes its id to `id` first. A break therefore carries
    // the id of the first absent view. If several are missing, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.bottomControl;
      // findViewById searches rootView and its descendants. A view whose id sits outside this tree
      // is not found.
      BottomControlTemplate bottomControl = rootView.findViewById(id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.brushView;
      BrushView brushView = rootView.findViewById(id);
      if (brushView == null) {
        break missingId;
      }

      // `ctr_toolbar` is looked up like any other child. Whatever views sit inside it are not
      // bound here.
      id = R.id.ctr_toolbar;
      ConstraintLayout ctrToolbar = rootView.findViewById(id);
      if (ctrToolbar == null) {
        break missingId;
      }

      id = R.id.im_back;
      AppCompatImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_background;
      AppCompatImageView imBackground = rootView.findViewById(id);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.im_next;
      AppCompatImageView imNext = rootView.findViewById(id);
      if (imNext == null) {
        break missingId;
      }

      id = R.id.im_redo;
      AppCompatImageView imRedo = rootView.findViewById(id);
      if (imRedo == null) {
        break missingId;
      }

      id = R.id.im_undo;
      AppCompatImageView imUndo = rootView.findViewById(id);
      if (imUndo == null) {
        break missingId;
      }

      id = R.id.iv_drawing;
      TouchImageView ivDrawing = rootView.findViewById(id);
      if (ivDrawing == null) {
        break missingId;
      }

      id = R.id.iv_func_erase;
      AppCompatImageView ivFuncErase = rootView.findViewById(id);
      if (ivFuncErase == null) {
        break missingId;
      }

      id = R.id.iv_func_zoom;
      AppCompatImageView ivFuncZoom = rootView.findViewById(id);
      if (ivFuncZoom == null) {
        break missingId;
      }

      id = R.id.iv_plush;
      AppCompatImageView ivPlush = rootView.findViewById(id);
      if (ivPlush == null) {
        break missingId;
      }

      id = R.id.iv_subtraction;
      AppCompatImageView ivSubtraction = rootView.findViewById(id);
      if (ivSubtraction == null) {
        break missingId;
      }

      // `ln_drawing` is declared as RelativeLayout here. Changing its tag in the layout requires
      // changing this type as well, or the assignment cast fails.
      id = R.id.ln_drawing;
      RelativeLayout lnDrawing = rootView.findViewById(id);
      if (lnDrawing == null) {
        break missingId;
      }

      id = R.id.ln_zoom;
      LinearLayout lnZoom = rootView.findViewById(id);
      if (lnZoom == null) {
        break missingId;
      }

      id = R.id.rn_bottom;
      RelativeLayout rnBottom = rootView.findViewById(id);
      if (rnBottom == null) {
        break missingId;
      }

      id = R.id.sb_zoom;
      FloatSeekBar sbZoom = rootView.findViewById(id);
      if (sbZoom == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all seventeen lookups succeed. A root
      // of another class throws ClassCastException at this point.
      return new ActivityRemoveTemplateBinding((ConstraintLayout) rootView, bottomControl,
          brushView, ctrToolbar, imBack, imBackground, imNext, imRedo, imUndo, ivDrawing,
          ivFuncErase, ivFuncZoom, ivPlush, ivSubtraction, lnDrawing, lnZoom, rnBottom, sbZoom);
    }
    // getResourceName converts the numeric id into a readable name for the message. An id absent
    // from the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
