/*
 * Shows a list of followed or following users in a RecyclerView, one item_attention_info row per
 * IAttention item. onCreateViewHolder delegates to createHolder, which inflates the row. bindItem
 * casts each item and hands it to bindAttention, which fills the avatar, name, date, signature and
 * follow-state label. It also wires two taps: the avatar opens AtyFriendInfo for that user, and
 * the follow label goes to the OnAttentionListener. Image loading and the friend screen use the
 * context inherited from the base adapter.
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
import com.dorretro.vacation.activity.AtyFriendInfo;
import com.dorretro.vacation.bean.IAttention;
import com.bumptech.glide.Glide;

public class AttentionAdapter extends BaseRecyclerAdapter {

    private Context context2;
    private OnAttentionListener listener;

    /**
     * Only this constructor sets the listener; rows built through the other one ignore a follow
     * tap.
     */
    public AttentionAdapter(Context context, OnAttentionListener listener) {
        super(R.layout.item_attention_info);
        this.listener = listener;
        this.context2 = context;
    }

    public AttentionAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public BaseViewHolder createHolder(
            final ViewGroup parent,
            final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_info, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void bindItem(
            final BaseViewHolder holder,
            final Object item,
            final int position) {
        // The cast throws ClassCastException if the list holds anything other than IAttention.
        bindAttention(holder, (IAttention) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType) {
        return createHolder(parent, viewType);
    }

    protected void bindAttention(
            BaseViewHolder holder,
            final IAttention attention,
            final int position) {
        ImageView mIvAvatar = (ImageView) holder.findView(R.id.img_attention_info);
        TextView mTvUsername = (TextView) holder.findView(R.id.tv_attention_name);
        TextView mTvTime = (TextView) holder.findView(R.id.tv_attention_time);
        TextView mTvUserMessage = (TextView) holder.findView(R.id.tv_attention_sig);
        TextView mTvAttention = (TextView) holder.findView(R.id.btn_attention);

        mTvUsername.setText(attention.usnerName());
        mTvTime.setText(attention.attentiondate());
        // An empty avatar string loads the app logo instead, so both branches give the image view
        // a new Glide request and a recycled row never keeps the previous user's picture.
        if (!attention.avtar().equals("")) {
            Glide.with(context)
                    .load(attention.avtar())
                    .into(mIvAvatar);
        } else {
            Glide.with(context)
                    .load(R.mipmap.logo)
                    .into(mIvAvatar);
        }
        // An empty signature shows a fixed placeholder sentence rather than leaving the line
        // blank.
        if (attention.usnerSig().equals("")) {
            mTvUserMessage.setText("Ta很懒，什么都没有留下...");
        } else {
            mTvUserMessage.setText(attention.usnerSig());
        }
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AtyFriendInfo.start(context, attention.userId());
            }
        });

        // State 1 shows the follow label and 2 the already-followed label. Any other value,
        // including 0, shows the mutual-follow label.
        int usnerState = attention.usnerState();
        if (usnerState == 1) {
            mTvAttention.setText("关注");
        } else if (usnerState == 2) {
            mTvAttention.setText("已关注");
        } else {
            mTvAttention.setText("相互关注");
        }

        // The listener gets the row's user id and the constant 1 whatever the shown state. With no
        // listener the tap does nothing.
        mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFollow(attention.userId(), 1);
                }
            }
        });
    }


    /**
     * Receives follow-label taps. Every call made from this adapter passes 1 as ifAttention.
     */
    public interface OnAttentionListener {
        void onFollow(int userId, int ifAttention);
    }
}
