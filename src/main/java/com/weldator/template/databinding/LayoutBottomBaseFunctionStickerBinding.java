/*
 * Wraps an inflated sticker toolbar layout whose root is a LinearLayout and exposes its seven
 * image views as final fields. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each required child by resource ID in a fixed order and constructs the holder only when all
 * seven are found. The first missing child stops the lookup and is reported by its resource name
 * in a NullPointerException.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

/**
 * Holds view references only; every field is final and set once in the constructor, so an instance
 * keeps pointing at the same views for its whole lifetime.
 */
public final class LayoutBottomBaseFunctionStickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivDownLayer;

    @NonNull
    public final AppCompatImageView ivDuplicate;

    @NonNull
    public final AppCompatImageView ivFlipHorizontal;

    @NonNull
    public final AppCompatImageView ivFlipVertical;

    @NonNull
    public final AppCompatImageView ivLock;

    @NonNull
    public final AppCompatImageView ivUpLayer;

    /**
     * Private so instances come only from bind, which has already checked every argument for null
     * before this runs.
     */
    private LayoutBottomBaseFunctionStickerBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDownLayer,
            @NonNull AppCompatImageView ivDuplicate, @NonNull AppCompatImageView ivFlipHorizontal,
            @NonNull AppCompatImageView ivFlipVertical, @NonNull AppCompatImageView ivLock,
            @NonNull AppCompatImageView ivUpLayer) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivDownLayer = ivDownLayer;
        this.ivDuplicate = ivDuplicate;
        this.ivFlipHorizontal = ivFlipHorizontal;
        this.ivFlipVertical = ivFlipVertical;
        this.ivLock = ivLock;
        this.ivUpLayer = ivUpLayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomBaseFunctionStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root detached and without layout
        // params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomBaseFunctionStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so inflate returns the new root itself rather than
        // parent; the parent is still used for the root's layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.layout_bottom_base_function_sticker, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomBaseFunctionStickerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit straight to the error path, with id
        // still holding the resource ID last tried.
        missingId: {
            id = R.id.iv_delete;
            AppCompatImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_down_layer;
            AppCompatImageView ivDownLayer = rootView.findViewById(id);
            if (ivDownLayer == null) {
                break missingId;
            }

            id = R.id.iv_duplicate;
            AppCompatImageView ivDuplicate = rootView.findViewById(id);
            if (ivDuplicate == null) {
                break missingId;
            }

            id = R.id.iv_flip_horizontal;
            AppCompatImageView ivFlipHorizontal = rootView.findViewById(id);
            if (ivFlipHorizontal == null) {
                break missingId;
            }

            id = R.id.iv_flip_vertical;
            AppCompatImageView ivFlipVertical = rootView.findViewById(id);
            if (ivFlipVertical == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            AppCompatImageView ivLock = rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_up_layer;
            AppCompatImageView ivUpLayer = rootView.findViewById(id);
            if (ivUpLayer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all child lookups have succeeded.
            return new LayoutBottomBaseFunctionStickerBinding((LinearLayout) rootView, ivDelete, ivDownLayer,
                    ivDuplicate, ivFlipHorizontal, ivFlipVertical, ivLock, ivUpLayer);
        }
        // Example: if only iv_lock is absent, id was last set to R.id.iv_lock, so the message
        // names that entry; getResourceName throws Resources.NotFoundException if the ID cannot be
        // resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
