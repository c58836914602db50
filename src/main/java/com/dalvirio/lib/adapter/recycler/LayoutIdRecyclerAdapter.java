/*
 * Adapter whose item views come from a layout id chosen per view type by getLayoutId. Each new
 * holder gets click and long-click listeners that report the clicked item's data index. Binding is
 * left to subclasses, and adding headers or footers is turned off.
 */
package com.dalvirio.lib.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvirio.lib.adapter.recycler.base.ViewHolder;

/**
 * @param <T> 数据
 */
public abstract class LayoutIdRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.create(parent.getContext(), parent, getLayoutId(viewType));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position is read from the holder at click time, so it reflects moves
                    // since the holder was created; subtracting the headers gives a data index.
                    int position = holder.getAdapterPosition() - getHeaderCount();
                    itemClickListener.onItemClick(view, holder, position);
                }
            }
        });

        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemLongClickListener != null) {
                    int position = holder.getAdapterPosition() - getHeaderCount();
                    return itemLongClickListener.onItemLongClick(view, holder, position);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
        return holder;
    }

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    /**
     * Left empty, so calls here never add to the header and footer maps and never change
     * getHeaderCount.
     */
    @Override
    public void addHeaderView(View view) {
        //不支持添加头布局
    }

    @Override
    public void addFooterView(View view) {
        //不支持添加底部布局
    }

}
