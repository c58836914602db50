/*
 * Lists nearby results one per row, paged through HomeHotPresenter with list type "1" and no
 * banner. Its requests carry only type, list type, header type and page. A CountItem event, like
 * the one HomeTabFragment's category popup posts, sets the type filter and reloads page 0.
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

public class NearbyListFragment extends EventBusFragment implements HomeHotListContract.View2, XRecyclerView.LoadingListener {
    XRecyclerView recyclerView;
    private RecommendAdapter adapter;
    private View rootView;
    private final String headerType="1";
    private final String listType="1";
    /**
     * Shared by refresh and load-more; location, flag and platform are never set on it here.
     */
    ActivitySearchRequest requestParams = new ActivitySearchRequest();
    private HomeHotPresenter presenter = new HomeHotPresenter(this);
    /**
     * Next page for onLoadMore, changed only when a result reports another page.
     */
    private int pageIndex = 0;
    private int typeId = 0;
    public static NearbyListFragment getInstance() {
        return new NearbyListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_near, container, false);
        recyclerView = rootView.findViewById(R.id.xrecyclerview_home_near);

        initViews();
        // Page 0 is requested once the adapter is in place.
        onRefresh();
        return rootView;
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingMoreProgressStyle(25);
        adapter = new RecommendAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onDataLoaded(List<IHomeHot> data, PageInfo pageInfo) {
        // Page 0 or an empty result replaces the list; a later page appends. E.g. for page 1 of 4
        // the rows are appended and pageIndex becomes nextPage().
        if (pageInfo.getTotalPage() != 0) {
            if (pageInfo.getPage() == 0) {
                adapter.replaceItems(data);
            } else {
                adapter.addItems(data);
                adapter.notifyDataSetChanged();
            }
        } else{
            adapter.replaceItems(data);
        }

        if(pageInfo.hasNext()) {
            pageIndex=pageInfo.nextPage();
        } else {
            // onLoadMore keeps no flag of its own, so marking the footer finished is the only
            // record of the last page.
            recyclerView.setNoMore(true);
        }
        recyclerView.refreshComplete();
    }

    //刷新
    @Override
    public void onRefresh() {
        requestParams.setTypeId(String.valueOf(typeId));
        requestParams.setListType(listType);
        requestParams.setHeaderType(headerType);
        // A refresh always asks for page 0, so its result replaces the list.
        requestParams.setPage("0");
        presenter.loadHomeHot(requestParams);
    }

    //加载更多
    @Override
    public void onLoadMore() {
            requestParams.setTypeId(String.valueOf(typeId));
            requestParams.setListType(listType);
            requestParams.setHeaderType(headerType);
            requestParams.setPage(String.valueOf(pageIndex));
        presenter.loadHomeHot(requestParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //接收activity传来的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveMains(CountItem countItem){
        // HomeTabFragment stores the type id in count, and that id becomes typeId for a fresh
        // page-0 load.
        typeId=countItem.getCount();
        onRefresh();
    }

    //显示Message to View
    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        // Stops the spinner after a failure so the list can be pulled again.
        recyclerView.refreshComplete();
    }

}
