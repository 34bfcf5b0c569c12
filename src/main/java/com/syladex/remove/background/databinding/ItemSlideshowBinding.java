/*
 * Binds item_slideshow, whose ConstraintLayout root holds one required PhotoView, im_slide,
 * exposed as a final field. inflate hands the new tree to bind, which returns the binding or
 * throws when im_slide is absent.
 */
package com.syladex.remove.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.remove.background.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemSlideshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imSlide;

  private ItemSlideshowBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView imSlide) {
    this.rootView = rootView;
    this.imSlide = imSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached and attached by hand only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideshowBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is searched, so any failure reports im_slide.
    missingId: {
      id = R.id.im_slide;
      PhotoView imSlide = rootView.findViewById(id);
      if (imSlide == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemSlideshowBinding((ConstraintLayout) rootView, imSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
