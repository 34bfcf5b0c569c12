/*
 * A base dialog that takes its cancel settings from a BuilderDialog and its content from a view
 * binding. The binding stays null until onCreate, which Dialog runs on the first show(), so
 * getBinding returns null before then. If a subclass returns a TextView from getNegativeButton,
 * the dismiss listener is set on it before initListener runs, so setting another click listener on
 * it there replaces the dismiss listener.
 */
package com.weldator.baseproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * On creation sets {@link #getViewBinding}'s root as content, applies the builder's cancel
 * settings, makes the negative button dismiss, then calls initView and initListener.
 */
public abstract class BaseDialog<B extends ViewBinding, T extends BuilderDialog> extends Dialog {
    private final T builder;
    private B binding;

    public BaseDialog(Context context, T builder) {
        super(context);
        this.builder = builder;
    }

    public abstract B getViewBinding();

    public abstract void initListener();

    public void initView() {
    }

    public TextView getTitle() {
        return null;
    }

    public TextView getPositiveButton() {
        return null;
    }

    public TextView getNegativeButton() {
        return null;
    }

    public B getBinding() {
        return binding;
    }

    public T getBuilder() {
        return builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = getViewBinding();
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(builder.canOntouchOutside);
        setCancelable(builder.cancelable);
        TextView negative = getNegativeButton();
        if (negative != null) {
            negative.setOnClickListener(v -> dismiss());
        }
        initView();
        initListener();
    }
}
