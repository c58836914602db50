/*
 * Hosts three tabbed pages in a ViewPager and offers a dropdown popup of activity categories that
 * broadcasts the chosen one. onCreateView builds the pager and tab strip, wires the more-button,
 * builds the popup around an empty category list, and only then asks the SettingsPresenter for
 * home data. showTypeData appends the returned types to that list and refreshes the popup's
 * adapter. Tapping a row posts that CountItem on the default EventBus, where NearbyListFragment
 * has a handler for it.
 */
package com.dorretro.vacation.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.ClassifySpinnerAdapter;
import com.dorretro.vacation.bean.BannerItem;
import com.dorretro.vacation.bean.CountItem;
import com.dorretro.vacation.contract.HomeContract;
import com.dorretro.vacation.dao.net.respone.HomeResponse;
import com.dorretro.vacation.presenter.SettingsPresenter;
import com.dorretro.vacation.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends EventBusFragment implements HomeContract.View2 {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private View rootView;
    private TabPagerAdapter pagerAdapter;
    /**
     * Backing list of categoryAdapter; the popup's item click reads categories.get(i) with the
     * adapter position i.
     */
    private List<CountItem> categories;
    private LinearLayout moreLayout;
    private PopupWindow popupWindow;
    private ClassifySpinnerAdapter categoryAdapter;
    private ListView typeListView;
    /**
     * Built with this fragment as its view, so loadHomeMain results come back through showTypeData
     * or showError.
     */
    private SettingsPresenter presenter = new SettingsPresenter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager2);
        moreLayout = (LinearLayout) rootView.findViewById(R.id.llmore);

        // The pages belong to this fragment, so they go into its child fragment manager.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        // With only three tabs, a limit of three keeps every page alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The click listener reads popupWindow only when tapped, so it may be set before
        // initPopWindow creates the popup; loadHomeMain comes last, once the list it fills exists.
        initMoreClick();
        initData();
        initPopWindow();

        presenter.loadHomeMain();
        return rootView;
    }

    private void initData() {
        categories = new ArrayList<>();
        categoryAdapter = new ClassifySpinnerAdapter(getActivity(), categories);
    }

    /**
     * Each server type becomes a CountItem whose count holds the type id and whose label holds the
     * name. The list is not cleared, so a second call appends the same types again.
     */
    @Override//更新活动类型
    public void showTypeData(HomeResponse response) {

        for (int i = 0; i < response.getActivityTypes().size(); i++) {
            CountItem item = new CountItem();
            item.setCount(response.getActivityTypes().get(i).getId());
            item.setLabel(response.getActivityTypes().get(i).getName());
            categories.add(item);
        }
        categoryAdapter.notifyDataSetChanged();

        List<BannerItem> bannerItemList = new ArrayList<>();
        for (int i = 0; i < response.getAds().size(); i++) {
            BannerItem item = new BannerItem();
            item.setImage(response.getAds().get(i).getImgUrl());
            item.setLink(response.getAds().get(i).getLink());
            item.setTitle(response.getAds().get(i).getRichText());
            bannerItemList.add(item);
        }
    }

    @Override
    public void showError(String error) {
        ToastUtil.show(error);
    }

    //初始化PopupWindow
    private void initPopWindow() {
        // Runs initData a second time, so the categories and categoryAdapter used from here on, by
        // the popup and by showTypeData, are these fresh empty ones.
        initData();
        View contentView = View.inflate(getActivity(), R.layout.popwin_supplier_list, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Together with setOutsideTouchable, a background drawable lets a touch outside dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        typeListView = (ListView) contentView.findViewById(R.id.popwin_supplier_list_lv);

        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        typeListView.setAdapter(categoryAdapter);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupWindow.dismiss();
                // The CountItem at the tapped position is itself the event that is posted.
                org.greenrobot.eventbus.EventBus.getDefault().post(categories.get(i));
            }
        });

    }

    //初始化类型
    private void initMoreClick() {
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the popup under moreLayout at the same left edge, 2 pixels lower.
                popupWindow.showAsDropDown(moreLayout, 0, 2);
            }
        });
    }

    /**
     * Fixed pages: 0 recommend, 1 nearby list, 2 follow. Titles are read with the same positions,
     * so both arrays must keep the same length as getCount.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Instances are made once with the adapter; FragmentPagerAdapter asks getItem only for
         * positions that have no fragment yet.
         */
        Fragment[] fragments = {
                RecommendFragment.getInstance(),
                NearbyListFragment.getInstance(),
                FollowListFragment.getInstance()
        };

        String[] titles = {
                "热门",
                "附近",
                "关注"

        };

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
