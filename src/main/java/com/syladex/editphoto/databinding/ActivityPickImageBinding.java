/*
 * Holds typed references to the views of the activity_pick_image layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind finds all eleven required
 * children by ID and either returns an instance holding them or throws a NullPointerException
 * naming the first one absent. The class keeps no other state; each instance just pins the views
 * found in one tree.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.google.android.gms.ads.ez.BannerAd;

public final class ActivityPickImageBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID banner_ads, not ads_banner as in the sibling layouts, which is why the field
   * name differs too.
   */
  @NonNull
  public final BannerAd bannerAds;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting it themselves.
   */
  @NonNull
  public final View dropdownView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDropdown;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final RecyclerView rcvSelected;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final AppCompatTextView tvDirectory;

  private ActivityPickImageBinding(@NonNull LinearLayout rootView, @NonNull BannerAd bannerAds,
      @NonNull AppCompatButton btnDone, @NonNull View dropdownView,
      @NonNull ConstraintLayout headerView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDropdown, @NonNull RecyclerView rcvImage,
      @NonNull RecyclerView rcvSelected, @NonNull LinearLayout selectedLayout,
      @NonNull ConstraintLayout toolBar, @NonNull AppCompatTextView tvDirectory) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.btnDone = btnDone;
    this.dropdownView = dropdownView;
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.ivDropdown = ivDropdown;
    this.rcvImage = rcvImage;
    this.rcvSelected = rcvSelected;
    this.selectedLayout = selectedLayout;
    this.toolBar = toolBar;
    this.tvDirectory = tvDirectory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only lends layout parameters; when attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickImageBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, id holds the ID of the missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id equal to the missing view's ID;
    // e.g. if btn_done is absent, id is R.id.btn_done and none of the nine later views is
    // searched.
    missingId: {
      id = R.id.banner_ads;
      BannerAd bannerAds = rootView.findViewById(id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.dropdown_view;
      View dropdownView = rootView.findViewById(id);
      if (dropdownView == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      AppCompatImageView ivDropdown = rootView.findViewById(id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.rcv_image;
      RecyclerView rcvImage = rootView.findViewById(id);
      if (rcvImage == null) {
        break missingId;
      }

      id = R.id.rcv_selected;
      RecyclerView rcvSelected = rootView.findViewById(id);
      if (rcvSelected == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      LinearLayout selectedLayout = rootView.findViewById(id);
      if (selectedLayout == null) {
        break missingId;
      }

      // Distinct from header_view although both are ConstraintLayouts; only the IDs tell them
      // apart.
      id = R.id.tool_bar;
      ConstraintLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_directory;
      AppCompatTextView tvDirectory = rootView.findViewById(id);
      if (tvDirectory == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout and throws ClassCastException otherwise; only
      // the children are null-checked.
      return new ActivityPickImageBinding((LinearLayout) rootView, bannerAds, btnDone, dropdownView,
          headerView, ivBack, ivDropdown, rcvImage, rcvSelected, selectedLayout, toolBar,
          tvDirectory);
    }
    // getResourceName maps the numeric ID back to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
