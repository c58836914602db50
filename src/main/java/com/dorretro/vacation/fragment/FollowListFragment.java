/*
 * Shows a single-column, pull-to-refresh and load-more list of items fetched through
 * HomeHotPresenter, always with sort type "1" and category type "1". onCreateView builds the list
 * and asks for the first page at once. After that XRecyclerView calls onRefresh and onLoadMore,
 * and the presenter answers through onDataLoaded or onError. The cursor for the next page is kept
 * in lastId between a page and the following load-more. A CountItem event from EventBus changes
 * the activity type id and reloads from the first page.
 */
package com.dorretro.vacation.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.RecommendAdapter;
import com.dorretro.vacation.bean.CountItem;
import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.contract.HomeHotListContract;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.presenter.HomeHotPresenter;
import com.dorretro.vacation.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment representing a list of items.
 */
public class FollowListFragment extends EventBusFragment implements HomeHotListContract.View2, XRecyclerView.LoadingListener {
    XRecyclerView recyclerView;
    private View rootView;
    private RecommendAdapter adapter;
    private final String categoryType = "1";
    private final String sortType = "1";
    /**
     * One request object is reused for every call; onRefresh and onLoadMore rewrite all four of
     * its fields each time, so nothing from an earlier call is left over.
     */
    ActivitySearchRequest request = new ActivitySearchRequest();
    private HomeHotPresenter presenter = new HomeHotPresenter(this);
    /**
     * Cursor for the next page, taken from PageInfo.nextPage(); onRefresh does not reset it but
     * sends "0" itself.
     */
    private int lastId = 0;
    private int atyId = 0;
    public static FollowListFragment getInstance() {
        return new FollowListFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_guanzhu, container, false);
        recyclerView = rootView.findViewById(R.id.xrecyclerview_home_guanzhu);

        initRecycler();
        onRefresh();
        return rootView;

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingMoreProgressStyle(25);
        adapter = new RecommendAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDataLoaded(List<IHomeHot> newList, PageInfo pageInfo) {
        // A non-empty result at page 0 replaces the list and a later page is appended. When
        // totalPage is 0 the list is replaced as well, so an empty answer clears it.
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

        // With more pages, for example nextPage() returning 2, lastId becomes 2 and the next
        // onLoadMore sends lastId "2"; otherwise load-more is switched off.
        if (pageInfo.hasNext()) {
            lastId = pageInfo.nextPage();
        } else {
            recyclerView.setNoMore(true);
        }
        // Stops the pull-to-refresh indicator once the answer is handled; onError does the same.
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
        request.setAtyId(String.valueOf(atyId));
        request.setSortType(sortType);
        request.setCategoryType(categoryType);
        request.setLastId("0");
        presenter.loadHomeHot(request);
    }

    //加载下一页
    @Override
    public void onLoadMore() {
        request.setAtyId(String.valueOf(atyId));
        request.setSortType(sortType);
        request.setCategoryType(categoryType);
        request.setLastId(lastId+"");
        presenter.loadHomeHot(request);
    }


    //接收分类参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMains(CountItem event) {
        atyId = event.getCount();
        onRefresh();
    }
}
