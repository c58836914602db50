/*
 * Binds IMall products into item_point rows: name, points price, a struck-through original price
 * and an image, with the app logo as fallback. The adapter listens to every row itself. bindMall
 * tags each row with its product, and onClick reads the tag back to open AtyProductDetail for that
 * product's id.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.AtyProductDetail;
import com.dorretro.vacation.bean.IMall;
import com.dorretro.vacation.util.LogUtil;
import com.bumptech.glide.Glide;

public class MallAdapter extends BaseRecyclerAdapter implements View.OnClickListener  {

    public MallAdapter() {
        super(R.layout.item_point);
    }

    public MallAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Object item, int position) {
        bindMall(holder, (IMall) item, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point, parent, false);
        return new BaseViewHolder(itemView);
    }

    protected void bindMall(BaseViewHolder holder, IMall mall, int position) {
        ImageView product = holder.findView(R.id.imageView_product);

        TextView textView_productname = holder.findView(R.id.textView_productname);

        TextView produceintegal = holder.findView(R.id.textView_produceintegal);
        TextView orangial_price = holder.findView(R.id.textView_orangial_price);

        textView_productname.setText(mall.productName());
        // Appending "" turns both numbers into text, so setText gets a String.
        produceintegal.setText(mall.productintegral() + "");
        orangial_price.setText(mall.productoriginalprice() + "");
        // 原价显示删除线
        orangial_price.getPaint().setFlags(orangial_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String product_image = mall.productimage();

        // The check calls equals on the image string, so the value must not be null; an empty
        // string loads the app logo instead.
        if (!product_image.equals("")){
            Glide.with(context).load(product_image).into(product);
        }else{
            Glide.with(context).load(Integer.valueOf(R.mipmap.logo)).into(product);
        }

        // The tag key is the layout id, matching the getTag lookup in onClick.
        holder.itemView.setTag(R.layout.item_point, mall);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        IMall mall = (IMall) view.getTag(R.layout.item_point);
        LogUtil.log("========onCreate:" + mall.productName() + "==============");
        // A product with an empty image string is not opened; the tap is only logged.
        if (!mall.productimage().equals("")) {
            AtyProductDetail.start(context, mall.productId());
        }
    }
}
