/*
 * Binds IPoint point records into item_allmessage_list rows, the same layout MessageAdapter uses.
 * The type goes in the title view, the creation time in the detail view and integral in the date
 * view. Rows are inflated against the parent, and their views come from the BaseViewHolder cache.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.IPoint;

public class PointAdapter extends BaseRecyclerAdapter {

    public PointAdapter() {
        super(R.layout.item_allmessage_list);
    }

    public PointAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Object item, int position) {
        bindPoint(holder, (IPoint) item, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false keeps the row's XML layout params, unlike the base
        // createHolder.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allmessage_list, parent, false);
        return new BaseViewHolder(itemView);
    }

    protected void bindPoint(BaseViewHolder holder, IPoint point, int position) {


        TextView textView_title = holder.findView(R.id.textView_messagetitle);

        TextView textView_detail = holder.findView(R.id.textView_messagedetail);

        TextView message_date = holder.findView(R.id.message_date);

        // Appending "" turns the type into a String before setText.
        textView_title.setText(point.gettype() + "");
        textView_detail.setText(point.created_at());
        message_date.setText(point.integral());

    }



}
