/*
 * Lists GoodsDetail entries as message rows in item_allmessage_list, using the getName,
 * getImageUrl and getCategory values as title, detail and date. Tapping a row opens
 * AtySystemMessage only when the title equals the system-message label, and it passes that entry's
 * getImageUrl value along. Binding goes through the typed createHolder and bindHolder, so each
 * row's views are looked up once.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.AtySystemMessage;
import com.dorretro.vacation.bean.GoodsDetail;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GoodsDetail> messages;
    private OnMessageClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((MessageHolder) holder, position);
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    public MessageAdapter(Context context, List<GoodsDetail> messages, OnMessageClickListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }
    @NonNull
    public MessageHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row keeps its XML layout
        // params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_allmessage_list, parent, false);
        return new MessageHolder(itemView);
    }

    public void bindHolder(@NonNull MessageHolder holder, final int position) {
        holder.titleText.setText(messages.get(position).getName());
        holder.detailText.setText(messages.get(position).getImageUrl());
        holder.dateText.setText(messages.get(position).getCategory());


        // Writes an error-level log line on every bind.
        Log.e("桌子页面:","orderInfoListorderInfoList！！！！！不相同！！！！" + messages.get(position).getName());
        // The handler is replaced on each bind and uses the position captured then, so a recycled
        // row acts for the entry now bound to it.
        holder.itemLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a title equal to "系统消息" opens a screen; taps on any other row do nothing.
                if(messages.get(position).getName().equals("系统消息")){

                    AtySystemMessage.start(context,messages.get(position).getImageUrl());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    public interface OnMessageClickListener {
        void onMessageClick(GoodsDetail messages);
    }


    /**
     * Holds the row container and its three text views, found once per row.
     */
    class MessageHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView detailText;
        public TextView dateText;
        public LinearLayout itemLayout;
        public MessageHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = (LinearLayout)itemView.findViewById(R.id.ll_messagetitle);
            titleText = (TextView) itemView.findViewById(R.id.textView_messagetitle);
            detailText = (TextView) itemView.findViewById(R.id.textView_messagedetail);
            dateText = (TextView) itemView.findViewById(R.id.message_date);
        }
    }
}
