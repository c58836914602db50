/*
 * Builds the main home screen. It holds a two-column grid of items with a banner header, three
 * tabs that switch the category type, a drop-down list that filters by activity type, and an
 * address label that can open a city picker from a Baidu location fix. Items are paged through
 * HomeHotPresenter and come back in onDataLoaded or onError, while activity types and banner ads
 * arrive in showTypeData. showTypeData also fills the static bannerItems list that the other
 * fragments read. Every tab switch, filter choice or pull-to-refresh reloads from the first page
 * with the current categoryType and atyId.
 */
package com.dorretro.vacation.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.AtyWebView;
import com.dorretro.vacation.activity.MainActivity;
import com.dorretro.vacation.adapter.AtyTypeSpinnerAdapter;
import com.dorretro.vacation.adapter.HomeHotAdapter;
import com.dorretro.vacation.bean.AtyType;
import com.dorretro.vacation.bean.BannerItem;
import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.HomeHotListContract;
import com.dorretro.vacation.contract.HomeContract;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.respone.HomeResponse;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.presenter.HomeHotPresenter;
import com.dorretro.vacation.presenter.SettingsPresenter;
import com.dorretro.vacation.util.GlideImageLoader;
import com.dorretro.vacation.util.LocationUtil;
import com.dorretro.vacation.util.ToastUtil;
import com.desmond.citypicker.bean.BaseCity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends EventBusFragment implements HomeHotListContract.View2, HomeContract.View2
        , XRecyclerView.LoadingListener, com.youth.banner.listener.OnBannerListener {

    private View rootView;
    private PopupWindow filterPopup;
    /**
     * Entries of the filter drop-down; index 0 is the id-0 entry that showTypeData always puts
     * first.
     */
    private List<AtyType> categories;
    private AtyTypeSpinnerAdapter categoryAdapter;
    private LinearLayout llMore;

    XRecyclerView recyclerView;

    private LinearLayout llAddress;

    private TextView addressText;

    private ListView popupList;
    private SettingsPresenter settingsPresenter = new SettingsPresenter(this);
    private HomeHotAdapter hotAdapter;


    /**
     * Created once in onCreateView. A tap on the address row starts it, and it is stopped after
     * each fix or in onDestroy.
     */
    public LocationClient locationClient = null;
    private HomeFragment.HomeLocationListener locationListener = new HomeFragment.HomeLocationListener();

    /**
     * Static, so HotFragment and GuanzhuFragment read the ads built here; showTypeData assigns a
     * new list to it each time it runs.
     */
    public static List<BannerItem> bannerItems;

    private View headerView;
    private Banner banner;
    /**
     * Header part that is shown only when the current query has no pages.
     */
    private LinearLayout emptyHead;


    //三个tab 切换
    private TextView tvHot;
    private TextView tvNearby;
    private TextView tvFollow;


    /**
     * Not final: the tabs set it to "2", "1" or "3". It starts at "2" to match the hot tab that
     * initTabs highlights.
     */
    private String categoryType = "2";
    private final String sortType = "0";
    private HomeHotPresenter presenter = new HomeHotPresenter(this);
    /**
     * Next-page cursor from the last onDataLoaded, sent by onLoadMore.
     */
    private int lastId = 0;
    /**
     * Activity type chosen in the filter drop-down; 0 is the added all entry.
     */
    private int atyId = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hot_header, null);
        recyclerView = rootView.findViewById(R.id.xrecyclerview_homt_hot);

        // initRecycler must run before initTabs, since it looks up the three tab views that
        // initTabs styles and wires.
        initRecycler();
        onRefresh();


        llMore = rootView.findViewById(R.id.llmore);
        llAddress = rootView.findViewById(R.id.ll_homeadress);
        addressText = rootView.findViewById(R.id.textView_bd_location);
        // The city is written now and again after 2.5 seconds, so a value that MainActivity sets
        // in the meantime is still shown.
        addressText.setText(MainActivity.currentCity);
        addressText.postDelayed(new Runnable() {
            @Override
            public void run() {
                addressText.setText(MainActivity.currentCity);
            }
        }, 2500);

        // llMore and llAddress have to be found above, because initTabs attaches their click
        // listeners.
        initTabs();
        initCategories();
        initFilterPopup();
        settingsPresenter.loadHomeMain();
        // one location client for the fragment, also when its view is built again
        if (locationClient == null) {
            initLocationClient();
        }
        return rootView;
    }


    private void initRecycler() {


        tvHot = rootView.findViewById(R.id.tv_hot);
        tvNearby = rootView.findViewById(R.id.tv_fujin);
        tvFollow = rootView.findViewById(R.id.tv_hguanzhu);
        emptyHead = headerView.findViewById(R.id.head_emty);

        banner = headerView.findViewById(R.id.banner);
        banner.setIndicatorGravity(7);
        // Clicks on banner pages come back to OnBannerClick with the page position.
        banner.setOnBannerListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addHeaderView(headerView);

        recyclerView.setLoadingMoreProgressStyle(25);
        hotAdapter = new HomeHotAdapter();
        recyclerView.setAdapter(hotAdapter);

        recyclerView.setLoadingListener(this);

    }

    private void initLocationClient() {
        locationClient = new LocationClient(getActivity());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // Address details are requested so that the fix includes the city that
        // HomeLocationListener reads.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }


    private void initCategories() {
        // showTypeData refills this list in place and then notifies categoryAdapter, which was
        // built from it.
        categories = new ArrayList<>();
        categoryAdapter = new AtyTypeSpinnerAdapter(getActivity(), categories);
    }

    @Override
    public void showTypeData(HomeResponse response) {

        // The list is rebuilt on each call. With three activity types from the server it ends up
        // with four entries: the id-0 entry at position 0, then the server types in order.
        categories.clear();
        //为了网格主页的全部查询，多了个全部选项
        AtyType atyType = new AtyType();
        atyType.setId(0);
        atyType.setName("");
        categories.add(atyType);
        for (int i = 0; i < response.getActivityTypes().size(); i++) {
            AtyType atyType1 = new AtyType();
            atyType1.setId(response.getActivityTypes().get(i).getId());
            atyType1.setName(response.getActivityTypes().get(i).getName());
            categories.add(atyType1);
        }

        categoryAdapter.notifyDataSetChanged();


        // A new list is assigned each time, so fragments that read the static field afterwards see
        // the latest ads.
        bannerItems = new ArrayList<>();
        for (int i = 0; i < response.getAds().size(); i++) {
            BannerItem item = new BannerItem();
            item.setId(response.getAds().get(i).getId());
            item.setImage(response.getAds().get(i).getImgUrl());
            item.setLink(response.getAds().get(i).getLink());
            item.setTitle(response.getAds().get(i).getRichText());
            // sort holds hasRichText(). When the link is empty and sort is non-zero, OnBannerClick
            // opens the ad by its id.
            item.setSort(response.getAds().get(i).hasRichText());
            bannerItems.add(item);
        }

        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerItems.size(); i++) {
            images.add(bannerItems.get(i).getImage());
        }

        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();

    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    private void initFilterPopup() {
        // initCategories runs a second time here, so the list and adapter bound to popupList are
        // the ones that showTypeData later fills.
        initCategories();
        View contentView = View.inflate(getActivity(), R.layout.popwin_supplier_list, null);
        filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setOutsideTouchable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setFocusable(true);
        filterPopup.setAnimationStyle(R.style.popwin_anim_style);
        popupList = contentView.findViewById(R.id.popwin_supplier_list_lv);

        contentView.findViewById(R.id.popwin_supplier_list_bottom)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterPopup.dismiss();
                    }
                });
        popupList.setAdapter(categoryAdapter);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                filterPopup.dismiss();
                // The position maps straight into categories, so position 0 gives atyId 0. The
                // list then reloads from page one and the chosen name is shown in a toast.
                atyId = categories.get(position).getId();
                onRefresh();
                Toast.makeText(getActivity(), categories.get(position).getName(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void initTabs() {
        // The hot tab starts highlighted, matching the initial categoryType "2".
        tvHot.setTextSize(16);
        tvHot.setTextColor(getResources().getColor(R.color.white));

        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the filter list 2 pixels below the More row.
                filterPopup.showAsDropDown(llMore, 0, 2);
            }
        });

        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a location request; HomeLocationListener receives the result, opens the
                // city picker and stops the client.
                locationClient.start();

            }
        });


        tvHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab resets all three styles, highlights itself, sets its category type and
                // reloads from the first page, keeping the current atyId.
                resetTabs();
                tvHot.setTextSize(16);
                tvHot.setTextColor(getResources().getColor(R.color.white));
                categoryType = "2";
                onRefresh();
            }
        });

        tvNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabs();
                tvNearby.setTextSize(16);
                tvNearby.setTextColor(getResources().getColor(R.color.white));
                categoryType = "1";
                onRefresh();

            }
        });

        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTabs();
                tvFollow.setTextSize(16);
                tvFollow.setTextColor(getResources().getColor(R.color.white));
                categoryType = "3";
                onRefresh();
            }
        });


    }

    private void resetTabs() {
        // Returns all three tabs to the unselected size of 14 and to light gray.
        tvHot.setTextSize(14);
        tvNearby.setTextSize(14);
        tvFollow.setTextSize(14);
        tvHot.setTextColor(getResources().getColor(R.color.colorLightGray));
        tvNearby.setTextColor(getResources().getColor(R.color.colorLightGray));
        tvFollow.setTextColor(getResources().getColor(R.color.colorLightGray));


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client created in initLocationClient; the listener is removed first so it
        // gets no further callbacks.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
    }

    /**
     * Handles the fix started from the address row; only the city is passed on, to the city
     * picker.
     */
    public class HomeLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            location.getAddrStr();
            location.getCountry();
            location.getProvince();
            String city = location.getCity();
            location.getDistrict();
            location.getStreet();

            showCityPicker(city);

            // Stopping after each fix means one tap on the address row gives one location and one
            // picker.
            locationClient.stop();

        }

    }


    private void showCityPicker(final String name) {

        // The detected city is given to the picker as its GPS city, which setUseGpsCity(true) then
        // offers.
        com.desmond.citypicker.bin.CityPicker.setGpsCityByBaidu(name, "");

        com.desmond.citypicker.bin.CityPicker.with(getActivity())
                .setUseGpsCity(true)
                .setHotCitiesId("43", "98", "99", "185", "224", "256", "306", "107", "154")
                .setMaxHistory(6)
                .setOnCityPickerCallBack(new com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack() {
                    @Override
                    public void onCityPickerChecked(BaseCity city) {
                        // Only the label changes here; the item requests keep using the stored
                        // latitude and longitude.
                        addressText.setText(city.getCityName());
                    }
                })
                .open();
    }


    @Override
    public void onDataLoaded(List<IHomeHot> newList, PageInfo pageInfo) {

        // Page 0 replaces the grid and later pages are appended. When totalPage is 0 the empty
        // header shows and the grid takes newList as it is.
        if (pageInfo.getTotalPage() != 0) {
            if (pageInfo.getPage() == 0) {

                hotAdapter.replaceItems(newList);
            } else {
                hotAdapter.addItems(newList);
                hotAdapter.notifyDataSetChanged();
            }
            emptyHead.setVisibility(View.GONE);

        } else {

            emptyHead.setVisibility(View.VISIBLE);
            hotAdapter.replaceItems(newList);
        }

        // For example, a nextPage() of 3 makes the next onLoadMore send lastId "3". Without a next
        // page, load-more is switched off.
        if (pageInfo.hasNext()) {
            lastId = pageInfo.nextPage();
        } else {
            recyclerView.setNoMore(true);
        }
        recyclerView.refreshComplete();


    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        recyclerView.refreshComplete();
    }

    //从第一页加载
    @Override
    public void onRefresh() {
        // A new request is built for each call, with lastId "0" to start from the first page and
        // with the position read from preferences.
        ActivitySearchRequest request = new ActivitySearchRequest();
        request.setAtyId(String.valueOf(atyId));
        request.setSortType(sortType);
        request.setCategoryType(categoryType);
        request.setLastId("0");
        request.setLatitude(LocationUtil.readPref(getActivity(), "latitude "));
        request.setLongitude(LocationUtil.readPref(getActivity(), "longitude "));
        request.setType("0");
        request.setPlatform("android");
        presenter.loadHomeHot(request);
    }

    //加载下一页
    @Override
    public void onLoadMore() {
        ActivitySearchRequest request = new ActivitySearchRequest();
        request.setAtyId(String.valueOf(atyId));
        request.setSortType(sortType);
        request.setCategoryType(categoryType);
        // Sends the cursor saved in onDataLoaded; all other fields match onRefresh.
        request.setLastId(String.valueOf(lastId));
        request.setLatitude(LocationUtil.readPref(getActivity(), "latitude "));
        request.setLongitude(LocationUtil.readPref(getActivity(), "longitude "));
        request.setType("0");
        request.setPlatform("android");
        presenter.loadHomeHot(request);
    }


    //轮播图点击
    @Override
    public void OnBannerClick(int position) {
        // A non-empty link opens in AtyWebView with id -1. Otherwise a non-zero sort opens the ad
        // by its id with an empty link, and anything else does nothing.
        if (!bannerItems.get(position).getLink().equals("")) {
            AtyWebView.start(getActivity(), -1, bannerItems.get(position).getLink());
        } else if (bannerItems.get(position).getSort() != 0) {
            AtyWebView.start(getActivity(), bannerItems.get(position).getId(), "");
        }
    }


    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);
        // Only BDLOCATION_SUCCESS is handled here; it copies MainActivity.currentCity into the
        // label.
        switch (event) {
            case BDLOCATION_SUCCESS:
                addressText.setText(MainActivity.currentCity);
                break;
        }

    }


    /**
     * Supplies three fixed pages with empty titles, created along with the adapter; getCount
     * follows the array length.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {

        Fragment[] fragments = {HotFragment.getInstance(), NearbyGridFragment.getInstance(), GuanzhuFragment.getInstance()};
        String[] titles = {"", "", ""};

        public HomePagerAdapter(FragmentManager fm) {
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
