/*
 * Gives typed access to the photo list and tab bar of the fragment_template_photo layout. inflate
 * loads the layout and calls bind, which looks up rcv_photo and then tab_background. bind throws
 * NullPointerException naming the first one not found. If both exist, it casts the root to
 * ConstraintLayout and wraps it with them.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTemplatePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvPhoto;

  /**
   * This binding only stores the TabLayout; it adds no tabs and no listeners.
   */
  @NonNull
  public final TabLayout tabBackground;

  private FragmentTemplatePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvPhoto, @NonNull TabLayout tabBackground) {
    this.rootView = rootView;
    this.rcvPhoto = rcvPhoto;
    this.tabBackground = tabBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToRoot is false; adding it to parent
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_template_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcv_photo;
      RecyclerView rcvPhoto = rootView.findViewById(id);
      if (rcvPhoto == null) {
        break missingId;
      }

      // Checked only after rcv_photo is found, so a layout missing both views reports rcv_photo.
      id = R.id.tab_background;
      TabLayout tabBackground = rootView.findViewById(id);
      if (tabBackground == null) {
        break missingId;
      }

      return new FragmentTemplatePhotoBinding((ConstraintLayout) rootView, rcvPhoto, tabBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
