/*
 * Gives typed access to fourteen views of the fragment_profile layout: linear layouts, text views,
 * a ViewPager and a CircleImageView. inflate builds the tree from the layout and gives its root to
 * bind. bind looks up each view by id in field order and passes all of them, with the root, to the
 * private constructor, and getRoot returns that root. Either every lookup succeeds and a complete
 * binding is returned, or bind throws naming the first id it could not find. No field is ever left
 * null on a returned instance.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syladex.editphoto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; each public field is a view found by id within this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLogin;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The declared type is checked only when the lookup result is assigned. A view with this id but
   * an unrelated class fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final TextView likesCountTextView;

  @NonNull
  public final TextView likesTextView;

  @NonNull
  public final TextView photosCountTextView;

  @NonNull
  public final TextView photosTextView;

  @NonNull
  public final LinearLayout tabView;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvGallery;

  @NonNull
  public final AppCompatTextView tvOwnerName;

  @NonNull
  public final LinearLayout viewCount;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView viewsCountTextView;

  @NonNull
  public final TextView viewsTextView;

  /**
   * Takes views that bind has already verified, in the same order in which they are looked up.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLogin, @NonNull CircleImageView ivAvatar,
      @NonNull TextView likesCountTextView, @NonNull TextView likesTextView,
      @NonNull TextView photosCountTextView, @NonNull TextView photosTextView,
      @NonNull LinearLayout tabView, @NonNull AppCompatTextView tvCollection,
      @NonNull AppCompatTextView tvGallery, @NonNull AppCompatTextView tvOwnerName,
      @NonNull LinearLayout viewCount, @NonNull ViewPager viewPager,
      @NonNull TextView viewsCountTextView, @NonNull TextView viewsTextView) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.ivAvatar = ivAvatar;
    this.likesCountTextView = likesCountTextView;
    this.likesTextView = likesTextView;
    this.photosCountTextView = photosCountTextView;
    this.photosTextView = photosTextView;
    this.tabView = tabView;
    this.tvCollection = tvCollection;
    this.tvGallery = tvGallery;
    this.tvOwnerName = tvOwnerName;
    this.viewCount = viewCount;
    this.viewPager = viewPager;
    this.viewsCountTextView = viewsCountTextView;
    this.viewsTextView = viewsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned View is the layout root. The parent
    // only supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, and the first null breaks out of this block with id
    // still holding that view's id. For example, if tab_view and view_pager are both missing, the
    // exception reports tab_view because it is checked first. The statements after the block are
    // reached only on such a break.
    missingId: {
      id = R.id.button_login;
      // findViewById checks the root and its descendants, so a view with this id anywhere in the
      // inflated tree satisfies the lookup.
      LinearLayout buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.likes_count_text_view;
      TextView likesCountTextView = rootView.findViewById(id);
      if (likesCountTextView == null) {
        break missingId;
      }

      id = R.id.likes_text_view;
      TextView likesTextView = rootView.findViewById(id);
      if (likesTextView == null) {
        break missingId;
      }

      id = R.id.photos_count_text_view;
      TextView photosCountTextView = rootView.findViewById(id);
      if (photosCountTextView == null) {
        break missingId;
      }

      id = R.id.photos_text_view;
      TextView photosTextView = rootView.findViewById(id);
      if (photosTextView == null) {
        break missingId;
      }

      id = R.id.tab_view;
      LinearLayout tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      AppCompatTextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      AppCompatTextView tvGallery = rootView.findViewById(id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      AppCompatTextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.view_count;
      LinearLayout viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A ViewPager is required here, and the same class-mismatch rule applies as for the text
      // views.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.views_count_text_view;
      TextView viewsCountTextView = rootView.findViewById(id);
      if (viewsCountTextView == null) {
        break missingId;
      }

      id = R.id.views_text_view;
      TextView viewsTextView = rootView.findViewById(id);
      if (viewsTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have returned non-null. The cast requires the
      // layout root to be a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, buttonLogin, ivAvatar,
          likesCountTextView, likesTextView, photosCountTextView, photosTextView, tabView,
          tvCollection, tvGallery, tvOwnerName, viewCount, viewPager, viewsCountTextView,
          viewsTextView);
    }
    // getResourceName converts the failing integer id into its full resource name so that the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so callers get no binding and no partial set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
