/*
 * Binds the activity_discovery layout, a feed screen, to typed fields. These are a header
 * containing a user card, an avatar image and an account name, an add-image icon, and a
 * RecyclerView of posts inside a SwipeRefreshLayout. Inflating through either inflate overload and
 * binding an existing root both finish in bind. bind finds seven ids in a fixed order before it
 * calls the private constructor. If any lookup returns null, the NullPointerException names that
 * id, so a returned binding never has a null field.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

public final class ActivityDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final CardView buttonUser;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView although both are the same
   * type.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final RecyclerView rcvPost;

  /**
   * Stored on its own because it wraps the post list; refresh gestures are handled through this
   * field, not through rcvPost.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvAccountName;

  private ActivityDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addImage, @NonNull CardView buttonUser,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView ivUser,
      @NonNull RecyclerView rcvPost, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView tvAccountName) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.buttonUser = buttonUser;
    this.header = header;
    this.ivUser = ivUser;
    this.rcvPost = rcvPost;
    this.swipeRefresh = swipeRefresh;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the root,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects.
    // When attachToParent is true, the parent must be non-null because it is used directly.
    View root = inflater.inflate(R.layout.activity_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a single error path after the labeled block report
    // whichever lookup broke out of it.
    missingId: {
      id = R.id.add_image;
      AppCompatImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.button_user;
      CardView buttonUser = rootView.findViewById(id);
      if (buttonUser == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_user;
      AppCompatImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rcv_post;
      RecyclerView rcvPost = rootView.findViewById(id);
      if (rcvPost == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      AppCompatTextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; if it is not, this throws
      // ClassCastException instead of the NullPointerException below.
      return new ActivityDiscoveryBinding((ConstraintLayout) rootView, addImage, buttonUser, header,
          ivUser, rcvPost, swipeRefresh, tvAccountName);
    }
    // Only a break reaches this line. The id is turned into its resource name for the message, for
    // example com.syladex.editphoto:id/rcv_post when the post list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
