/*
 * Binds layout_bottom_control, whose LinearLayout root holds one required RecyclerView, rcv_item,
 * exposed as a final field. inflate passes the inflated root to bind, which returns the binding or
 * throws a NullPointerException naming rcv_item.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.remove.background.R;

public final class LayoutBottomControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvItem;

  private LayoutBottomControlBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvItem) {
    this.rootView = rootView;
    this.rcvItem = rcvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's root; a true flag is applied
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_item;
      RecyclerView rcvItem = rootView.findViewById(id);
      if (rcvItem == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root, unlike the ConstraintLayout roots bound elsewhere,
      // and throws ClassCastException for any other type.
      return new LayoutBottomControlBinding((LinearLayout) rootView, rcvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
