/*
 * Shared base for RecyclerView adapters: it owns the data list, maps of header and footer views
 * keyed by view type, and the click listeners that subclasses attach to item views. Adapter
 * positions run headers, then data items, then footers, so subclasses subtract getHeaderCount to
 * turn an adapter position into a data index.
 */
package com.dalvirio.lib.adapter.recycler;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvirio.lib.adapter.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null until setItems, addItems or getItems runs; setItems stores the caller's list
     * itself.
     */
    protected List<T> items;


    /**
     * 预留给footerView和headerView使用
     */
    protected SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    protected SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    /**
     * 保留两块空间，给footerView和headerView使用，作为view的类型标识
     */
    protected static final int HEADER_TYPE_BASE = 100000;
    /**
     * The n-th header added, counting from 0, gets type 100000 + n, and the n-th footer gets
     * 200000 + n. The two ranges stay apart while there are fewer than 100000 headers.
     */
    protected static final int FOOTER_TYPE_BASE = 200000;


    /**
     * item点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    /**
     * item长按点击回调
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    protected BaseRecyclerAdapter.OnItemLongClickListener itemLongClickListener;


    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<T> items, boolean notifyChange) {
        this.items = items == null ? new ArrayList<T>() : items;
        if (notifyChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike the two-argument form, this never notifies, so the caller must refresh the view.
     */
    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /**
     * items must not be null, since addAll would throw NullPointerException.
     */
    public void addItems(List<T> items, boolean notifyChange) {
        if (this.items == null) {
            this.items = new ArrayList<>();
            this.items.addAll(items);
            if (notifyChange) {
                notifyDataSetChanged();
            }
            // When there is no previous list, a full refresh runs only if notifyChange is true.
            // When a list exists, the inserted range below is notified, also only if notifyChange is true.
            return;
        } else {
            this.items.addAll(items);
        }
        if (notifyChange) {
            // Here items is the parameter, not the field. With 2 headers, 3 old items and 4 added,
            // the field's size is 7, so the range starts at 7 + 2 - 4 = 5 and covers adapter
            // positions 5 to 8.
            notifyItemRangeInserted(this.items.size() + headerViews.size() - items.size(), items.size());
        }
    }

    public boolean removeItem(T item) {
        return items != null && items.remove(item);
    }

    /**
     * position is an index into the data list, without the header offset; neither removeItem form
     * notifies the adapter.
     */
    public boolean removeItem(int position) {
        if (items == null || position < 0) {
            return false;
        } else if (position < items.size()) {
            items.remove(position);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null for a null or empty list, but a non-empty list throws IndexOutOfBoundsException
     * for a position out of range.
     */
    public T getItem(int position) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Adapter positions run headers first, then items, then footers. No items yet counts as none.
        return getHeaderCount() + getFooterCount() + getItems().size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * 添加头布局
     */
    public void addHeaderView(View view) {
        // Uses the current count as the offset, so headers take consecutive types in the order
        // they are added.
        headerViews.put(HEADER_TYPE_BASE + headerViews.size(), view);
    }

    /**
     * 添加底部布局
     */
    public void addFooterView(View view) {
        footerViews.put(FOOTER_TYPE_BASE + footerViews.size(), view);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(BaseRecyclerAdapter.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
