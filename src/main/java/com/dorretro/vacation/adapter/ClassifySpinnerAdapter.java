/*
 * Feeds a list of CountItem entries to an AdapterView such as a spinner and shows each entry's
 * label in an item_spinner row. getItem returns the CountItem itself and getItemId returns its
 * position.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.CountItem;

import java.util.List;

public class ClassifySpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<CountItem> classifies;

    public ClassifySpinnerAdapter(Context context, List<CountItem> types) {
        this.context = context;
        this.classifies = types;
    }

    @Override
    public int getCount() {
        return classifies.size();
    }

    @Override
    public Object getItem(int position) {
        return classifies.get(position);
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
            ((TextView)convertView.findViewById(R.id.tv_product_classify)).setText(classifies.get(position).getLabel());
        }
        return convertView;
    }
}
