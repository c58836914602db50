/*
 * Shows a RecyclerView list of likes, one item_like row per ILike item. createHolder inflates the
 * row, and bindItem casts each item and calls bindLike. bindLike fills the liker's avatar, name
 * and like date plus the liked activity's picture. A tap on the picture opens AtyDetail for that
 * activity, and a tap on the avatar opens AtyFriendInfo for the liker; both use the context
 * inherited from the base adapter.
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
import com.dorretro.vacation.activity.AtyDetail;
import com.dorretro.vacation.activity.AtyFriendInfo;
import com.dorretro.vacation.bean.ILike;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class LikeAdapter extends BaseRecyclerAdapter {

    public LikeAdapter() {
        super(R.layout.item_like);
    }

    public LikeAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public BaseViewHolder createHolder(
            final ViewGroup parent,
            final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void bindItem(
            final BaseViewHolder holder,
            final Object item,
            final int position) {
        // The cast throws ClassCastException if the list holds anything other than ILike.
        bindLike(holder, (ILike) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType) {
        return createHolder(parent, viewType);
    }

    protected void bindLike(BaseViewHolder holder,
                            final ILike like,
                            int position) {
        ImageView img_like_userinfo = (ImageView) holder.findView(R.id.img_like_userinfo);
        //头像
        TextView tv_like_name = (TextView) holder.findView(R.id.tv_like_name);
        //用户名
        TextView tv_like_time = (TextView) holder.findView(R.id.tv_like_time);
        //点赞时间
        ImageView img_action = (ImageView) holder.findView(R.id.img_action);
        tv_like_name.setText(like.usnerName());
        tv_like_time.setText(like.likedate());
        // An empty avatar string falls back to the app logo, so the image view always gets a fresh
        // request and a recycled row never shows an old face.
        if (!like.avtar().equals("")) {
            Glide.with(context)
                    .load(like.avtar())
                    .into(img_like_userinfo);
        } else {
            Glide.with(context)
                    .load(R.mipmap.logo)
                    .into(img_like_userinfo);
        }
        // Activity pictures are center-cropped and show a color placeholder while loading.
        // DiskCacheStrategy.ALL caches both the downloaded data and the transformed result. The
        // empty-string fallback loads the logo without these options.
        if (!like.activitygraph().equals("")) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(like.activitygraph())
                    .apply(requestOptions)
                    .into(img_action);
        } else {
            Glide.with(context)
                    .load(R.mipmap.logo)
                    .into(img_action);
        }


        // Both listeners are set on every bind and capture this bind's item, so a recycled row
        // always opens the newly bound activity and user.
        img_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AtyDetail.start(context, like.activity_id());
            }
        });
        img_like_userinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AtyFriendInfo.start(context, like.user_id());
            }
        });

    }

}
