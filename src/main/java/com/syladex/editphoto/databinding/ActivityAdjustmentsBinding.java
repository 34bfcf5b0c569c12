/*
 * Wraps the inflated adjustments screen in an object whose final fields hold its ten required
 * child views, each looked up once, so callers read fields instead of calling findViewById. Both
 * inflate overloads end in bind, which looks up every id in a fixed order and either builds the
 * instance or throws on the first view it cannot find. The toolbar entry is an included layout, so
 * its view is handed to ToolbarTitleBinding.bind and kept as a nested binding rather than a raw
 * view.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.syladex.editphoto.widget.DegreeSeekBar;
import com.google.android.gms.ads.ez.BannerAd;

import org.wysaid.view.ImageGLSurfaceView;

public final class ActivityAdjustmentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout adjustLayout;

    @NonNull
    public final BannerAd adsBanner;

    @NonNull
    public final ImageGLSurfaceView imGLSurfaceView;

    @NonNull
    public final LinearLayout imageParent;

    @NonNull
    public final AppCompatImageView ivApply;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivCompare;

    @NonNull
    public final RecyclerView rcvItem;

    @NonNull
    public final DegreeSeekBar sbValue;

    @NonNull
    public final ToolbarTitleBinding toolbar;

    /**
     * Private so that instances come only from bind, after every view has passed its null check.
     */
    private ActivityAdjustmentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout adjustLayout, @NonNull BannerAd adsBanner,
            @NonNull ImageGLSurfaceView imGLSurfaceView, @NonNull LinearLayout imageParent,
            @NonNull AppCompatImageView ivApply, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivCompare, @NonNull RecyclerView rcvItem,
            @NonNull DegreeSeekBar sbValue, @NonNull ToolbarTitleBinding toolbar) {
        this.rootView = rootView;
        this.adjustLayout = adjustLayout;
        this.adsBanner = adsBanner;
        this.imGLSurfaceView = imGLSurfaceView;
        this.imageParent = imageParent;
        this.ivApply = ivApply;
        this.ivClose = ivClose;
        this.ivCompare = ivCompare;
        this.rcvItem = rcvItem;
        this.sbValue = sbValue;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that was passed to bind, which bind has already cast to
        // ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityAdjustmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdjustmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the layout's own root rather than the parent,
        // which is the view bind needs; attaching is done only by the addView below.
        View root = inflater.inflate(R.layout.activity_adjustments, parent, false);
        // When the flag is true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdjustmentsBinding bind(@NonNull View rootView) {
        // Set before each lookup and read after the labelled block, so on a break it still holds
        // the id that failed.
        int id;
        // Any null lookup breaks out of this block; only a complete set of views reaches the
        // return inside it.
        missingId: {
            id = R.id.adjust_layout;
            ConstraintLayout adjustLayout = (ConstraintLayout) rootView.findViewById(id);
            if (adjustLayout == null) {
                break missingId;
            }

            id = R.id.ads_banner;
            BannerAd adsBanner = (BannerAd) rootView.findViewById(id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.im_gLSurfaceView;
            ImageGLSurfaceView imGLSurfaceView = (ImageGLSurfaceView) rootView.findViewById(id);
            if (imGLSurfaceView == null) {
                break missingId;
            }

            id = R.id.image_parent;
            LinearLayout imageParent = (LinearLayout) rootView.findViewById(id);
            if (imageParent == null) {
                break missingId;
            }

            id = R.id.iv_apply;
            AppCompatImageView ivApply = (AppCompatImageView) rootView.findViewById(id);
            if (ivApply == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_compare;
            AppCompatImageView ivCompare = (AppCompatImageView) rootView.findViewById(id);
            if (ivCompare == null) {
                break missingId;
            }

            id = R.id.rcv_item;
            RecyclerView rcvItem = (RecyclerView) rootView.findViewById(id);
            if (rcvItem == null) {
                break missingId;
            }

            id = R.id.sb_value;
            DegreeSeekBar sbValue = (DegreeSeekBar) rootView.findViewById(id);
            if (sbValue == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because its children are bound by ToolbarTitleBinding.bind
            // rather than cast here.
            View viewtoolbar = rootView.findViewById(id);
            if (viewtoolbar == null) {
                break missingId;
            }
            ToolbarTitleBinding toolbar = ToolbarTitleBinding.bind(viewtoolbar);

            // The view passed to bind must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityAdjustmentsBinding((ConstraintLayout) rootView, adjustLayout,
                    adsBanner, imGLSurfaceView, imageParent, ivApply, ivClose, ivCompare, rcvItem,
                    sbValue, toolbar);
        }
        // Example: if adjust_layout through iv_close are found but iv_compare is not, id holds
        // R.id.iv_compare and the message ends with its resource name in package:id/iv_compare
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
