package com.weldator.baseproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list (the list given is used as is; null gives an empty one). Java, so callers
 * may use both {@code list = x} and {@code setList(x)}. An optional ad view is shown by rows that
 * subclasses mark as ads.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    private List<T> list;
    private View adsView;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list != null ? list : new ArrayList<>();
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    public View getAdsView() {
        return adsView;
    }

    public void setAdsView(View adsView) {
        this.adsView = adsView;
    }

    /** Inserts the ad row's item at position. */
    public void addAds(T item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
