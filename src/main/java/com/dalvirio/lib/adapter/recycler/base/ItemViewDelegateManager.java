/*
 * Maps view types to delegates and resolves an item to a type by asking each delegate in turn;
 * convert resolves the type again and binds through that delegate.
 */
package com.dalvirio.lib.adapter.recycler.base;

import android.support.v4.util.SparseArrayCompat;

/**
 * item委托管理器：按view类型保存委托，按item选出委托
 */
public class ItemViewDelegateManager<T> {

    private SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    /**
     * view类型取当前委托数
     */
    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // Auto types count up from the current size, so adding type 1 explicitly and then one auto
        // delegate yields type 1 again and throws.
        return addDelegate(delegates.size(), delegate);
    }

    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("viewType " + viewType + " already has an ItemViewDelegate");
        }
        delegates.put(viewType, delegate);
        return this;
    }

    /**
     * 第一个处理该item的委托的view类型
     */
    public int getItemViewType(T item, int position) {
        // SparseArrayCompat iterates keys in ascending order, so the lowest matching view type
        // wins, not the first delegate added.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate for item at position " + position);
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public void convert(ViewHolder holder, T item, int position) {
        // Throws when no delegate claims the item.
        getItemViewDelegate(getItemViewType(item, position)).convert(holder, item, position);
    }
}
