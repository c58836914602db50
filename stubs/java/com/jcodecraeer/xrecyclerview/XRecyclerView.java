/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview.XRecyclerView), which no registry here serves.
 * A RecyclerView that shows header views above the caller's items and a status line below them, asks its
 * loading listener to refresh when the list is pulled down at its top and to load more when it is scrolled
 * to its end.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    /** Asked to refresh when the list is pulled down at its top, to load more when it is scrolled to its end. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> headers = new ArrayList<>();
    private final TextView footer;
    private WrapAdapter wrapAdapter;
    private LoadingListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int progressStyle;
    private float downY = -1;
    private final float pullDistance;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    /**
     * The style is only stored and never used here; the library's XRecyclerView uses it to pick
     * the animated indicator of its load-more footer.
     */
    public void setLoadingMoreProgressStyle(int style) {
        progressStyle = style;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        showFooter();
    }

    /** Ends a refresh or a load-more alike: the list may ask again. */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        showFooter();
    }

    /**
     * No refresh header is shown here, unlike the library, which draws an arrow header that
     * follows the pull and spins while the refresh runs.
     */
    private void refresh() {
        if (listener == null || refreshing) {
            return;
        }
        refreshing = true;
        // a fresh first page may have more pages again
        noMore = false;
        showFooter();
        listener.onRefresh();
    }

    private void loadMore() {
        if (listener == null || refreshing || loadingMore || noMore) {
            return;
        }
        loadingMore = true;
        showFooter();
        listener.onLoadMore();
    }

    private void showFooter() {
        if (noMore) {
            footer.setText("没有更多了");
            footer.setVisibility(VISIBLE);
        } else if (loadingMore) {
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
        } else {
            footer.setText("");
            footer.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter != null && wrapAdapter.isInner(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    /** Sees every touch of the list first, also those that a row or the banner takes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : e.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && e.getY() - downY > pullDistance && !canScrollVertically(-1)) {
                    refresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layout = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || wrapAdapter == null || !(layout instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        if (last >= wrapAdapter.getItemCount() - 2 && wrapAdapter.innerCount() > 0) {
            loadMore();
        }
    }

    /** Puts the header views before and the status line after the caller's items. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        int innerCount() {
            return inner.getItemCount();
        }

        boolean isInner(int position) {
            return position >= headers.size() && position < headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER - position;
            }
            if (!isInner(position)) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - headers.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new ViewHolder(detach(footer)) {
                };
            }
            if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
                return new ViewHolder(detach(headers.get(TYPE_HEADER - viewType))) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isInner(position)) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
