/*
 * Wraps the fragment_template_background_gradient layout and exposes its one RecyclerView,
 * rcvGradient. inflate loads the layout and passes the root to bind. bind finds rcv_gradient by id
 * and throws NullPointerException with that id's resource name if it is absent.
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

public final class FragmentTemplateBackgroundGradientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvGradient;

  private FragmentTemplateBackgroundGradientBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvGradient) {
    this.rootView = rootView;
    this.rcvGradient = rcvGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root; parent, when non-null, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_template_background_gradient, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBackgroundGradientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcv_gradient;
      RecyclerView rcvGradient = rootView.findViewById(id);
      if (rcvGradient == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; other root types throw ClassCastException.
      return new FragmentTemplateBackgroundGradientBinding((ConstraintLayout) rootView, rcvGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
