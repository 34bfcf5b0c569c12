/*
 * Binds the add-layer panel: a ConstraintLayout root containing a title card, a circular close
 * image and a RecyclerView of layers, exposed as final fields. Inflation through either inflate
 * overload ends in bind, which resolves the three children in the order crv_title, iv_close,
 * rcv_add_layer. It builds the holder only if all three exist. The first missing child stops the
 * lookup and is reported by its resource name in a NullPointerException.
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

public final class LayoutBottomTemplateAddLayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView crvTitle;

    @NonNull
    public final CircleImageView ivClose;

    @NonNull
    public final RecyclerView rcvAddLayer;

    private LayoutBottomTemplateAddLayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView crvTitle, @NonNull CircleImageView ivClose,
            @NonNull RecyclerView rcvAddLayer) {
        this.rootView = rootView;
        this.crvTitle = crvTitle;
        this.ivClose = ivClose;
        this.rcvAddLayer = rcvAddLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomTemplateAddLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: with no parent, nothing is attached and the root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomTemplateAddLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_template_add_layer, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater keeps root as the inflated view;
            // with attachToParent true, a null parent makes this call throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomTemplateAddLayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            id = R.id.rcv_add_layer;
            RecyclerView rcvAddLayer = rootView.findViewById(id);
            if (rcvAddLayer == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null; the cast requires the root
            // to be a ConstraintLayout.
            return new LayoutBottomTemplateAddLayerBinding((ConstraintLayout) rootView, crvTitle,
                    ivClose, rcvAddLayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
