/*
 * Builds typed references to the views of the activity_template_crop_2 layout so callers can reach
 * the banner, crop view, icons, list, toolbar and reset text without their own lookups. Either
 * inflate overload loads the layout and hands its root to bind. bind looks up each view by id in a
 * fixed order and throws if any is absent. Every field is final and set once in the private
 * constructor, so one instance describes one inflated layout.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.databinding.ToolbarTitleBinding;
import com.weldator.template.R;
import com.google.android.gms.ads.ez.BannerAd;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * this class use for binding ActivityTemplateCrop2Binding
 */
public final class ActivityTemplateCrop2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerAd adsBanner;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final AppCompatImageView imCheck;

    @NonNull
    public final AppCompatImageView imClose;

    @NonNull
    public final RecyclerView rcvCrop;

    /**
     * Holds a nested binding rather than a raw view, so the toolbar's own children are reached
     * through this object.
     */
    @NonNull
    public final ToolbarTitleBinding toolbar;

    @NonNull
    public final AppCompatTextView tvReset;

    private ActivityTemplateCrop2Binding(@NonNull ConstraintLayout rootView,
                                         @NonNull BannerAd adsBanner,
                                         @NonNull CropImageView cropImageView, @NonNull AppCompatImageView imCheck,
                                         @NonNull AppCompatImageView imClose,
                                         @NonNull RecyclerView rcvCrop, @NonNull ToolbarTitleBinding toolbar,
                                         @NonNull AppCompatTextView tvReset) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.cropImageView = cropImageView;
        this.imCheck = imCheck;
        this.imClose = imClose;
        this.rcvCrop = rcvCrop;
        this.toolbar = toolbar;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTemplateCrop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemplateCrop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent only for layout
        // parameters and makes it return the inflated root itself, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_template_crop_2, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or this
            // throws NullPointerException; the one-argument overload never takes this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemplateCrop2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.ads_banner;
            BannerAd adsBanner = rootView.findViewById(id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = rootView.findViewById(id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.im_check;
            AppCompatImageView imCheck = rootView.findViewById(id);
            if (imCheck == null) {
                break missingId;
            }

            id = R.id.im_close;
            AppCompatImageView imClose = rootView.findViewById(id);
            if (imClose == null) {
                break missingId;
            }

            id = R.id.rcv_crop;
            RecyclerView rcvCrop = rootView.findViewById(id);
            if (rcvCrop == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View and then wrapped by ToolbarTitleBinding.bind; this happens
            // before tv_reset is checked, so a layout missing only tv_reset still builds the
            // toolbar binding before throwing.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

            id = R.id.tv_reset;
            AppCompatTextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ActivityTemplateCrop2Binding((ConstraintLayout) rootView, adsBanner, cropImageView,
                    imCheck, imClose, rcvCrop, binding_toolbar, tvReset);
        }
        // id holds the first id whose lookup returned null: if ads_banner exists but cropImageView
        // does not, the message names the cropImageView entry and later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
