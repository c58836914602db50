/*
 * Shows a two-column grid with a banner header, paged from HomeHotPresenter with category type
 * "2", sort type "0" and the stored latitude and longitude. onCreateView wires up the grid through
 * initBanner and then loads the first page. XRecyclerView drives onRefresh and onLoadMore, and
 * results come back in onDataLoaded or onError. After every page the banner takes its images from
 * the static HomeFragment.bannerItems, and clicks on it are resolved against that same list. An
 * AtyType event from EventBus changes the activity type id and reloads from page one.
 */
package com.dorretro.vacation.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.AtyWebView;
import com.dorretro.vacation.adapter.HomeHotAdapter;
import com.dorretro.vacation.bean.AtyType;
import com.dorretro.vacation.bean.BannerItem;
import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.contract.HomeHotListContract;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.presenter.HomeHotPresenter;
import com.dorretro.vacation.util.GlideImageLoader;
import com.dorretro.vacation.util.LocationUtil;
import com.dorretro.vacation.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFragment extends EventBusFragment implements HomeHotListContract.View2, XRecyclerView.LoadingListener, com.youth.banner.listener.OnBannerListener {
    XRecyclerView recyclerView;
    private View rootView;
    private HomeHotAdapter adapter;
    private final String categoryType = "2";
    private final String sortType = "0";
    private HomeHotPresenter presenter = new HomeHotPresenter(this);
    private int lastId = 0;
    /**
     * Activity type id from the latest AtyType event, 0 until one arrives.
     */
    private int atyId = 0;

    public static HotFragment getInstance() {
        return new HotFragment();
    }

    /**
     * Points at the same list as HomeFragment.bannerItems once onDataLoaded has run; OnBannerClick
     * reads it.
     */
    public List<BannerItem> bannerItems;

    private View headerView;
    private Banner banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot, container, false);
        // Inflated with no parent so it can become the grid's header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hot_header, null);
        recyclerView = rootView.findViewById(R.id.xrecyclerview_homt_hot);
        // initBanner must come first, because the answer to onRefresh writes into the adapter and
        // banner that initBanner creates.
        initBanner();
        initData();
        return rootView;
    }

    private void initData() {
        onRefresh();
    }

    private void initBanner() {
        banner = headerView.findViewById(R.id.banner);
        banner.setIndicatorGravity(7);
        banner.setOnBannerListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addHeaderView(headerView);

        recyclerView.setLoadingMoreProgressStyle(25);
        adapter = new HomeHotAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDataLoaded(List<IHomeHot> newList, PageInfo pageInfo) {

        // Page 0 replaces the items and later pages are appended. A result with zero pages
        // replaces them too, which clears the grid when newList is empty.
        if (pageInfo.getTotalPage() != 0) {
            if (pageInfo.getPage() == 0) {
                adapter.replaceItems(newList);
            } else {
                adapter.addItems(newList);
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.replaceItems(newList);
        }

        // lastId takes nextPage() for the next onLoadMore; when no page follows, load-more is
        // switched off.
        if (pageInfo.hasNext()) {
            lastId = pageInfo.nextPage();
        } else {
            recyclerView.setNoMore(true);
        }
        recyclerView.refreshComplete();

        // Copies the reference, so clicks use the list HomeFragment held when this page arrived;
        // HomeFragment.showTypeData has to have set it first.
        bannerItems = HomeFragment.bannerItems;
        final List<String> images = new ArrayList<>();
        for (int i = 0; i < HomeFragment.bannerItems.size(); i++) {
            images.add(HomeFragment.bannerItems.get(i).getImage());
        }
        // The URLs are gathered now and the banner restarts one second later, after every page,
        // load-more pages included.
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
            }
        },1000);

    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        recyclerView.refreshComplete();
    }

    //从第一页加载
    @Override
    public void onRefresh() {
        // A fresh request for each call; lastId "0" asks for the first page.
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
        // The cursor saved by onDataLoaded; the other fields are as in onRefresh.
        request.setLastId(lastId + "");
        request.setLatitude(LocationUtil.readPref(getActivity(), "latitude "));
        request.setLongitude(LocationUtil.readPref(getActivity(), "longitude "));
        request.setType("0");
        request.setPlatform("android");
        presenter.loadHomeHot(request);
    }


    //接收分类参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(AtyType aty) {
        // Keeps the new id for later load-more calls and reloads from the first page.
        atyId = aty.getId();
        onRefresh();
    }

    //轮播图点击
    @Override
    public void OnBannerClick(int position) {

        // A non-empty link opens in AtyWebView with id -1. Otherwise a non-zero sort opens the
        // item by its id, and other items do nothing on click.
        if (!bannerItems.get(position).getLink().equals("")) {
            AtyWebView.start(getActivity(), -1, bannerItems.get(position).getLink());
        } else if (bannerItems.get(position).getSort() != 0) {
            AtyWebView.start(getActivity(), bannerItems.get(position).getId(), "");
        }
    }
}
