/*
 * Pages a fixed list of prebuilt views in a ViewPager. A page's view is added when the pager asks
 * for it and removed when the pager destroys it. A null list reports zero pages.
 */
package com.dorretro.vacation.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PageViewAdapter extends PagerAdapter {

    private List<View> views;

    public  PageViewAdapter(List<View> views){
        this.views = views;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(final View arg0, final Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return arg0 == ((View) arg1);
    }

    @Override
    public Object instantiateItem(
            final ViewGroup container,
            final int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(
            final ViewGroup container,
            final int position,
            final Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }
}
