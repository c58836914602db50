/*
 * Shows a list of AdressBean addresses in a RecyclerView, one item_adress row each, and forwards
 * row taps and edit taps to the AddressActionListener given at construction. onCreateViewHolder
 * and onBindViewHolder hand off to createHolder and bindHolder, which work with the typed
 * AddressHolder, so each row's views are looked up once rather than on every bind. The list is
 * held by reference, so a caller that changes it must notify the adapter itself.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.AdressBean;

import java.util.List;

/**
 * 地址适配器
 */

public class AddressAdapter extends RecyclerView.Adapter {
    /**
     * Called from both click handlers that bindHolder attaches: the whole-row tap and the
     * edit-icon tap.
     */
    private  AddressActionListener listener;
    private Context context;
    private List<AdressBean> addresses;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AddressAdapter(Context context, List<AdressBean> addresses, AddressActionListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    @NonNull
    public AddressHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_adress, parent, false);
        return new AddressHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((AddressHolder) holder, position);
    }

    public void bindHolder(@NonNull AddressHolder holder, final int position) {
        // The region line joins province, city and district with no separator, so "A", "B" and "C"
        // show as "ABC".
        String usercontract = addresses.get(position).getProvince()+addresses.get(position).getCity()+addresses.get(position).getDistrict();
        holder.contractText.setText(usercontract);
        holder.detailText.setText(addresses.get(position).getExact_location());
        holder.nameText.setText(addresses.get(position).getClient_name());
        holder.phoneText.setText(addresses.get(position).getClient_phone());
        // Both handlers are replaced on every bind and use the position captured at that bind, so
        // a recycled holder reports the address now bound to it.
        holder.itemLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddressSelected(addresses.get(position));
            }
        });
        holder.editIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddressEdit(addresses.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public interface AddressActionListener {
        void onAddressSelected(AdressBean Addresses);
        void onAddressEdit(AdressBean Addresses);
    }

    /**
     * Holds the row's six views, found once when the holder is created and reused on every later
     * bind.
     */
    class AddressHolder extends RecyclerView.ViewHolder {
        public TextView contractText;
        public TextView detailText;
        public TextView nameText;
        public TextView phoneText;
        public LinearLayout itemLayout;
        public ImageView editIcon;
        public AddressHolder(@NonNull View itemView) {
            super(itemView);
            editIcon = (ImageView)itemView.findViewById(R.id.imageView_edit);
            contractText = (TextView) itemView.findViewById(R.id.textView_usercontract);
            detailText = (TextView) itemView.findViewById(R.id.textView_adress_detail);
            nameText = (TextView) itemView.findViewById(R.id.textView_name);
            phoneText = (TextView) itemView.findViewById(R.id.textView_phone);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_adress_item);



        }
    }
}
