/*
 * Binds the activity_edit layout, the main editing screen, to typed fields. These are a banner ad,
 * a BottomControl widget, a toolbar container holding back, undo, redo, save and drawing icons,
 * and a drawing RelativeLayout. Callers get an instance only through inflate or bind, and inflate
 * hands its root on to bind. bind searches nine ids in order and builds the object through the
 * private constructor once all of them are found. Any missing view ends in a NullPointerException
 * carrying its resource name, so every field is non-null.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.syladex.editphoto.widget.BottomControl;
import com.google.android.gms.ads.ez.BannerAd;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAd adsBanner;

  /**
   * BottomControl is a custom widget from this app's widget package; its behaviour is defined
   * there and not here.
   */
  @NonNull
  public final BottomControl bottomControl;

  /**
   * Unlike the crop and filter screens, this toolbar is a plain ConstraintLayout found by id, not
   * a nested binding.
   */
  @NonNull
  public final ConstraintLayout ctrToolbar;

  @NonNull
  public final AppCompatImageView imBack;

  @NonNull
  public final AppCompatImageView imDrawing;

  @NonNull
  public final AppCompatImageView imRedo;

  @NonNull
  public final AppCompatImageView imSave;

  @NonNull
  public final AppCompatImageView imUndo;

  /**
   * The container used for drawing, toggled from the imDrawing icon by whatever code uses this
   * binding.
   */
  @NonNull
  public final RelativeLayout lnDrawing;

  private ActivityEditBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAd adsBanner,
      @NonNull BottomControl bottomControl, @NonNull ConstraintLayout ctrToolbar,
      @NonNull AppCompatImageView imBack, @NonNull AppCompatImageView imDrawing,
      @NonNull AppCompatImageView imRedo, @NonNull AppCompatImageView imSave,
      @NonNull AppCompatImageView imUndo, @NonNull RelativeLayout lnDrawing) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.bottomControl = bottomControl;
    this.ctrToolbar = ctrToolbar;
    this.imBack = imBack;
    this.imDrawing = imDrawing;
    this.imRedo = imRedo;
    this.imSave = imSave;
    this.imUndo = imUndo;
    this.lnDrawing = lnDrawing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and attachToParent false; the root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the new root instead of the parent, which bind
    // needs. Attaching is done separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id always
    // holds the last id that was tried.
    missingId: {
      id = R.id.ads_banner;
      BannerAd adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.bottomControl;
      BottomControl bottomControl = rootView.findViewById(id);
      if (bottomControl == null) {
        break missingId;
      }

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

      id = R.id.im_drawing;
      AppCompatImageView imDrawing = rootView.findViewById(id);
      if (imDrawing == null) {
        break missingId;
      }

      id = R.id.im_redo;
      AppCompatImageView imRedo = rootView.findViewById(id);
      if (imRedo == null) {
        break missingId;
      }

      id = R.id.im_save;
      AppCompatImageView imSave = rootView.findViewById(id);
      if (imSave == null) {
        break missingId;
      }

      id = R.id.im_undo;
      AppCompatImageView imUndo = rootView.findViewById(id);
      if (imUndo == null) {
        break missingId;
      }

      id = R.id.ln_drawing;
      RelativeLayout lnDrawing = rootView.findViewById(id);
      if (lnDrawing == null) {
        break missingId;
      }

      // This is reached only once all nine lookups have succeeded. It still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityEditBinding((ConstraintLayout) rootView, adsBanner, bottomControl,
          ctrToolbar, imBack, imDrawing, imRedo, imSave, imUndo, lnDrawing);
    }
    // The first missing id in lookup order wins. If bottomControl and ln_drawing were both absent,
    // the message would name bottomControl, which is checked second, and the check for ln_drawing
    // would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
