/*
 * Generic base for list adapters whose items of type T are all inflated from one layout id.
 * Subclasses supply bindItem; bindHolder calls it and then attaches the item click and long-click
 * listeners, if they were set. The add, replace, insert and remove methods change the shared list
 * and send the matching RecyclerView notification, so only the affected rows rebind.
 * BaseViewHolder caches view lookups per row, and getItemCount can be capped through maxCount.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorretro.vacation.AppBwApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected final int layoutId;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    protected Context context;
    /**
     * Never null after construction, because a null list passed in is replaced by a new empty
     * ArrayList; a non-null list is used by reference, not copied.
     */
    protected List<T> items = null;
    protected LayoutInflater inflater;
    /**
     * Caps the visible count only when it is set above zero; null, zero or a negative value shows
     * every item. For example, 10 items with maxCount 3 show 3 rows.
     */
    protected Integer maxCount = null;

    public BaseRecyclerAdapter(Context context, List<T> entities, int layoutId) {
        if (entities == null) {
            this.items = new ArrayList<>();
        } else {
            items = entities;
        }
        this.context = context;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Uses the application context from AppBwApplication when no context is passed.
     */
    public BaseRecyclerAdapter(int layoutId) {
        this(AppBwApplication.getAppContext(), layoutId);
    }

    public BaseRecyclerAdapter(List<T> entities, int layoutId) {
        this(AppBwApplication.getAppContext(), entities, layoutId);
    }

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this(context, null, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the subclasses in this package override this method to
        // inflate against the parent instead.
        final View itemView = inflater.inflate(layoutId, null);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    protected abstract void bindItem(BaseViewHolder holder, T item, int position);

    /**
     * Listeners are attached only if they are already set when a row binds, so a listener set
     * later applies only to rows bound after that.
     */
    public void bindHolder(final BaseViewHolder holder, int position) {
        bindItem(holder, items.get(position), position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right after inserts or removals shift the row.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning false marks the long press as not consumed.
                    return false;
                }
            });
        }
    }

    public void addItems(List<T> newItems) {
        // Null or empty input does nothing. Otherwise, with 5 items and 3 new ones, the new items
        // are inserted as a range starting at 5 with count 3.
        if (newItems != null && newItems.size() > 0) {
            int start = items.size();
            items.addAll(newItems);
            notifyItemRangeInserted(start, newItems.size());
        }
    }

    /**
     * Clears the same list object the caller may still hold, then refills it and redraws every
     * row; newItems must not be null, because addAll would throw.
     */
    public void replaceItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void insertItem(int position, T item) {
        // Only positions from 0 to size-1 are accepted, so a position equal to the size is
        // rejected and this method cannot append to the end.
        if (position >= items.size() || position < 0) {
            return;
        }
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored without an error.
        if (position >= items.size() || position < 0) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        if (maxCount != null && maxCount > 0 && items.size() > maxCount) {
            return maxCount;
        }
        return items.size();
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views;

        public BaseViewHolder(View v) {
            super(v);
            views = new SparseArray<>();
        }


        /**
         * The first lookup of an id searches the row and stores the result in the SparseArray;
         * later lookups read from that store. The cast is unchecked, so a wrong target type fails
         * with ClassCastException where the caller assigns the result.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }
}
