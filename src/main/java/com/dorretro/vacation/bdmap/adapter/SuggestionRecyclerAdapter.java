/*
 * RecyclerView adapter that shows each suggestion as a single line in the item_map layout's large
 * text view, joining city, district and key with no separator; it keeps no selection.
 */
package com.dorretro.vacation.bdmap.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.dorretro.vacation.R;
import com.dalvirio.lib.adapter.recycler.base.ViewHolder;
import com.dalvirio.lib.adapter.recycler.LayoutIdRecyclerAdapter;

public class SuggestionRecyclerAdapter extends LayoutIdRecyclerAdapter<SuggestionResult.SuggestionInfo> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        TextView nameView = viewHolder.getView(R.id.im_bigtv);
        SuggestionResult.SuggestionInfo poi = items.get(position);
        // For example city "A", district "B" and key "C" display as "ABC"; the layout's second
        // text view is left unset.
        nameView.setText(poi.city + poi.district + poi.key);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_map;
    }
}
