/*
 * Binds the add-shape panel, whose ConstraintLayout root holds a title card, a circular close
 * image and a RecyclerView of shapes. Callers inflate through either inflate overload or pass an
 * existing view to bind. Both paths end in bind, which looks up crv_title, iv_close and rcv_shape
 * in that order. Every child must be present: the first missing one makes bind throw a
 * NullPointerException whose message carries that ID's resource name.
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

public final class LayoutBottomTemplateAddShapeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView crvTitle;

    @NonNull
    public final CircleImageView ivClose;

    @NonNull
    public final RecyclerView rcvShape;

    private LayoutBottomTemplateAddShapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView crvTitle, @NonNull CircleImageView ivClose,
            @NonNull RecyclerView rcvShape) {
        this.rootView = rootView;
        this.crvTitle = crvTitle;
        this.ivClose = ivClose;
        this.rcvShape = rcvShape;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomTemplateAddShapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomTemplateAddShapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the call returns the new root instead of parent;
        // attaching is handled just below.
        View root = inflater.inflate(R.layout.layout_bottom_template_add_shape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomTemplateAddShapeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed findViewById breaks out of this block with id left at the ID that failed;
        // for example, id equals R.id.rcv_shape when only the shape list is missing.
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

            id = R.id.rcv_shape;
            RecyclerView rcvShape = rootView.findViewById(id);
            if (rcvShape == null) {
                break missingId;
            }

            return new LayoutBottomTemplateAddShapeBinding((ConstraintLayout) rootView, crvTitle,
                    ivClose, rcvShape);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
