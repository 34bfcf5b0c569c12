package com.weldator.baseproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates {@link #getViewBinding} in onCreateView, then calls initView and initListener in
 * onViewCreated. Java, so subclasses may take the container as ViewGroup or ViewGroup?.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {
    private B binding;

    public abstract B getViewBinding(LayoutInflater inflater, ViewGroup container);

    public void initView() {
    }

    public void initListener() {
    }

    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }
}
