/*
 * Binds IPointChange redemption records into item_point_shophistory rows: product image with a
 * logo fallback, order number, status, product name, count, points and creation date. The adapter
 * adds no click handling of its own, so row taps arrive only through the base class item
 * listeners.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.IPointChange;
import com.bumptech.glide.Glide;

public class PointChangeAdapter extends BaseRecyclerAdapter {

    public PointChangeAdapter() {
        super(R.layout.item_point_shophistory);
    }

    public PointChangeAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Object item, int position) {
        bindChange(holder, (IPointChange) item, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false keeps the row's XML layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_shophistory, parent, false);
        return new BaseViewHolder(itemView);
    }

    protected void bindChange(BaseViewHolder holder, IPointChange change, int position) {


        ImageView product = holder.findView(R.id.imageView_pro);

        TextView product_sn = holder.findView(R.id.textView_product_sn);

        TextView product_state = holder.findView(R.id.textView_pro_state);
        TextView product_name = holder.findView(R.id.textView_productename);

        TextView textView_pro_count = holder.findView(R.id.textView_pro_count);
        TextView textView_pro_point = holder.findView(R.id.textView_pro_point);
        TextView textView_pro_creatdate = holder.findView(R.id.textView_pro_creatdate);


        String pro_image = change.getimage();

        // An empty image string shows the app logo instead. equals is called on the value, so it
        // must not be null.
        if (!pro_image.equals("")){
            Glide.with(context).load(pro_image).into(product);
        }else{
            Glide.with(context).load(Integer.valueOf(R.mipmap.logo)).into(product);
        }

        product_sn.setText(change.getordersn());
        product_state.setText(change.getstatus());
        product_name.setText(change.getgoodname());

        // Count and points are turned into text by appending "", so setText gets a String.
        textView_pro_count.setText(change.getcount() + "");
        textView_pro_point.setText(change.getintegral() + "");
        textView_pro_creatdate.setText(change.getcreated_at());

    }



}
