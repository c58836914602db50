/*
 * Base for ListView-style adapters: it keeps the data in a list that drives getCount and getItem,
 * and it inflates item layouts. Building or reusing each row in getView is left to subclasses.
 */
package com.dalvirio.lib.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 主要用于一般视图适配器，视图是持久性的，在滚动过程中复用
 */
public abstract class ListBaseAdapter<D> extends BaseAdapter {

    protected List<D> items = new ArrayList<>();

    /**
     * 初始化item视图
     * @param layoutId 布局id
     */
    protected View createItemView(Context context, @LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public List<D> getItems() {
        return items;
    }

    /**
     * A null list is ignored and the current list kept. Otherwise the given list is stored as is,
     * not copied, so the caller's later changes show up after the next refresh.
     */
    public void setItems(List<D> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when items move.
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);


}
