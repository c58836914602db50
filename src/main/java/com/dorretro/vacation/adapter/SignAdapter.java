/*
 * Binds ActivityItem signup entries into item_sign rows, showing a cancel label only for entries
 * whose getJoined() is 1. Tapping the label hands the entry's getState() value to an
 * OnSignCancelListener. Values come from the getters as they stand: getCover fills the user name,
 * getLocation the contact line, getMaxPeople the count, getDate the date, and getTitle is loaded
 * as the avatar.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.ActivityItem;
import com.dorretro.vacation.util.CircleImageView;
import com.bumptech.glide.Glide;

public class SignAdapter extends BaseRecyclerAdapter {

    /**
     * Cancel taps reach the listener passed here; the list is filled later through addItems or
     * replaceItems.
     */
    public SignAdapter(OnSignCancelListener cancelListener) {
        super(R.layout.item_sign);
        this.cancelListener = cancelListener;
    }

    public SignAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Object item, int position) {
        bindSign(holder, (ActivityItem) item, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, parent, false);
        return new BaseViewHolder(itemView);
    }

    protected void bindSign(BaseViewHolder holder, final ActivityItem activity, int position) {
        CircleImageView user_img = holder.findView(R.id.iv_avatar);
        TextView usersaism = holder.findView(R.id.textView_username);
        TextView textView_usercontract = holder.findView(R.id.textView_usercontract);
        TextView textView_num = holder.findView(R.id.textView_num);
        TextView textView_date = holder.findView(R.id.textView_date);
        TextView textView_cancle = holder.findView(R.id.textView_cancle);

        usersaism.setText(activity.getCover());
        // Labels are prefixed in code, so a location "X" shows as "联系方式：X".
        textView_usercontract.setText("联系方式：" + activity.getLocation());
        textView_num.setText("报名人数：" + activity.getMaxPeople() + "人");
        textView_date.setText(activity.getDate());

        String user_num = activity.getTitle();
        // An empty string loads the app logo into the CircleImageView. equals is called on the
        // value, so it must not be null.
        if (!user_num.equals("")) {
            Glide.with(context).load(user_num).into(user_img);
        } else {
            Glide.with(context).load(Integer.valueOf(R.mipmap.logo)).into(user_img);
        }

        // A value of 1 shows the label; any other value hides it with GONE so it takes no space.
        if (activity.getJoined() == 1) {
            textView_cancle.setVisibility(View.VISIBLE);
        } else {
            textView_cancle.setVisibility(View.GONE);
        }

        // Set on every bind with the final activity captured, so the handler reports the entry now
        // bound to the row.
        textView_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel(activity.getState());
            }
        });

    }

    /**
     * Set only by the constructor that takes a listener.
     */
    private OnSignCancelListener cancelListener;
    public interface OnSignCancelListener {
        void onCancel(int id);
    }


}
