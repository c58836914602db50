/*
 * Caches child views looked up by id in a SparseArray kept as the parent view's tag, so each id is
 * searched with findViewById once per parent.
 */
package com.dalvirio.lib.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderHelper {

    /**
     * 用于避免重复查找，findViewById仅在第一次调用时生效，其他时候会立即返回，实现了对findViewById的缓存查找
     * @param view 父视图
     * @param viewId id
     */
    public static <T extends View> T findView(View view, int viewId) {
        //将当前view的tag作为ViewHolder保存起来
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        // The parent's tag must be unset or already this SparseArray; any other tag object makes
        // the cast throw ClassCastException.
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        // A null lookup result is stored as well, but get then returns null again, so a missing id
        // is searched on every call.
        View childView = holder.get(viewId);
        if (childView == null) {
            childView = view.findViewById(viewId);
            holder.put(viewId, childView);
        }
        return (T) childView;
    }
}
