/*
 * Adds a vertical gap above every RecyclerView item, and one below the last item too.
 */
package com.dorretro.vacation.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    //设置间隔
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.set(0, spacing, 0, 0);
        //最后一项底部也加间隔
       if (parent.getChildAdapterPosition(view) + 1 == state.getItemCount()) {
            // E.g. with spacing 8 and five items, position 4 gets 8 above and 8 below.
            outRect.set(0, spacing, 0, spacing);
        }
    }
}
