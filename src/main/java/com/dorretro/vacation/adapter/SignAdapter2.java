/*
 * Lists sign-up records in a RecyclerView using item_sign rows, with each record carried as a
 * MessageDetail. onCreateViewHolder delegates to newHolder, which inflates the row into a
 * SignViewHolder, and onBindViewHolder casts the holder and calls bindSign. bindSign maps
 * MessageDetail fields onto the row's labels and loads the avatar. It also shows the cancel label
 * only for some records and reports its taps to the OnSignCancelListener passed to the
 * constructor.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.MessageDetail;
import com.dorretro.vacation.util.CircleImageView;
import com.dorretro.vacation.util.DateUtil;
import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.List;

public class SignAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private OnSignCancelListener listener;

    private List<MessageDetail> signs;

    public SignAdapter2(Context context, List<MessageDetail> signs, OnSignCancelListener listener) {
        this.context = context;
        this.signs = signs;
        this.listener = listener;
    }

    public void bindSign(
            @NonNull final SignViewHolder holder,
            final int position) {
        holder.name.setText(signs.get(position).getContent());
        // The contact and headcount lines get fixed prefixes. For a time value of "3", the count
        // line reads 报名人数：3人.
        holder.contact.setText("联系方式：" + signs.get(position).getAuthor());
        holder.number.setText("报名人数：" + signs.get(position).getTime() + "人");
        holder.date.setText(signs.get(position).getUrl());
        // The title field holds the avatar address; when it is empty the app logo is loaded
        // instead.
        if (!signs.get(position).getTitle().equals("")) {
            Glide.with(context).load(signs.get(position).getTitle()).into(holder.avatar);
        } else {
            Glide.with(context).load(R.mipmap.logo).into(holder.avatar);
        }
        // Only a likeCount of exactly 1 shows the cancel label. The else branch hides it again, so
        // a recycled row does not keep it from an earlier record.
        if (signs.get(position).getLikeCount() ==1) {
            holder.cancelButton.setVisibility(View.VISIBLE);
        }else {
            holder.cancelButton.setVisibility(View.GONE);
        }

        // The listener must be non-null. The tap reports the record at the captured index in the
        // list at click time.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSignCancel(signs.get(position));
            }
        });

    }


    /**
     * Treats time as epoch milliseconds and formats it with DateUtil.DATE_FORMAT. A null or
     * non-numeric string makes Long.valueOf throw; the exception is caught and the method returns
     * an empty string.
     */
    private String formatTime(String time) {
        String fmtrq = "";
        try {
            Date date = new Date(Long.valueOf(time));
            fmtrq = DateUtil.formatDate(date, DateUtil.DATE_FORMAT);
            Log.e("交接班:", "time！！！！！！！！！" + fmtrq + "***");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fmtrq;
    }

    @NonNull
    public SignViewHolder newHolder(
            @NonNull final ViewGroup parent,
            final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, parent, false);
        return new SignViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return signs.size();
    }

    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder,
            final int position) {
        bindSign((SignViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType) {
        return newHolder(parent, viewType);
    }

    /**
     * Looks the row views up once at creation. The cancel control is a TextView acting as a
     * button.
     */
    public static class SignViewHolder extends RecyclerView.ViewHolder {

        public final CircleImageView avatar;
        public final TextView name;
        public final TextView contact;
        public final TextView number;
        public final TextView date;
        public final TextView cancelButton;

        public SignViewHolder(@NonNull final View itemView) {
            super(itemView);

            avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            name = (TextView) itemView.findViewById(R.id.textView_username);
            contact = (TextView) itemView.findViewById(R.id.textView_usercontract);
            number = (TextView) itemView.findViewById(R.id.textView_num);
            date = (TextView) itemView.findViewById(R.id.textView_date);
            cancelButton = (TextView) itemView.findViewById(R.id.textView_cancle);
        }
    }

    public interface OnSignCancelListener {
        void onSignCancel(MessageDetail sign);
    }
}
