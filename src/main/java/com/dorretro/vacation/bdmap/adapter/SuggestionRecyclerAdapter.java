package com.dorretro.vacation.bdmap.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.dorretro.vacation.R;
import com.d.a.a.c;
import com.d.a.i;

/**
 * Recycler adapter for suggestions; it only fills the name field of the shared item_map layout.
 */
public class SuggestionRecyclerAdapter extends i<SuggestionResult.SuggestionInfo> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((c) holder, position);
    }

    public void bindItem(c viewHolder, int position) {
        TextView nameView = (TextView) viewHolder.a(R.id.im_bigtv);
        SuggestionResult.SuggestionInfo poi = c_3.get(position);
        // The three fields are joined with no separator, e.g. a city, district and key give one
        // run-on string.
        nameView.setText(poi.city + poi.district + poi.key);
    }

    @Override
    public int b(int type) {
        return R.layout.item_map;
    }
}
