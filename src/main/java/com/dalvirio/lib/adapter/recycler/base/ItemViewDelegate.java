/*
 * One item type: its layout, how it binds an item, and whether it claims an item.
 */
package com.dalvirio.lib.adapter.recycler.base;

/**
 * item委托：一种item类型的布局和数据绑定
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    void convert(ViewHolder holder, T item, int position);

    /**
     * 该委托是否处理这个item
     */
    boolean isForViewType(T item, int position);
}
