/*
 * Feeds a list of AtyType entries to an AdapterView such as a spinner and shows each entry's name
 * in an item_spinner row. getItem returns the AtyType itself and getItemId returns its position.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.AtyType;

import java.util.List;

public class AtyTypeSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<AtyType> types;

    public AtyTypeSpinnerAdapter(Context context, List<AtyType> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, replacing convertView instead of reusing it.
        // Inflating with a null parent means the layout root's layout parameters are not applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner,null);
        if(convertView!=null){
            ((TextView)convertView.findViewById(R.id.tv_product_classify)).setText(types.get(position).getName());
        }
        return convertView;
    }
}
