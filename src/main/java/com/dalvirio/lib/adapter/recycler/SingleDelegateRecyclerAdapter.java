/*
 * Adapter for lists where every item uses one layout. Each constructor registers a single delegate
 * that accepts all items, inflates the given layout and forwards binding to the abstract convert.
 * The two-argument constructor starts with an empty list.
 */
package com.dalvirio.lib.adapter.recycler;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.dalvirio.lib.adapter.recycler.base.ItemViewDelegate;
import com.dalvirio.lib.adapter.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleDelegateRecyclerAdapter<T> extends MultiItemRecyclerAdapter<T> {


    public SingleDelegateRecyclerAdapter(Context context, @LayoutRes int layoutId, List<T> items) {
        super(context, items);
        addItemDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                // Qualified with the outer class because the anonymous delegate's own convert has
                // the same signature, so an unqualified call would call itself forever.
                SingleDelegateRecyclerAdapter.this.convert(holder, item, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepting every item makes this one delegate handle all data positions.
                return true;
            }
        });
    }

    public SingleDelegateRecyclerAdapter(Context context, @LayoutRes int layoutId) {
        super(context, new ArrayList<T>());
        addItemDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                SingleDelegateRecyclerAdapter.this.convert(holder, item, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }
        });
    }

    /**
     * Implemented by subclasses to fill a row; it is called only through the delegate registered
     * in the constructor.
     */
    protected abstract void convert(ViewHolder holder, T item, int position);
}
