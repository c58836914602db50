/*
 * ListView adapter for search suggestions that reuses the point-of-interest row layout. The name
 * line shows the suggestion key and the address line shows the city followed by the district. Rows
 * are recycled through a holder kept in the view tag. The row at selectedIndex gets the check icon
 * and the others have it cleared. Selection starts at 0, and setSelectedIndex does not notify, so
 * callers must refresh the list.
 */
package com.dorretro.vacation.bdmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.dorretro.vacation.R;

import java.util.List;

public class SuggestionListAdapter extends BaseAdapter {
    private List<SuggestionResult.SuggestionInfo> suggestions;
    private Context context;
    private int selectedIndex;


    public SuggestionListAdapter(Context context, List<SuggestionResult.SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
        this.context = context;
        this.selectedIndex = 0;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no row view or item is requested for it.
        return suggestions == null ? 0 : suggestions.size();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View res = convertView;

        final SuggestionViewHolder holder;

        if (convertView == null) {
            res = LayoutInflater.from(context).inflate(R.layout.location_item_poi, null, false);
            holder = new SuggestionViewHolder();
            holder.nameView = (TextView) res.findViewById(R.id.tv_poi_name);
            holder.addressView = (TextView) res.findViewById(R.id.tv_poi_address);
            holder.iconView = (ImageView) res.findViewById(R.id.img_cur_point);

            res.setTag(holder);

        } else {
            // A recycled row reuses the holder stored in its tag, skipping the lookups by id.
            holder = (SuggestionViewHolder) convertView.getTag();
        }

        if (suggestions != null && suggestions.size() > 0) {
            SuggestionResult.SuggestionInfo suggestionInfo = suggestions.get(position);
            // Plain concatenation with no separator; for example city "X" and district "Y" display
            // as "XY".
            holder.addressView.setText(suggestionInfo.city + suggestionInfo.district);
            holder.nameView.setText(suggestionInfo.key);
            if (selectedIndex == position) {
                holder.iconView.setImageResource(R.drawable.position_is_select);
            } else {
                // Clearing matters because a recycled row may still show the check from another
                // position.
                holder.iconView.setImageDrawable(null);
            }
        }

        return res;
    }

    private class SuggestionViewHolder {
        private TextView nameView;
        private TextView addressView;
        private ImageView iconView;
    }
}
