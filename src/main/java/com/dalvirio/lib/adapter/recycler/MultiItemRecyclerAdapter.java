/*
 * Adapter that lets several ItemViewDelegate objects share one RecyclerView, with optional header
 * and footer views around the data. getItemViewType maps each adapter position to a header or
 * footer key or to a type from the delegate manager. createItemViewHolder turns that type back
 * into a view, and bindViewHolder passes only data items on to the manager's convert. The
 * superclass is extended as a raw type, so items are read as Object and cast to T.
 */
package com.dalvirio.lib.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvirio.lib.adapter.recycler.base.GridSpanHelper;
import com.dalvirio.lib.adapter.recycler.base.ItemViewDelegate;
import com.dalvirio.lib.adapter.recycler.base.ItemViewDelegateManager;
import com.dalvirio.lib.adapter.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 多条目适配器，需要创建ItemViewDelegate，该类将根据ItemViewDelegate创建ViewHolder
 */
public class MultiItemRecyclerAdapter<T> extends BaseRecyclerAdapter {

    /**
     * item委托管理器
     */
    protected ItemViewDelegateManager delegateManager;

    protected Context context;

    @Override
    public int getItemViewType(int position) {
        int realItemCounts = items.size();
        //判定是否为头布局，为头布局则返回其类型
        if (isHeaderPosition(position)) {
            // Headers get types in the order they are added, so a header's adapter position is
            // also its index in headerViews.
            return headerViews.keyAt(position);
        }
        //判定是否为尾布局，为尾布局则返回其类型
        if (isFooterPosition(position)) {
            //由于position会随着加头和加尾而偏移，所以，需要减去这些偏移量，确保位置正确，后面的操作将基于真实的position
            int truePosition = position - getHeaderCount() - realItemCounts;
            // Example: with 2 headers and 5 items, position 8 gives 8 - 2 - 5 = 1, which is the
            // second footer's type.
            return footerViews.keyAt(truePosition);
        }


        // From here on, position is a data index; for example, with 2 headers, adapter position 3
        // becomes item 1.
        position = position - getHeaderCount();
        if (!hasItemDelegates()) {
            //未创建ViewHolder代理即委托类时，采用重写父类的方法返回item类型，默认为0
            return super.getItemViewType(position);
        }
        T item = (T) items.get(position);

        //委托管理器使用item类型判断是否使用自己
        return delegateManager.getItemViewType(item, position);
    }

    public MultiItemRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list is replaced with an empty one, so the position checks that read items.size()
        // can run before any data is set.
        this.items = items == null ? new ArrayList<>() : items;
        delegateManager = new ItemViewDelegateManager();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Header and footer types are checked first; only other types reach the delegate manager.
        if (headerViews.get(viewType) != null) {
            return ViewHolder.create(parent.getContext(), (View) headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            //返回尾布局(或初始化视图)
            return ViewHolder.create(parent.getContext(), (View) footerViews.get(viewType));
        }
        //没找到，才需要委托创建
        ItemViewDelegate<T> delegate = delegateManager.getItemViewDelegate(viewType);

        // Item layouts are inflated with the adapter's stored context, while header and footer
        // holders use the parent's context.
        ViewHolder holder = ViewHolder.create(context, parent, delegate.getLayoutId());
        // The subclass hook runs before listeners are attached. For item types, a click listener
        // that the hook sets on the convert view is therefore replaced by the one set next.
        onViewHolderCreated(holder, holder.getConvertView());
        setItemListeners(parent, holder, viewType);
        return holder;
    }

    /**
     * The data index is read from the holder at bind time, with the headers subtracted.
     */
    public void convert(ViewHolder holder, T item) {
        //由于item的委托位置，最终需要减去头布局的位置，所以返回adapter时，减去头布局即可
        delegateManager.convert(holder, item, holder.getAdapterPosition() - getHeaderCount());
    }


    protected void onViewHolderCreated(ViewHolder holder, View itemView) {
        //ViewHolder创建后调用，子类可重写
    }

    /**
     * 为item设置监听
     */
    private void setItemListeners(ViewGroup parent, final ViewHolder holder, int viewType) {
        // isItemViewType returns false only for exactly 100000 and 200000, which are the types of
        // the first header and the first footer.
        if (!isItemViewType(viewType)) {
            return;
        }
        //这里也需要注意，传进来的真实position应该减去头布局才行
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    int position = holder.getAdapterPosition() - getHeaderCount();
                    itemClickListener.onItemClick(view, holder, position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    int position = holder.getAdapterPosition() - getHeaderCount();
                    return itemLongClickListener.onItemLongClick(v, holder, position);
                }
                return false;
            }
        });
    }

    protected boolean isItemViewType(int viewType) {
        return viewType != HEADER_TYPE_BASE && viewType != FOOTER_TYPE_BASE;
    }


    /**
     * position here is an adapter position, counting headers.
     */
    public void bindViewHolder(ViewHolder holder, int position) {

        //头布局不绑定数据(头布局不属于item)
        if (isHeaderPosition(position)) {
            return;
        }

        //尾布局也不绑定数据(尾布局不属于item)
        if (isFooterPosition(position)) {
            return;
        }
        //由于item的委托位置，最终需要减去头布局的位置，所以返回adapter时，减去头布局即可
        int truePosition = position - getHeaderCount();
        //获取真实数据，并配置数据
        convert(holder, (T) items.get(truePosition));
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // In a GridLayoutManager, a position whose type is a header or footer key takes the whole
        // span count. Other positions use preSpanSizeLookup when it is non-null, and otherwise a
        // span of 1.
        GridSpanHelper.onAttachedToRecyclerView(recyclerView, new GridSpanHelper.GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup preSpanSizeLookup, int position) {
                int viewType = getItemViewType(position);
                if (headerViews.get(viewType) != null) {
                    return gridLayoutManager.getSpanCount();
                } else if (footerViews.get(viewType) != null) {
                    return gridLayoutManager.getSpanCount();
                }
                if (preSpanSizeLookup != null) {
                    return preSpanSizeLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }


    /**
     * 头布局和尾布局设置
     */
    public void setFullSpan(ViewHolder holder) {
        // Runs each time a holder is attached to the window, and uses the holder's layout position
        // to decide whether it is a header or a footer.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            GridSpanHelper.setFullSpan(holder);
        }
    }

    /**
     * 添加一个item委托
     */
    public MultiItemRecyclerAdapter addItemDelegate(ItemViewDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
        return this;
    }

    /**
     * 添加委托
     */
    public MultiItemRecyclerAdapter addItemDelegate(int viewType, ItemViewDelegate<T> delegate) {
        delegateManager.addDelegate(viewType, delegate);
        return this;
    }

    /**
     * 是否有Item委托
     */
    protected boolean hasItemDelegates() {
        return delegateManager.getItemViewDelegateCount() > 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        setFullSpan((ViewHolder) holder);
    }

    /**
     * 当前位置是否为头布局位置
     */
    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    /**
     * 当前位置是否为底部布局位置
     */
    private boolean isFooterPosition(int position) {
        // Example: with 1 header and 3 items, position 0 is the header, positions 1 to 3 are
        // items, and positions 4 and up are footers.
        return position >= getHeaderCount() + items.size();
    }
}
