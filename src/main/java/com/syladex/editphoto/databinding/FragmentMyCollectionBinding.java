/*
 * Gives typed access to the add-image view and the RecyclerView of the fragment_my_collection
 * layout. inflate builds the tree from the layout and passes its root to bind. bind finds both
 * children by id and hands them to the private constructor, and getRoot returns the root. A
 * binding exists only if both lookups succeed; otherwise bind throws.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

public final class FragmentMyCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final RecyclerView rcvPost;

  private FragmentMyCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddImage, @NonNull RecyclerView rcvPost) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
    this.rcvPost = rcvPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done below, so the result is
    // always the layout root itself.
    View root = inflater.inflate(R.layout.fragment_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // ivAddImage is looked up before rcvPost, so when both are missing the exception names
    // iv_add_image.
    missingId: {
      id = R.id.iv_add_image;
      AppCompatImageView ivAddImage = rootView.findViewById(id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.rcv_post;
      RecyclerView rcvPost = rootView.findViewById(id);
      if (rcvPost == null) {
        break missingId;
      }

      return new FragmentMyCollectionBinding((ConstraintLayout) rootView, ivAddImage, rcvPost);
    }
    // getResourceName turns the integer id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
