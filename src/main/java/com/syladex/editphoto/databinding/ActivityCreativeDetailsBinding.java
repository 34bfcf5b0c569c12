/*
 * Binds the creative-details screen layout to a holder whose final fields expose its twenty-four
 * required child views, so code using the screen reads fields instead of repeating id lookups.
 * Callers get an instance from either inflate overload, both of which funnel into bind, or from
 * bind directly on a view they already hold. bind looks up each id in a fixed order inside a
 * labelled block, and the first view it cannot find stops the lookups and becomes a
 * NullPointerException naming that id. Every field refers to a view found directly under the root;
 * none is wrapped in a nested binding.
 */
package com.syladex.editphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syladex.editphoto.R;
import com.luseen.autolinklibrary.AutoLinkTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances cannot change once built: each field is final and set exactly once by the private
 * constructor.
 */
public final class ActivityCreativeDetailsBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed as ConstraintLayout because bind casts the
     * passed view to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView buttonLike;

    @NonNull
    public final AppCompatImageView buttonSave;

    @NonNull
    public final AppCompatImageView buttonShare;

    @NonNull
    public final CardView cardPhoto;

    @NonNull
    public final ConstraintLayout constraintDetail;

    @NonNull
    public final LinearLayout downloadCountContainer;

    @NonNull
    public final TextView downloadsCountTextView;

    /**
     * Declared as an AppCompatImageView, so the layout view with id downloads_text_view must be of
     * that type for the cast in bind to succeed.
     */
    @NonNull
    public final AppCompatImageView downloadsTextView;

    @NonNull
    public final LinearLayout infoView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final LinearLayout likesCountContainer;

    @NonNull
    public final TextView likesCountTextView;

    @NonNull
    public final AppCompatImageView likesTextView;

    /**
     * Kept as a plain View, so the layout may use any view class for line1.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final AppCompatTextView tvOwnerName;

    @NonNull
    public final AutoLinkTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvView;

    @NonNull
    public final LinearLayout viewCount;

    @NonNull
    public final LinearLayout viewsCountContainer;

    @NonNull
    public final TextView viewsCountTextView;

    @NonNull
    public final AppCompatImageView viewsTextView;

    /**
     * Private so the only way to build one is bind, which passes each argument after its null
     * check. The argument order must match the call in bind exactly: many parameters share a type,
     * so a swap would still compile but wire the wrong view to a field.
     */
    private ActivityCreativeDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView buttonLike, @NonNull AppCompatImageView buttonSave,
            @NonNull AppCompatImageView buttonShare, @NonNull CardView cardPhoto,
            @NonNull ConstraintLayout constraintDetail,
            @NonNull LinearLayout downloadCountContainer,
            @NonNull TextView downloadsCountTextView,
            @NonNull AppCompatImageView downloadsTextView, @NonNull LinearLayout infoView,
            @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivPhoto,
            @NonNull LinearLayout likesCountContainer, @NonNull TextView likesCountTextView,
            @NonNull AppCompatImageView likesTextView, @NonNull View line1,
            @NonNull AppCompatTextView tvOwnerName, @NonNull AutoLinkTextView tvStatus,
            @NonNull AppCompatTextView tvView, @NonNull LinearLayout viewCount,
            @NonNull LinearLayout viewsCountContainer, @NonNull TextView viewsCountTextView,
            @NonNull AppCompatImageView viewsTextView) {
        this.rootView = rootView;
        this.buttonLike = buttonLike;
        this.buttonSave = buttonSave;
        this.buttonShare = buttonShare;
        this.cardPhoto = cardPhoto;
        this.constraintDetail = constraintDetail;
        this.downloadCountContainer = downloadCountContainer;
        this.downloadsCountTextView = downloadsCountTextView;
        this.downloadsTextView = downloadsTextView;
        this.infoView = infoView;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivPhoto = ivPhoto;
        this.likesCountContainer = likesCountContainer;
        this.likesCountTextView = likesCountTextView;
        this.likesTextView = likesTextView;
        this.line1 = line1;
        this.tvOwnerName = tvOwnerName;
        this.tvStatus = tvStatus;
        this.tvView = tvView;
        this.viewCount = viewCount;
        this.viewsCountContainer = viewsCountContainer;
        this.viewsCountTextView = viewsCountTextView;
        this.viewsTextView = viewsTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object passed to bind, so callers can install it as the screen's
        // content.
        return rootView;
    }

    @NonNull
    public static ActivityCreativeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root is inflated without layout params from any
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreativeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so that inflate returns the layout's own root instead of the
        // parent, which is the view bind must receive; attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_creative_details, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreativeDetailsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the message after the block reads it, so it must
        // be set before each findViewById.
        int id;
        // Breaking out of this labelled block is the only way to reach the throw below; a run
        // where all twenty-four views are present returns from inside it.
        missingId: {
            id = R.id.button_like;
            // Each cast assumes the layout declares this id with a compatible view class; a
            // mismatch throws ClassCastException instead of the missing-view error.
            AppCompatImageView buttonLike = (AppCompatImageView) rootView.findViewById(id);
            if (buttonLike == null) {
                break missingId;
            }

            id = R.id.button_save;
            AppCompatImageView buttonSave = (AppCompatImageView) rootView.findViewById(id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.button_share;
            AppCompatImageView buttonShare = (AppCompatImageView) rootView.findViewById(id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.card_photo;
            CardView cardPhoto = (CardView) rootView.findViewById(id);
            if (cardPhoto == null) {
                break missingId;
            }

            id = R.id.constraint_detail;
            ConstraintLayout constraintDetail = (ConstraintLayout) rootView.findViewById(id);
            if (constraintDetail == null) {
                break missingId;
            }

            id = R.id.download_count_container;
            LinearLayout downloadCountContainer = (LinearLayout) rootView.findViewById(id);
            if (downloadCountContainer == null) {
                break missingId;
            }

            id = R.id.downloads_count_text_view;
            TextView downloadsCountTextView = (TextView) rootView.findViewById(id);
            if (downloadsCountTextView == null) {
                break missingId;
            }

            id = R.id.downloads_text_view;
            AppCompatImageView downloadsTextView = (AppCompatImageView) rootView.findViewById(id);
            if (downloadsTextView == null) {
                break missingId;
            }

            id = R.id.info_view;
            LinearLayout infoView = (LinearLayout) rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The layout must declare this id as a CircleImageView or a subclass of it for the
            // cast to succeed.
            CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_background;
            AppCompatImageView ivBackground = (AppCompatImageView) rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = (AppCompatImageView) rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.likes_count_container;
            LinearLayout likesCountContainer = (LinearLayout) rootView.findViewById(id);
            if (likesCountContainer == null) {
                break missingId;
            }

            id = R.id.likes_count_text_view;
            TextView likesCountTextView = (TextView) rootView.findViewById(id);
            if (likesCountTextView == null) {
                break missingId;
            }

            id = R.id.likes_text_view;
            AppCompatImageView likesTextView = (AppCompatImageView) rootView.findViewById(id);
            if (likesTextView == null) {
                break missingId;
            }

            id = R.id.line1;
            // No cast is applied, so any view type with this id is accepted.
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.tv_owner_name;
            AppCompatTextView tvOwnerName = (AppCompatTextView) rootView.findViewById(id);
            if (tvOwnerName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            // The status text must be declared as an AutoLinkTextView in the layout for this cast
            // to hold.
            AutoLinkTextView tvStatus = (AutoLinkTextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_view;
            AppCompatTextView tvView = (AppCompatTextView) rootView.findViewById(id);
            if (tvView == null) {
                break missingId;
            }

            id = R.id.view_count;
            LinearLayout viewCount = (LinearLayout) rootView.findViewById(id);
            if (viewCount == null) {
                break missingId;
            }

            id = R.id.views_count_container;
            LinearLayout viewsCountContainer = (LinearLayout) rootView.findViewById(id);
            if (viewsCountContainer == null) {
                break missingId;
            }

            id = R.id.views_count_text_view;
            TextView viewsCountTextView = (TextView) rootView.findViewById(id);
            if (viewsCountTextView == null) {
                break missingId;
            }

            id = R.id.views_text_view;
            AppCompatImageView viewsTextView = (AppCompatImageView) rootView.findViewById(id);
            if (viewsTextView == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, and the arguments follow the
            // constructor's parameter order one for one.
            return new ActivityCreativeDetailsBinding((ConstraintLayout) rootView, buttonLike,
                    buttonSave, buttonShare, cardPhoto, constraintDetail, downloadCountContainer,
                    downloadsCountTextView, downloadsTextView, infoView, ivAvatar, ivBack,
                    ivBackground, ivPhoto, likesCountContainer, likesCountTextView, likesTextView,
                    line1, tvOwnerName, tvStatus, tvView, viewCount, viewsCountContainer,
                    viewsCountTextView, viewsTextView);
        }
        // Example: if every lookup through likes_text_view succeeds but line1 is absent, the break
        // leaves id equal to R.id.line1, and the message is "Missing required view with ID: "
        // followed by its resource name in package:id/line1 form. Only the first missing view is
        // reported, even when later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
