/*
 * Gives typed access to the nine views of the dialog_download layout, among them a SeekBar, a
 * ConstraintLayout and two AppCompatButton controls. inflate builds the tree, and bind finds each
 * view by id in a fixed order, calling the private constructor only when none is missing. The
 * first missing id is reported by name in a NullPointerException. getRoot returns the outer
 * LinearLayout.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imHeader;

  @NonNull
  public final LinearLayout lnControl;

  @NonNull
  public final ConstraintLayout lnProgress;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvHideProgress;

  /**
   * Declared as AppCompatButton, as is tvYes; a view of another class under tv_no makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvNo;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatButton tvYes;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imHeader,
      @NonNull LinearLayout lnControl, @NonNull ConstraintLayout lnProgress,
      @NonNull SeekBar seekbar, @NonNull AppCompatTextView tvHideProgress,
      @NonNull AppCompatButton tvNo, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatButton tvYes) {
    this.rootView = rootView;
    this.imHeader = imHeader;
    this.lnControl = lnControl;
    this.lnProgress = lnProgress;
    this.seekbar = seekbar;
    this.tvHideProgress = tvHideProgress;
    this.tvNo = tvNo;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout's own root, which bind needs;
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup records its id first, and the first null breaks out to the error path. With
    // several views missing, only the earliest in this order is named.
    missingId: {
      id = R.id.im_header;
      AppCompatImageView imHeader = rootView.findViewById(id);
      if (imHeader == null) {
        break missingId;
      }

      id = R.id.ln_control;
      LinearLayout lnControl = rootView.findViewById(id);
      if (lnControl == null) {
        break missingId;
      }

      id = R.id.ln_progress;
      // findViewById casts to ConstraintLayout here, so a view of another class under ln_progress
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout lnProgress = rootView.findViewById(id);
      if (lnProgress == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_hide_progress;
      AppCompatTextView tvHideProgress = rootView.findViewById(id);
      if (tvHideProgress == null) {
        break missingId;
      }

      id = R.id.tv_no;
      AppCompatButton tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatButton tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogDownloadBinding((LinearLayout) rootView, imHeader, lnControl, lnProgress,
          seekbar, tvHideProgress, tvNo, tvProgress, tvTitle, tvYes);
    }
    // Example: for a missing seekbar, the message ends with the package:id/seekbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
