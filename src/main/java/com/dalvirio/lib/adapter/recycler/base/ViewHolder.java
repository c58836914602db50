/*
 * Holds one inflated item view and caches its children by id, so repeated binds skip findViewById.
 */
package com.dalvirio.lib.adapter.recycler.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用ViewHolder，子视图按id缓存
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public static ViewHolder create(Context context, View itemView) {
        return new ViewHolder(itemView);
    }

    public static ViewHolder create(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it; RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * findViewById只在第一次调用时查找，之后从缓存返回
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, which reads back as absent, so misses are searched again on
        // every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException in the caller.
        return (T) view;
    }
}
