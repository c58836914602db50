/*
 * Shows nearby results in a two-column grid under a banner header, paged through HomeHotPresenter.
 * onRefresh and onLoadMore each rewrite the shared requestParams and send it. onDataLoaded then
 * replaces or appends items by page number, stores the next page to ask for, and schedules the
 * banner refill. An AtyType event changes the type filter and starts again from page 0.
 */
package com.dorretro.vacation.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.HomeHotAdapter;
import com.dorretro.vacation.bean.AtyType;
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

/**
 * Two-column grid of nearby items with a banner header; its banner images come from
 * HomeFragment.bannerItems instead of this fragment's response.
 */
public class NearbyGridFragment extends EventBusFragment implements HomeHotListContract.View2, XRecyclerView.LoadingListener {
    XRecyclerView recyclerView;
    private HomeHotAdapter adapter;
    private View rootView;
    /**
     * Header and list type codes sent with every request; this grid sends list type "0".
     */
    private final String headerType = "1";
    private final String listType = "0";
    /**
     * Reused by onRefresh and onLoadMore; both set the same fields before each send, so it always
     * holds the latest request.
     */
    private ActivitySearchRequest requestParams = new ActivitySearchRequest();
    private HomeHotPresenter presenter = new HomeHotPresenter(this);
    /**
     * Page for onLoadMore; starts at 0 and moves only to pageInfo.nextPage().
     */
    private int pageIndex = 0;
    /**
     * Type filter sent as typeId; 0 until an AtyType event arrives.
     */
    private int typeId = 0;
    private Banner banner;
    private View headerView;

    public static NearbyGridFragment getInstance() {
        return new NearbyGridFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_near, container, false);
        // Inflated without a parent because it reaches the list through addHeaderView in
        // initViews.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hot_header, null);
        recyclerView = rootView.findViewById(R.id.xrecyclerview_home_near);

        initViews();
        // The first page is requested only after initViews has set the adapter, so a result always
        // has somewhere to go.
        onRefresh();
        return rootView;
    }

    private void initViews() {
        banner = headerView.findViewById(R.id.banner);
        banner.setIndicatorGravity(7);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addHeaderView(headerView);
        recyclerView.setLoadingMoreProgressStyle(25);
        adapter = new HomeHotAdapter();
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and reaching the end call onRefresh and onLoadMore here.
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onDataLoaded(List<IHomeHot> data, PageInfo pageInfo) {
        // totalPage 0 means no results, and replacing with data clears the grid. Otherwise page 0
        // replaces and a later page appends, e.g. page 1 of 3 appends and redraws.
        if (pageInfo.getTotalPage() != 0) {
            if (pageInfo.getPage() == 0) {
                adapter.replaceItems(data);
            } else {
                adapter.addItems(data);
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.replaceItems(data);
        }

        // Unlike the recommend list this keeps no noMore flag, so onLoadMore() still requests pageIndex
        // after the last page.
        if (pageInfo.hasNext()) {
            pageIndex = pageInfo.nextPage();
        } else {
            recyclerView.setNoMore(true);
        }
        // Ends the refresh or load-more spinner in every case.
        recyclerView.refreshComplete();

        // The image URLs are copied at this moment; any later change to bannerItems is missed until
        // the next result.
        final List<String> images= new ArrayList<>();
        for (int i=0; i<HomeFragment.bannerItems.size(); i++) {
            images.add(HomeFragment.bannerItems.get(i).getImage());
        }
        // The banner is filled one second later on the view's handler, so whatever bannerItems held
        // when the result arrived is shown after the delay.
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
            }
        }, 1000); //1000表示1s delay
    }

    //刷新
    @Override
    public void onRefresh() {
        requestParams.setTypeId(String.valueOf(typeId));
        requestParams.setListType(listType);
        requestParams.setHeaderType(headerType);
        // A refresh always starts at page 0, which leads onDataLoaded to replace the items.
        requestParams.setPage("0");
        // Coordinates are read from LocationUtil again on each request.
        requestParams.setLatitude(LocationUtil.getString(getActivity(), "latitude "));
        requestParams.setLongitude(LocationUtil.getString(getActivity(), "longitude "));
        requestParams.setFlag("0");
        requestParams.setPlatform("android");
        presenter.loadHomeHot(requestParams);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        requestParams.setTypeId(String.valueOf(typeId));
        requestParams.setListType(listType);
        requestParams.setHeaderType(headerType);
        // pageIndex is whatever the last onDataLoaded stored; before any result it is still 0, so
        // an early load-more asks for the first page again.
        requestParams.setPage(String.valueOf(pageIndex));
        requestParams.setLatitude(LocationUtil.getString(getActivity(), "latitude "));
        requestParams.setLongitude(LocationUtil.getString(getActivity(), "longitude "));
        requestParams.setFlag("0");
        requestParams.setPlatform("android");
        presenter.loadHomeHot(requestParams);
    }

    //接收activity传来的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMain(AtyType type) {
        // The event's id becomes the filter, and the grid reloads from page 0 on the main thread.
        typeId = type.getId();
        onRefresh();
    }

    //显示Message to View
    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        // Stops the spinner after a failed request; the items already shown stay.
        recyclerView.refreshComplete();
    }

}
