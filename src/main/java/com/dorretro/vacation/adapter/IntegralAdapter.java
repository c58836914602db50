/*
 * Lists ProfileInfo entries in a RecyclerView using item_integral rows. onCreateViewHolder
 * delegates to newHolder, which inflates the row and caches its views in an IntegralViewHolder.
 * onBindViewHolder casts the holder and calls bindIntegral, which fills the text views and sends
 * row taps to the OnIntegralClickListener given to the constructor. The list is kept as the same
 * object the caller passed in, so the caller must notify the adapter after changing it.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.ProfileInfo;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnIntegralClickListener listener;

    private List<ProfileInfo> items;

    public IntegralAdapter(Context context, List<ProfileInfo> items, OnIntegralClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void bindIntegral(@NonNull final IntegralViewHolder holder, final int position) {
        holder.name.setText(items.get(position).getNickname());
        holder.time.setText(items.get(position).getAvatar());
        // All three checks write the same number view, so the last non-empty field wins. With bio
        // "x", city "y" and gender "" the row shows "y"; with a non-empty gender it shows the
        // gender.
        if (!items.get(position).getBio().equals("")) {
            holder.number.setText(items.get(position).getBio());
        }
        if (!items.get(position).getCity().equals("")) {
            holder.number.setText(items.get(position).getCity());
        }
        if (!items.get(position).getGender().equals("")) {
            holder.number.setText(items.get(position).getGender());
        }
        // The listener must be non-null. The tap reports whatever item sits at the captured index
        // in the list when the click happens.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIntegralClick(items.get(position));
            }
        });
    }

    @NonNull
    public IntegralViewHolder newHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral, parent, false);
        return new IntegralViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindIntegral((IntegralViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return newHolder(parent, viewType);
    }

    /**
     * Looks each row view up once at creation, so later binds only set values.
     */
    class IntegralViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView time;
        public TextView number;
        public RelativeLayout layout;

        public IntegralViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.img_integral_info);
            name = (TextView) itemView.findViewById(R.id.tv_integral_name);
            time = (TextView) itemView.findViewById(R.id.tv_integral_time);
            number = (TextView) itemView.findViewById(R.id.tv_number);
            layout = (RelativeLayout) itemView.findViewById(R.id.rl_integral_info);
        }
    }

    /**
     * Receives taps on a whole row together with that row's ProfileInfo.
     */
    public interface OnIntegralClickListener {
        void onIntegralClick(ProfileInfo integral);
    }
}
