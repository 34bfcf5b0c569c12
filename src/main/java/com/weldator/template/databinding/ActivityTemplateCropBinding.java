/*
 * Gives typed access to the nine views of the activity_template_crop layout: two image icons, a
 * progress wheel, a list, a toolbar container, three text views and a UCropView. inflate loads the
 * layout without letting the inflater attach it, optionally adds it to a parent, then calls bind.
 * bind finds each view by id and throws naming the first one missing. Unlike
 * ActivityTemplateCrop2Binding, toolbar is kept as a plain ConstraintLayout rather than a nested
 * binding.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ActivityTemplateCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imCheck;

  @NonNull
  public final AppCompatImageView imClose;

  @NonNull
  public final HorizontalProgressWheelView progressWheelView;

  @NonNull
  public final RecyclerView rcvCrop;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAngle;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final UCropView ucropView;

  private ActivityTemplateCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imCheck, @NonNull AppCompatImageView imClose,
      @NonNull HorizontalProgressWheelView progressWheelView, @NonNull RecyclerView rcvCrop,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvAngle,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvTitle,
      @NonNull UCropView ucropView) {
    this.rootView = rootView;
    this.imCheck = imCheck;
    this.imClose = imClose;
    this.progressWheelView = progressWheelView;
    this.rcvCrop = rcvCrop;
    this.toolbar = toolbar;
    this.tvAngle = tvAngle;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.ucropView = ucropView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; with a null parent the root gets
    // none from a parent.
    View root = inflater.inflate(R.layout.activity_template_crop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateCropBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.im_check;
      AppCompatImageView imCheck = rootView.findViewById(id);
      if (imCheck == null) {
        break missingId;
      }

      id = R.id.im_close;
      AppCompatImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.progressWheelView;
      HorizontalProgressWheelView progressWheelView = rootView.findViewById(id);
      if (progressWheelView == null) {
        break missingId;
      }

      id = R.id.rcv_crop;
      RecyclerView rcvCrop = rootView.findViewById(id);
      if (rcvCrop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById searches the whole tree under rootView, so tv_angle, tv_reset and tv_title
      // are found whether or not they sit inside this toolbar.
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_angle;
      AppCompatTextView tvAngle = rootView.findViewById(id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ucrop_view;
      UCropView ucropView = rootView.findViewById(id);
      if (ucropView == null) {
        break missingId;
      }

      // All nine lookups succeeded; rootView must itself be a ConstraintLayout, or the cast throws
      // ClassCastException instead of the missing-view error.
      return new ActivityTemplateCropBinding((ConstraintLayout) rootView, imCheck, imClose,
          progressWheelView, rcvCrop, toolbar, tvAngle, tvReset, tvTitle, ucropView);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message. For
    // example, a layout that has every earlier view but lacks ucrop_view reports the ucrop_view
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
