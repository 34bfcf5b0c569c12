/*
 * Binds the adjust panel, a ConstraintLayout root carrying a title card, a close image, a
 * remove-effect image, two inner ConstraintLayouts and six adjustment rows. Each row is a seek bar
 * paired with a title text and a value text, for brightness, contrast, saturation, temperature,
 * tint and vibrance, and all 23 child views are exposed as final fields. Both inflate overloads
 * inflate the layout detached, optionally attach it by hand, and then call bind. bind resolves the
 * children one by one in a fixed order and throws a NullPointerException naming the first absent
 * ID, so a partly built holder is never returned.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds references only; nothing in this class links a seek bar to its title or value text, so
 * keeping them in sync is up to callers.
 */
public final class LayoutBottomTemplateAdjustBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Here bottomFunction is a plain ConstraintLayout, whereas the background panel binds the same
     * ID as a nested sticker toolbar holder.
     */
    @NonNull
    public final ConstraintLayout bottomFunction;

    @NonNull
    public final CardView crvTitle;

    /**
     * ctrValue is resolved from the root like every other child, so no lookup in bind depends on
     * which container a view sits in.
     */
    @NonNull
    public final ConstraintLayout ctrValue;

    @NonNull
    public final CircleImageView ivClose;

    @NonNull
    public final AppCompatImageView ivRemoveEffect;

    /**
     * Each seek bar is matched only by its ID; the generic result of findViewById is cast to
     * AppCompatSeekBar on assignment, so an ID that points at another view type fails with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final AppCompatSeekBar sbBrightness;

    @NonNull
    public final AppCompatSeekBar sbContrast;

    @NonNull
    public final AppCompatSeekBar sbSaturation;

    @NonNull
    public final AppCompatSeekBar sbTemperature;

    @NonNull
    public final AppCompatSeekBar sbTint;

    @NonNull
    public final AppCompatSeekBar sbVibrance;

    /**
     * Title and value texts come in pairs per adjustment, ordered brightness, contrast,
     * saturation, temperature, tint, vibrance, the same order the seek bars use.
     */
    @NonNull
    public final AppCompatTextView tvBrightnessTitle;

    @NonNull
    public final AppCompatTextView tvBrightnessValue;

    @NonNull
    public final AppCompatTextView tvContrastTitle;

    @NonNull
    public final AppCompatTextView tvContrastValue;

    @NonNull
    public final AppCompatTextView tvSaturationTitle;

    @NonNull
    public final AppCompatTextView tvSaturationValue;

    @NonNull
    public final AppCompatTextView tvTemperatureTitle;

    @NonNull
    public final AppCompatTextView tvTemperatureValue;

    @NonNull
    public final AppCompatTextView tvTintTitle;

    @NonNull
    public final AppCompatTextView tvTintValue;

    @NonNull
    public final AppCompatTextView tvVibranceTitle;

    @NonNull
    public final AppCompatTextView tvVibranceValue;

    /**
     * Takes 24 parameters in the same order as the fields, and bind passes them by position; many
     * share one type, so any reordering must be mirrored at the call in bind or views land in the
     * wrong fields without a compile error.
     */
    private LayoutBottomTemplateAdjustBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomFunction, @NonNull CardView crvTitle,
            @NonNull ConstraintLayout ctrValue, @NonNull CircleImageView ivClose,
            @NonNull AppCompatImageView ivRemoveEffect, @NonNull AppCompatSeekBar sbBrightness,
            @NonNull AppCompatSeekBar sbContrast, @NonNull AppCompatSeekBar sbSaturation,
            @NonNull AppCompatSeekBar sbTemperature, @NonNull AppCompatSeekBar sbTint,
            @NonNull AppCompatSeekBar sbVibrance, @NonNull AppCompatTextView tvBrightnessTitle,
            @NonNull AppCompatTextView tvBrightnessValue, @NonNull AppCompatTextView tvContrastTitle,
            @NonNull AppCompatTextView tvContrastValue, @NonNull AppCompatTextView tvSaturationTitle,
            @NonNull AppCompatTextView tvSaturationValue,
            @NonNull AppCompatTextView tvTemperatureTitle,
            @NonNull AppCompatTextView tvTemperatureValue, @NonNull AppCompatTextView tvTintTitle,
            @NonNull AppCompatTextView tvTintValue, @NonNull AppCompatTextView tvVibranceTitle,
            @NonNull AppCompatTextView tvVibranceValue) {
        this.rootView = rootView;
        this.bottomFunction = bottomFunction;
        this.crvTitle = crvTitle;
        this.ctrValue = ctrValue;
        this.ivClose = ivClose;
        this.ivRemoveEffect = ivRemoveEffect;
        this.sbBrightness = sbBrightness;
        this.sbContrast = sbContrast;
        this.sbSaturation = sbSaturation;
        this.sbTemperature = sbTemperature;
        this.sbTint = sbTint;
        this.sbVibrance = sbVibrance;
        this.tvBrightnessTitle = tvBrightnessTitle;
        this.tvBrightnessValue = tvBrightnessValue;
        this.tvContrastTitle = tvContrastTitle;
        this.tvContrastValue = tvContrastValue;
        this.tvSaturationTitle = tvSaturationTitle;
        this.tvSaturationValue = tvSaturationValue;
        this.tvTemperatureTitle = tvTemperatureTitle;
        this.tvTemperatureValue = tvTemperatureValue;
        this.tvTintTitle = tvTintTitle;
        this.tvTintValue = tvTintValue;
        this.tvVibranceTitle = tvVibranceTitle;
        this.tvVibranceValue = tvVibranceValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomTemplateAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomTemplateAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the new root rather than parent, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.layout_bottom_template_adjust, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomTemplateAdjustBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one shared exit: a break from any of the 23 checks skips the
        // constructor and lands at the error path with id still set.
        missingId: {
            // Lookups run in field order, so when several views are absent the error names the
            // earliest; for example, with both sb_tint and tv_tint_title gone it reports sb_tint.
            id = R.id.bottomFunction;
            ConstraintLayout bottomFunction = rootView.findViewById(id);
            if (bottomFunction == null) {
                break missingId;
            }

            id = R.id.crv_title;
            CardView crvTitle = rootView.findViewById(id);
            if (crvTitle == null) {
                break missingId;
            }

            id = R.id.ctr_value;
            ConstraintLayout ctrValue = rootView.findViewById(id);
            if (ctrValue == null) {
                break missingId;
            }

            id = R.id.iv_close;
            CircleImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_remove_effect;
            AppCompatImageView ivRemoveEffect = rootView.findViewById(id);
            if (ivRemoveEffect == null) {
                break missingId;
            }

            // Six seek bars are fetched from here on; a failure at any one stops further lookups,
            // so the later text views are not searched.
            id = R.id.sb_brightness;
            AppCompatSeekBar sbBrightness = rootView.findViewById(id);
            if (sbBrightness == null) {
                break missingId;
            }

            id = R.id.sb_contrast;
            AppCompatSeekBar sbContrast = rootView.findViewById(id);
            if (sbContrast == null) {
                break missingId;
            }

            id = R.id.sb_saturation;
            AppCompatSeekBar sbSaturation = rootView.findViewById(id);
            if (sbSaturation == null) {
                break missingId;
            }

            id = R.id.sb_temperature;
            AppCompatSeekBar sbTemperature = rootView.findViewById(id);
            if (sbTemperature == null) {
                break missingId;
            }

            id = R.id.sb_tint;
            AppCompatSeekBar sbTint = rootView.findViewById(id);
            if (sbTint == null) {
                break missingId;
            }

            id = R.id.sb_vibrance;
            AppCompatSeekBar sbVibrance = rootView.findViewById(id);
            if (sbVibrance == null) {
                break missingId;
            }

            // Text views follow in title-then-value pairs, one pair per adjustment.
            id = R.id.tv_brightness_title;
            AppCompatTextView tvBrightnessTitle = rootView.findViewById(id);
            if (tvBrightnessTitle == null) {
                break missingId;
            }

            id = R.id.tv_brightness_value;
            AppCompatTextView tvBrightnessValue = rootView.findViewById(id);
            if (tvBrightnessValue == null) {
                break missingId;
            }

            id = R.id.tv_contrast_title;
            AppCompatTextView tvContrastTitle = rootView.findViewById(id);
            if (tvContrastTitle == null) {
                break missingId;
            }

            id = R.id.tv_contrast_value;
            AppCompatTextView tvContrastValue = rootView.findViewById(id);
            if (tvContrastValue == null) {
                break missingId;
            }

            id = R.id.tv_saturation_title;
            AppCompatTextView tvSaturationTitle = rootView.findViewById(id);
            if (tvSaturationTitle == null) {
                break missingId;
            }

            id = R.id.tv_saturation_value;
            AppCompatTextView tvSaturationValue = rootView.findViewById(id);
            if (tvSaturationValue == null) {
                break missingId;
            }

            id = R.id.tv_temperature_title;
            AppCompatTextView tvTemperatureTitle = rootView.findViewById(id);
            if (tvTemperatureTitle == null) {
                break missingId;
            }

            id = R.id.tv_temperature_value;
            AppCompatTextView tvTemperatureValue = rootView.findViewById(id);
            if (tvTemperatureValue == null) {
                break missingId;
            }

            id = R.id.tv_tint_title;
            AppCompatTextView tvTintTitle = rootView.findViewById(id);
            if (tvTintTitle == null) {
                break missingId;
            }

            id = R.id.tv_tint_value;
            AppCompatTextView tvTintValue = rootView.findViewById(id);
            if (tvTintValue == null) {
                break missingId;
            }

            id = R.id.tv_vibrance_title;
            AppCompatTextView tvVibranceTitle = rootView.findViewById(id);
            if (tvVibranceTitle == null) {
                break missingId;
            }

            id = R.id.tv_vibrance_value;
            AppCompatTextView tvVibranceValue = rootView.findViewById(id);
            if (tvVibranceValue == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded; the root cast requires a
            // ConstraintLayout at the top of the layout, otherwise it throws ClassCastException.
            return new LayoutBottomTemplateAdjustBinding((ConstraintLayout) rootView,
                    bottomFunction, crvTitle, ctrValue, ivClose, ivRemoveEffect, sbBrightness,
                    sbContrast, sbSaturation, sbTemperature, sbTint, sbVibrance, tvBrightnessTitle,
                    tvBrightnessValue, tvContrastTitle, tvContrastValue, tvSaturationTitle,
                    tvSaturationValue, tvTemperatureTitle, tvTemperatureValue, tvTintTitle,
                    tvTintValue, tvVibranceTitle, tvVibranceValue);
        }
        // Turns the numeric ID back into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
