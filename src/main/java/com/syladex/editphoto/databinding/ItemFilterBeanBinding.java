/*
 * Holds typed references to the views of the item_filter_bean layout, so callers do not have to
 * look each child up by id. Both inflate overloads inflate the layout and pass the root to bind,
 * which resolves each child by id, casts the root and builds a holder with final fields. bind can
 * also be called on a view that is already inflated. The root LinearLayout fills both rootView and
 * container, and a missing child makes bind throw instead of returning a partial holder.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFilterBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields and
   * never looks up a separate container child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundedImageView imFilter;

  @NonNull
  public final AppCompatImageView imPro;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemFilterBeanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RoundedImageView imFilter, @NonNull AppCompatImageView imPro,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imFilter = imFilter;
    this.imPro = imPro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout params; the addView
    // below does the attaching, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBeanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.im_filter;
      RoundedImageView imFilter = rootView.findViewById(id);
      if (imFilter == null) {
        break missingId;
      }

      id = R.id.im_pro;
      AppCompatImageView imPro = rootView.findViewById(id);
      if (imPro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both root slots receive the same LinearLayout; a root of another type would already have
      // failed with ClassCastException at the first cast, before any id check.
      return new ItemFilterBeanBinding((LinearLayout) rootView, container, imFilter, imPro, tvTitle);
    }
    // id still holds the last id tried: if im_filter and im_pro resolve but tv_title does not, the
    // message names tv_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
