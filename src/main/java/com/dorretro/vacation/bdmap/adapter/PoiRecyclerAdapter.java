/*
 * RecyclerView adapter for point-of-interest rows on the item_map layout. The selected row's name
 * and address are drawn in app_sub_color and other rows in black and light gray. A header item set
 * with setHeaderInfo is put at the front of every list given to setItems, and the selection then
 * resets to 0, which is the header when one is set. setSelectedIndex redraws the whole list.
 */
package com.dorretro.vacation.bdmap.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dorretro.vacation.AppBwApplication;
import com.dorretro.vacation.R;
import com.dalvirio.lib.adapter.recycler.base.ViewHolder;
import com.dalvirio.lib.adapter.recycler.LayoutIdRecyclerAdapter;

import java.util.List;

public class PoiRecyclerAdapter extends LayoutIdRecyclerAdapter<PoiInfo> {
    private PoiInfo headerInfo;
    private int selectedIndex = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts to the library ViewHolder so bindItem can fetch child views by id.
        bindItem((ViewHolder) holder, position);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setHeaderInfo(PoiInfo headerInfo) {
        this.headerInfo = headerInfo;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        TextView nameView = viewHolder.getView(R.id.im_bigtv);
        TextView addressView = viewHolder.getView(R.id.im_migtv);
        PoiInfo poi = items.get(position);
        nameView.setText(poi.name);
        addressView.setText(poi.address);
        if (selectedIndex == position) {
            // Colours are resolved through the application context, so binding does not need a
            // view's context.
            nameView.setTextColor(ContextCompat.getColor(AppBwApplication.getAppContext(), R.color.app_sub_color));
            addressView.setTextColor(ContextCompat.getColor(AppBwApplication.getAppContext(), R.color.app_sub_color));
        } else {
            nameView.setTextColor(ContextCompat.getColor(AppBwApplication.getAppContext(), R.color.app_txt_black));
            addressView.setTextColor(ContextCompat.getColor(AppBwApplication.getAppContext(), R.color.app_txt_gray_light));
        }
    }

    @Override
    public void setItems(List<PoiInfo> list, boolean replace) {
        if (headerInfo != null && list != null) {
            // Inserts into the caller's own list, which grows by one; the header must be set
            // before setItems for it to appear.
            list.add(0, headerInfo);//将默认项添加到头部
        }
        super.setItems(list, replace);
        // The reset comes after super.setItems; for example a header plus 3 results gives 4 rows,
        // with row 0, the header, highlighted.
        selectedIndex = 0;//重置索引
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_map;
    }
}
