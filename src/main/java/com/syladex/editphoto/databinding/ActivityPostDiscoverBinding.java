/*
 * Holds typed references to the views of the activity_post_discover layout under a
 * ConstraintLayout root. The children include an editable text field and a button, alongside an
 * image, two text views and a banner ad. inflate creates the view tree from the layout and passes
 * it to bind. bind must find all eight required children by ID; it returns an instance holding
 * them or throws an exception naming the first one missing.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.google.android.gms.ads.ez.BannerAd;

public final class ActivityPostDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAd adsBanner;

  @NonNull
  public final AppCompatButton buttonPost;

  /**
   * An editable field; this binding only holds it, so reading or checking its text is left to
   * callers.
   */
  @NonNull
  public final AppCompatEditText edtHashtag;

  @NonNull
  public final AppCompatImageView imBack;

  /**
   * Shares the AppCompatImageView type with imBack, so only the IDs image_view and im_back keep
   * the two apart.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvHashtag;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityPostDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAd adsBanner, @NonNull AppCompatButton buttonPost,
      @NonNull AppCompatEditText edtHashtag, @NonNull AppCompatImageView imBack,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout toolbar,
      @NonNull AppCompatTextView tvHashtag, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.buttonPost = buttonPost;
    this.edtHashtag = edtHashtag;
    this.imBack = imBack;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.tvHashtag = tvHashtag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, only supplies layout parameters; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_post_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDiscoverBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, id holds the ID of the missing view.
    int id;
    // Stops at the first null lookup with id left at that view's ID; e.g. a tree missing
    // edt_hashtag exits after ads_banner and button_post are found and reports edt_hashtag.
    missingId: {
      id = R.id.ads_banner;
      BannerAd adsBanner = rootView.findViewById(id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.button_post;
      AppCompatButton buttonPost = rootView.findViewById(id);
      if (buttonPost == null) {
        break missingId;
      }

      id = R.id.edt_hashtag;
      AppCompatEditText edtHashtag = rootView.findViewById(id);
      if (edtHashtag == null) {
        break missingId;
      }

      id = R.id.im_back;
      AppCompatImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Bound as a plain LinearLayout rather than as a nested binding object.
      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hashtag;
      AppCompatTextView tvHashtag = rootView.findViewById(id);
      if (tvHashtag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityPostDiscoverBinding((ConstraintLayout) rootView, adsBanner, buttonPost,
          edtHashtag, imBack, imageView, toolbar, tvHashtag, tvTitle);
    }
    // The numeric ID is converted to its resource name, so the message reads like
    // ...:id/edt_hashtag rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
