/*
 * Shows activity entries from IUserList items in a RecyclerView, one item_user1 row each.
 * createHolder inflates the row, and bindItem casts the item and calls bindUser. bindUser fills
 * the title, review status, capacity and price and loads the picture. It also toggles a VIP badge
 * and makes the row open AtyDetail for that activity id, using the context inherited from the base
 * adapter.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.AtyDetail;
import com.dorretro.vacation.bean.IUserList;
import com.bumptech.glide.Glide;

public class UserListAdapter extends BaseRecyclerAdapter {

    public UserListAdapter() {
        super(R.layout.item_user1);
    }

    public UserListAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public BaseViewHolder createHolder(
            final ViewGroup parent,
            final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user1, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void bindItem(
            final BaseViewHolder holder,
            final Object item,
            final int position) {
        // The cast throws ClassCastException if the list holds anything other than IUserList.
        bindUser(holder, (IUserList) item, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType) {
        return createHolder(parent, viewType);
    }

    protected void bindUser(BaseViewHolder holder,
                            final IUserList user,
                            int position) {
        LinearLayout ll_usermine = (LinearLayout) holder.findView(R.id.ll_user_mine);
        ImageView mIvVip = (ImageView)holder.findView(R.id.imageView_isVip);
        ImageView img_user_mine = (ImageView) holder.findView(R.id.img_user_mine);
        //标题
        TextView textView_title = (TextView) holder.findView(R.id.textView_title);
        //状态
        TextView textView_state = (TextView) holder.findView(R.id.textView_gamestate);
        //人数
        TextView textView_people = (TextView) holder.findView(R.id.textView_people);
        //票价
        TextView textView_price = (TextView) holder.findView(R.id.textView_parice);

        // Status 1 is pending review, 2 open for sign-up and 3 ended. Every other value, including
        // 0, shows the rejected label.
        int i = user.activity_status();
        if (i == 1) {
            textView_state.setText("待审核");
        } else if (i == 2) {
            textView_state.setText("报名中...");
        } else if (i == 3) {
            textView_state.setText("已结束");
        } else {
            textView_state.setText("已拒绝");
        }


        textView_title.setText(user.title());
        // Only the capacity is shown, for example "20人", not how many have already signed up.
        textView_people.setText(user.can_participants() + "人");
        // A cost of exactly 0 shows the free label; otherwise the amount follows a yuan sign.
        if (user.activitycost() == 0) {
            textView_price.setText("免费");
        } else {
            textView_price.setText("￥" + user.activitycost());
        }
        String url = user.activitygraph();
        // TextUtils.isEmpty treats null and "" alike. Either one gives a light gray background
        // instead of a Glide load.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .into(img_user_mine);
        } else {
            img_user_mine.setBackgroundResource(R.color.colorLightGrays);
        }
        // The listener captures this bind's user, so a recycled row opens the newly bound
        // activity.
        ll_usermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AtyDetail.start(context, user.Id());
            }
        });
        // Grade 0 hides the VIP badge and any other grade shows it. Both branches set visibility,
        // so recycled rows are always reset.
        if (user.publisher_membergrade() == 0) {
            mIvVip.setVisibility(View.GONE);
        } else {
            mIvVip.setVisibility(View.VISIBLE);
        }
    }
}
