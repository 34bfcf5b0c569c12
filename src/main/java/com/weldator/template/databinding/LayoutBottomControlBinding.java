/*
 * Binds the control layout, a LinearLayout root holding a single RecyclerView, and exposes that
 * list as rcvItem. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, and then go through bind. bind throws a NullPointerException naming rcv_item when the
 * list is absent.
 */
package com.weldator.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldator.template.R;

public final class LayoutBottomControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvItem;

    private LayoutBottomControlBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcvItem) {
        this.rootView = rootView;
        this.rcvItem = rcvItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than the parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.layout_bottom_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomControlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rcv_item;
            RecyclerView rcvItem = rootView.findViewById(id);
            if (rcvItem == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the given view is not a LinearLayout.
            return new LayoutBottomControlBinding((LinearLayout) rootView, rcvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
