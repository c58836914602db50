/*
 * Binds ItemSummary comments into item_pinlun rows on top of BaseRecyclerAdapter, showing an
 * avatar, a name, the text and a date line. A delete icon appears only for items whose count is
 * not zero, and tapping it sends the comment id to an OnCommentDeleteListener.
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
import com.dorretro.vacation.bean.ItemSummary;
import com.bumptech.glide.Glide;

public class CommentAdapter extends BaseRecyclerAdapter {

    /**
     * Passes the layout id to the base class; the list starts empty and is filled through addItems
     * or replaceItems.
     */
    public CommentAdapter(OnCommentDeleteListener deleteListener) {
        super(R.layout.item_pinlun);
        this.deleteListener = deleteListener;
    }


    public CommentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Object item, int position) {
        bindComment(holder, (ItemSummary) item, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row keeps its XML layout
        // params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinlun, parent, false);
        return new BaseViewHolder(itemView);
    }

    protected void bindComment(final BaseViewHolder holder, final ItemSummary comment, final int position) {

        ImageView user_img = holder.findView(R.id.iv_avatar);
        ImageView img_del = holder.findView(R.id.imageView_del);

        TextView usersaism = holder.findView(R.id.textView_username);
        TextView textView_user_dis = holder.findView(R.id.textView_user_dis);
        TextView textView_date = holder.findView(R.id.textView_date);



        // An empty icon string falls back to the app logo. The check calls equals on the value, so
        // it must not be null.
        String user_num = comment.getIcon();
        if (!user_num.equals("")){
            Glide.with(context).load(user_num).into(user_img);
        }else{
            Glide.with(context).load(Integer.valueOf(R.mipmap.logo)).into(user_img);
        }



        usersaism.setText(comment.getName());
        textView_user_dis.setText(comment.getDesc());
        // The date view is filled from getUrl.
        textView_date.setText(comment.getUrl());


        // A count of 0 hides the icon with GONE so it takes no space; any other count shows it.
        if (comment.getCount() == 0){
            img_del.setVisibility(View.GONE);

        }else{
            img_del.setVisibility(View.VISIBLE);
        }

        // Set on every bind, so a recycled row sends the id of the comment now bound to it.
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDeleteClick(comment.getId());
            }
        });

    }

    /**
     * Set only by the constructor that takes a listener.
     */
    OnCommentDeleteListener deleteListener;
    public interface OnCommentDeleteListener {
        void onDeleteClick(int id);
    }
}
