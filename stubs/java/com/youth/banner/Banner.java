/*
 * Stand-in for youth Banner (com.youth.banner.Banner), which no registry here serves.
 * Shows the given images one after another through the given ImageLoader, moving on every few seconds,
 * and tells its click listener the index of the image shown when tapped.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader loader;
    private OnBannerListener listener;
    private ImageView imageView;
    private final TextView indicator;
    private int indicatorGravity;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                show((current + 1) % images.size());
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setTextColor(0xffffffff);
        indicator.setShadowLayer(2, 1, 1, 0xff000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.END));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !images.isEmpty()) {
                    listener.OnBannerClick(current);
                }
            }
        });
    }

    /**
     * Where the indicator sits (the library's BannerConfig.LEFT 5, CENTER 6, RIGHT 7). The stand-in draws its
     * "n/total" line at the bottom right once any gravity is set, and none while it is 0.
     */
    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    /** The images to show (urls, files or resource ids, whatever the loader takes). */
    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts showing: the first image now, the next ones in turn. */
    public Banner start() {
        removeCallbacks(next);
        if (imageView != null) {
            removeView(imageView);
        }
        imageView = loader == null ? new ImageView(getContext()) : loader.createImageView(getContext());
        addView(imageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (images.isEmpty()) {
            indicator.setVisibility(GONE);
            return this;
        }
        show(0);
        postDelayed(next, DELAY);
        return this;
    }

    private void show(int index) {
        current = index;
        if (loader != null) {
            loader.displayImage(getContext(), images.get(index), imageView);
        }
        indicator.setVisibility(indicatorGravity == 0 ? GONE : VISIBLE);
        indicator.setText((index + 1) + "/" + images.size());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        postDelayed(next, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
