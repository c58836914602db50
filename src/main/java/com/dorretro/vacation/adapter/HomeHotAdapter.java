/*
 * Binds IHomeHot activity entries into item_home1 rows on top of BaseRecyclerAdapter: title, a
 * signup-state badge, distance in km, signup counts, cost, cover image and a member badge. The
 * adapter itself is the click listener for every row. bindHot stores each row's entry as a view
 * tag, and onClick reads it back to open AtyDetail for that entry's id.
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
import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.util.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;

public class HomeHotAdapter extends BaseRecyclerAdapter implements View.OnClickListener {

    public HomeHotAdapter() {
        super(R.layout.item_home1);
    }

    public HomeHotAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Object item, int position) {
        bindHot(holder, (IHomeHot) item, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home1, parent, false);
        return new BaseViewHolder(itemView);
    }

    protected void bindHot(BaseViewHolder holder, IHomeHot hot, int position) {
        ImageView user_img = holder.findView(R.id.imageView_isVip);
        ImageView home_img = holder.findView(R.id.img_home_info);

        TextView textView_name = holder.findView(R.id.textView_gamename);
        TextView textView_gamestate = holder.findView(R.id.textView_gamestate);

        TextView textView_leacte = holder.findView(R.id.textView_locate);
        TextView textView_ren = holder.findView(R.id.textView_people);
        TextView textView_parice = holder.findView(R.id.textView_parice);



        textView_name.setText(hot.title());
        int status = hot.status();
        // Status 2 shows the open-for-signup label in black on orange; every other status shows
        // the closed label in white on gray.
        if (status == 2){
            textView_gamestate.setText("报名中");
            textView_gamestate.setTextColor(context.getResources().getColor(R.color.black));
            textView_gamestate.setBackgroundColor(context.getResources().getColor(R.color.oranges));
        }else{
            textView_gamestate.setText("截止报名");
            textView_gamestate.setTextColor(context.getResources().getColor(R.color.white));
            textView_gamestate.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }
        // distance() is divided by 1000 and rounded half up to one decimal. For example, 1250
        // gives 1.25, then 1.3, shown as "1.3km", and 800 gives "0.8km". BigDecimal.valueOf works
        // from the double's decimal string, so 1.25 is rounded as written.
        double distance = (double) hot.distance() / (double) 1000;
        textView_leacte.setText(BigDecimal.valueOf(distance).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "km");
        // Shows real over possible participants, so 3 and 20 give "已报名(3/20)".
        textView_ren.setText("已报名(" + hot.real_participants() + "/" + hot.can_participants() + ")");
        // A cost of 0 shows the free label; any other cost follows a yen sign.
        if (hot.activitycost() == 0){
            textView_parice.setText("免费");
        }else{
            textView_parice.setText("￥" + hot.activitycost());
        }


        String iv_avatars =hot.activitygraph();

        if (!iv_avatars.equals("")){
            // centerCrop fills the view, the placeholder color shows while the image loads, and
            // ALL stores both the source image and the transformed image in the disk cache.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(iv_avatars).apply(options).into(home_img);
        }else{
            // a recycled row drops the picture of the activity it showed before
            Glide.with(context).clear(home_img);
            home_img.setBackgroundResource(R.color.gainsboro);
        }

        // Member grade 0 hides the badge; any other grade shows it.
        if (hot.publisher_membergrade() == 0){
            user_img.setVisibility(View.GONE);

        }else{
            user_img.setVisibility(View.VISIBLE);
        }


        // The layout id is used as the tag key because setTag(int, Object) needs an app resource
        // id; it pairs with the getTag call in onClick.
        holder.itemView.setTag(R.layout.item_home1, hot);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Reads the entry of the tapped row, so one shared listener serves every row.
        IHomeHot hot = (IHomeHot) view.getTag(R.layout.item_home1);
        LogUtil.log("========onCreate:" + hot.Id() + "==============");
        AtyDetail.start(context, hot.Id());

    }
}
