/*
 * Binds the background panel, a ConstraintLayout root with a title card, a circular close image, a
 * RecyclerView and a nested sticker toolbar. Unlike the other child views, bottomFunction is not
 * exposed as a raw view. bind finds the view with that ID and passes it to
 * LayoutBottomBaseFunctionStickerBinding.bind, so the toolbar's seven image views are reached
 * through that nested holder. Inflation through either overload ends in bind, and any missing
 * child makes it throw a NullPointerException naming the resource.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBottomTemplateBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is a nested holder rather than a view, so callers reach the toolbar's buttons as
     * bottomFunction.ivLock and the like, and its root as bottomFunction.getRoot().
     */
    @NonNull
    public final LayoutBottomBaseFunctionStickerBinding bottomFunction;

    @NonNull
    public final CardView crvTitle;

    @NonNull
    public final CircleImageView ivClose;

    @NonNull
    public final RecyclerView rcvFuncEdit;

    private LayoutBottomTemplateBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutBottomBaseFunctionStickerBinding bottomFunction,
            @NonNull CardView crvTitle, @NonNull CircleImageView ivClose,
            @NonNull RecyclerView rcvFuncEdit) {
        this.rootView = rootView;
        this.bottomFunction = bottomFunction;
        this.crvTitle = crvTitle;
        this.ivClose = ivClose;
        this.rcvFuncEdit = rcvFuncEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomTemplateBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomTemplateBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_template_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomTemplateBackgroundBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomFunction;
            View bottomFunction = rootView.findViewById(id);
            if (bottomFunction == null) {
                break missingId;
            }
            // If the nested view lacks one of its seven image views, the nested bind throws its
            // own NullPointerException here naming that child, before crv_title is searched; it
            // throws ClassCastException if that view is not a LinearLayout.
            LayoutBottomBaseFunctionStickerBinding binding_bottomFunction = LayoutBottomBaseFunctionStickerBinding.bind(bottomFunction);

            id = R.id.crv_title;
            CardView crvTitle = rootView.findViewById(id);
            if (crvTitle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            CircleImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rcv_func_edit;
            RecyclerView rcvFuncEdit = rootView.findViewById(id);
            if (rcvFuncEdit == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, and it runs only after the
            // nested toolbar and all three direct children were found.
            return new LayoutBottomTemplateBackgroundBinding((ConstraintLayout) rootView,
                    binding_bottomFunction, crvTitle, ivClose, rcvFuncEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
