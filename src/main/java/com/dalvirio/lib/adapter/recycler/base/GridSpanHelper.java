/*
 * Lets a grid adapter decide per position how many spans an item takes. For a GridLayoutManager,
 * onAttachedToRecyclerView swaps in a lookup that forwards every call to the callback together
 * with the lookup it replaced. setFullSpan does the same job for staggered grids by flagging the
 * holder's layout params.
 */
package com.dalvirio.lib.adapter.recycler.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * 让头布局、尾布局在网格中占满一行
 */
public class GridSpanHelper {

    public interface GridSpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup preSpanSizeLookup, int position);
    }

    /**
     * 仅对GridLayoutManager生效，原有的SpanSizeLookup交给callback
     */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final GridSpanSizeLookup callback) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Captured before it is replaced, so the callback can fall back to the earlier
            // per-position sizes.
            final GridLayoutManager.SpanSizeLookup preSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, preSpanSizeLookup, position);
                }
            });
        }
    }

    /**
     * 瀑布流中占满一行
     */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Null params, or params from another layout manager, make this a no-op.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
