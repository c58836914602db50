/*
 * ListView adapter that shows point-of-interest rows with a name and an address and marks the row
 * at selectedIndex with a check icon. Views are recycled through a holder stored in the row's tag,
 * so lookups by id happen only when a row is first inflated. setSelectedIndex does not notify the
 * list, so callers must refresh it themselves after changing the selection.
 */
package com.dorretro.vacation.bdmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dorretro.vacation.R;

import java.util.List;

public class PoiListAdapter extends BaseAdapter {
    private List<PoiInfo> pois;
    private Context context;
    /**
     * Starts at 0, so the first row shows as selected until the caller changes it.
     */
    private int selectedIndex;


    public PoiListAdapter(Context context, List<PoiInfo> pois) {
        this.pois = pois;
        this.context = context;
        this.selectedIndex = 0;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks for a row view or an item in
        // that case.
        return pois == null ? 0 : pois.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View res = convertView;

        final PoiViewHolder holder;

        if (convertView == null) {
            res = LayoutInflater.from(context).inflate(R.layout.location_item_poi, null, false);
            holder = new PoiViewHolder();
            holder.nameView = (TextView) res.findViewById(R.id.tv_poi_name);
            holder.addressView = (TextView) res.findViewById(R.id.tv_poi_address);
            holder.iconView = (ImageView) res.findViewById(R.id.img_cur_point);

            res.setTag(holder);

        } else {
            // A recycled row already carries its holder in the tag, set when the row was first
            // inflated.
            holder = (PoiViewHolder) convertView.getTag();
        }

        // The icon is cleared for unselected rows because a recycled view may still show the check
        // from an earlier position.
        if (pois != null && pois.size() > 0) {
            PoiInfo poi = pois.get(position);
            holder.addressView.setText(poi.address);
            holder.nameView.setText(poi.name);
            if (selectedIndex == position) {
                holder.iconView.setImageResource(R.drawable.position_is_select);
            } else {
                holder.iconView.setImageDrawable(null);
            }
        }

        return res;
    }

    private class PoiViewHolder {
        private TextView nameView;
        private TextView addressView;
        private ImageView iconView;
    }
}
