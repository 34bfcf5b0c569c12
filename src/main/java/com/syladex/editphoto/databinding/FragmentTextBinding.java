/*
 * Gives typed access to the single RecyclerView of the fragment_text layout. inflate builds the
 * tree from the layout and passes its root to bind. bind finds rcv_text by id and constructs the
 * binding with it and the root, and getRoot returns that root. A missing rcv_text makes bind throw
 * instead of returning.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;

public final class FragmentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvText;

  private FragmentTextBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvText) {
    this.rootView = rootView;
    this.rcvText = rcvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned View is the layout root. attachToParent is
    // honored afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break from this block always means rcv_text was not found.
    missingId: {
      id = R.id.rcv_text;
      RecyclerView rcvText = rootView.findViewById(id);
      if (rcvText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentTextBinding((ConstraintLayout) rootView, rcvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
