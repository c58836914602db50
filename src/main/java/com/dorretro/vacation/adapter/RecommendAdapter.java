/*
 * Shows recommended activities in a RecyclerView, one item_tuijian row per IHomeHot item.
 * createHolder inflates the row, and bindItem casts the item and calls bindRecommend.
 * bindRecommend fills the title, sign-up state, distance, participant counts, price, like count
 * and picture. The adapter itself is the click listener for every row: bindRecommend stores the
 * item in the row's tag, and onClick reads it back to open AtyDetail.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.AtyDetail;
import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.util.LogUtil;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;

public class RecommendAdapter extends BaseRecyclerAdapter implements View.OnClickListener {

    public RecommendAdapter() {
        super(R.layout.item_tuijian);
    }

    public RecommendAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public BaseViewHolder createHolder(
            final ViewGroup parent,
            final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuijian, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void bindItem(
            final BaseViewHolder holder,
            final Object item,
            final int position) {
        bindRecommend(holder, (IHomeHot) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType) {
        return createHolder(parent, viewType);
    }

    protected void bindRecommend(BaseViewHolder holder,
                                 IHomeHot recommend,
                                 int position) {
        ImageView imageView_recommend = (ImageView) holder.findView(R.id.imageView_tuijian);

        TextView textView_title = (TextView) holder.findView(R.id.textVie_tjtitle);
        //标题

        TextView textView_state = (TextView) holder.findView(R.id.textView_gamestate);
        //状态
        TextView textView_locate = (TextView) holder.findView(R.id.textView_locate);

        TextView textView_people = (TextView) holder.findView(R.id.textView_people);

        TextView textView_price = (TextView) holder.findView(R.id.textView_parice);
        //活动购票类型及费用

        TextView textView_shoucangshu = (TextView) holder.findView(R.id.textView_heart);
        //收藏数

        SpannableString spannableString;

        // A trailing space is appended and then covered by an ImageSpan of the slogo icon, so the
        // icon follows the title. For "Hike" the string has 5 characters and the span covers index
        // 4 to 5.
        spannableString = new SpannableString(recommend.title() + " ");
        int len = spannableString.length();
        Drawable icon = ContextCompat.getDrawable(context,R.mipmap.slogo);
        // Without bounds the drawable has zero size and the span would show nothing, so the bounds
        // are set to the icon's own size.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        spannableString.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), len - 1, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView_title.setText(spannableString);
        // Status 2 shows the open-for-sign-up label in black on orange. Every other status shows
        // the closed label in white on gray.
        if (recommend.status() == 2) {
            textView_state.setText("报名中");
            textView_state.setTextColor(context.getResources().getColor(R.color.black));
            textView_state.setBackgroundColor(context.getResources().getColor(R.color.oranges));
        } else {
            textView_state.setText("截止报名");
            textView_state.setTextColor(context.getResources().getColor(R.color.white));
            textView_state.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }
        textView_shoucangshu.setText(recommend.likecount());
        // The distance is divided by 1000 and rounded half-up to one decimal for the km label:
        // 1234 gives 1.2 and 1250 gives 1.3. BigDecimal.valueOf goes through the double's shortest
        // decimal string, so 1.25 rounds as written.
        double d = (recommend.distance())/1000.0;
        BigDecimal b = BigDecimal.valueOf(d);
        double de = b.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();

        textView_locate.setText(de + "km");
        textView_people.setText("已报名(" + recommend.real_participants() + "/" + recommend.can_participants() + ")");
        // A cost of exactly 0 shows the free label. Any other value is printed after a yuan sign.
        if (recommend.activitycost() == 0) {
            textView_price.setText("免费");
        } else {
            textView_price.setText("￥" + recommend.activitycost());
        }
        // An empty URL gives the image view a gainsboro background instead of starting a Glide
        // load.
        if (!recommend.activitygraph().equals("")) {
            Glide.with(context)
                    .load(recommend.activitygraph())
                    .into(imageView_recommend);
        } else {
            imageView_recommend.setBackgroundResource(R.color.gainsboro);
        }
        // The layout id serves as the tag key, so the single shared onClick can find the item
        // bound to whichever row was tapped.
        holder.itemView.setTag(R.layout.item_tuijian, recommend);
        holder.itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(final View v) {
        // v is the row's itemView, so the tag holds the IHomeHot bound to it most recently.
        IHomeHot recommend = (IHomeHot) v.getTag(R.layout.item_tuijian);
        LogUtil.log("========onCreate:" + recommend.Id() + "==============");
        AtyDetail.start(context, recommend.Id());
    }


}
