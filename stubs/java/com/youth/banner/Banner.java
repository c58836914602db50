/*
 * Stand-in for youth Banner (com.youth.banner.Banner), which no registry here serves.
 * Shows the given images one after another through the given ImageLoader, moving on every few seconds,
 * and tells its click listener the index of the image shown when tapped. Members under the names the
 * app calls them: b(style), b(images), a(loader), a(listener), a() = start.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.a.b_2;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader loader;
    private b_2 listener;
    private ImageView imageView;
    private final TextView indicator;
    private int style;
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
                    listener.a(current);
                }
            }
        });
    }

    /** The indicator style: 0 shows none, anything else the "n/total" line. */
    public Banner b(int style) {
        this.style = style;
        return this;
    }

    /** The images to show (urls, files or resource ids, whatever the loader takes). */
    public Banner b(List<?> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        return this;
    }

    public Banner a(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public Banner a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Starts showing: the first image now, the next ones in turn. */
    public Banner a() {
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
        indicator.setVisibility(style == 0 ? GONE : VISIBLE);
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
