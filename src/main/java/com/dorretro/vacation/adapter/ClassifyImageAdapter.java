/*
 * Shows a list of image URLs, one item_image row each, loading every URL through Glide as a bitmap
 * into the row's ImageView. Creating and binding go through the typed createHolder and bindHolder,
 * so the ImageView is found only once per row.
 */
package com.dorretro.vacation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorretro.vacation.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 商品分类图片适配器
 */

public class ClassifyImageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, and the item count follows its size.
     */
    private List<String> images;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ClassifyImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    public ClassifyHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new ClassifyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClassifyHolder) holder, position);
    }

    public void bindHolder(@NonNull ClassifyHolder holder, final int position) {
        String url = images.get(position);
        // Glide.with(context) ties the request to that context's lifecycle. Loading into a
        // recycled ImageView replaces the request it had before. asBitmap decodes to a still
        // bitmap, so an animated image shows only one frame.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }



    class ClassifyHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ClassifyHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_product_classify);
        }
    }
}
