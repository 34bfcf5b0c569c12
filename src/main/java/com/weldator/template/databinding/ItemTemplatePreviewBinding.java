/*
 * Binds the item_template_preview layout, a CardView root containing an ads RelativeLayout, a
 * content ConstraintLayout, download and premium icons, a rounded preview image and a progress
 * bar. inflate builds the tree and passes the root to bind. bind resolves six child IDs in order
 * and constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every view field is final and set once by the private constructor, so a binding always refers to
 * the views found at bind time.
 */
public final class ItemTemplatePreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * contentAds is a separate RelativeLayout from contentView, and both are required for binding to
   * succeed.
   */
  @NonNull
  public final RelativeLayout contentAds;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final RoundedImageView ivPreview;

  @NonNull
  public final ProgressBar progressbar;

  private ItemTemplatePreviewBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout contentAds, @NonNull ConstraintLayout contentView,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivPremium,
      @NonNull RoundedImageView ivPreview, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.contentAds = contentAds;
    this.contentView = contentView;
    this.ivDownload = ivDownload;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. The addView call below handles attachment only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplatePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go content_ads, content_view, iv_download, iv_premium, iv_preview, progressbar. For
    // example, if only iv_preview is missing, the first four succeed and id is R.id.iv_preview at
    // the break.
    missingId: {
      id = R.id.content_ads;
      RelativeLayout contentAds = rootView.findViewById(id);
      if (contentAds == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      AppCompatImageView ivPremium = rootView.findViewById(id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      RoundedImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ItemTemplatePreviewBinding((CardView) rootView, contentAds, contentView, ivDownload,
          ivPremium, ivPreview, progressbar);
    }
    // getResourceName maps the integer ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
