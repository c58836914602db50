/*
 * Shows the official recommended list under a banner header, with a popup to filter it by activity
 * type. Requests go through HomeRecommendPresenter using the shared requestParams. Each onSuccess
 * refills the banner from the ads, rebuilds the popup's types behind a leading "全部" entry, and
 * replaces or appends rows by page. The noMore flag from each result gates load-more. A
 * BDLOCATION_SUCCESS event or a type choice starts a fresh page-0 load.
 */
package com.dorretro.vacation.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.AtyTypeSpinnerAdapter;
import com.dorretro.vacation.adapter.RecommendAdapter;
import com.dorretro.vacation.bean.AtyType;
import com.dorretro.vacation.bean.IHomeHot;
import com.dorretro.vacation.bean.Note;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.HomeHotTuijianContract;
import com.dorretro.vacation.contract.HomeContract;
import com.dorretro.vacation.dao.net.request.ActivitySearchRequest;
import com.dorretro.vacation.dao.net.respone.HomeResponse;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.dao.net.respone.ResponeTuijian;
import com.dorretro.vacation.presenter.HomeRecommendPresenter;
import com.dorretro.vacation.presenter.SettingsPresenter;
import com.dorretro.vacation.util.GlideImageLoader;
import com.dorretro.vacation.util.LocationUtil;
import com.dorretro.vacation.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends EventBusFragment implements HomeHotTuijianContract.View2, HomeContract.View2, XRecyclerView.LoadingListener {
    XRecyclerView recyclerView;
    TextView titleView;
    private View headerView;
    private View rootView;
    private Banner banner;
    private RecommendAdapter adapter;
    /**
     * Header type "2" and list type "1" are sent with every request here.
     */
    private final String headerType = "2";
    private final String listType = "1";
    /**
     * Reused by refresh and load-more; both set the same fields, so it holds the latest request.
     */
    ActivitySearchRequest requestParams = new ActivitySearchRequest();
    private LinearLayout emptyView;
    private SettingsPresenter presenter = new SettingsPresenter(this);
    /**
     * Sends loadRecommend requests; results return through onSuccess or onFailure.
     */
    private HomeRecommendPresenter recommendPresenter = new HomeRecommendPresenter(this);
    /**
     * Page to ask for on the next load-more; set only from pageInfo.nextPage() in onSuccess.
     */
    private int pageIndex = 0;
    /**
     * Type filter for requests; 0 at start and after picking "全部".
     */
    private int typeId = 0;
    private List<Note> recommendList = new ArrayList<>();
    /**
     * Set once the server reports no next page; while true, onLoadMore() skips the request and only marks
     * the list as finished.
     */
    private boolean noMore = false;
    private LinearLayout moreLayout;
    private PopupWindow popupWindow;
    private ListView typeListView;
    /**
     * Rows of the type popup, shared with typeAdapter; onSuccess and showTypeData clear and refill
     * it in place, so the adapter keeps seeing the same list.
     */
    private List<AtyType> types;
    private AtyTypeSpinnerAdapter typeAdapter;

    public static RecommendFragment getInstance() {
        return new RecommendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tui, container, false);
        recyclerView = rootView.findViewById(R.id.xrecyclerview_homt_hot);

        // initViews must run first: it creates types and typeAdapter, which initPopWindow binds,
        // and the load comes last so onSuccess finds the banner, adapter and types ready.
        initViews();
        initPopWindow();
        onRefresh();
        return rootView;
    }

    private void initViews() {
        titleView = rootView.findViewById(R.id.tv_title);
        titleView.setText("官方推荐");
        moreLayout = rootView.findViewById(R.id.llmore);
        // Added as the list header without a parent; the empty-state view and the banner both live
        // inside it.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hot_header, null);
        emptyView = headerView.findViewById(R.id.head_emty);
        banner = headerView.findViewById(R.id.banner);
        banner.setIndicatorGravity(7);
        recyclerView.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingMoreProgressStyle(25);
        adapter = new RecommendAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read only on click, so it doesn't matter that initPopWindow creates the popup
                // after this listener is set.
                popupWindow.showAsDropDown(moreLayout, 0, 2);
            }
        });
        // Starts empty, so the popup shows no rows until a result fills it.
        types = new ArrayList<>();
        typeAdapter = new AtyTypeSpinnerAdapter(getActivity(), types);
    }

    //类型弹窗
    private void initPopWindow() {
        View contentView = View.inflate(getActivity(), R.layout.popwin_supplier_list, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // With outside touch enabled and a background drawable set, a touch outside dismisses the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        typeListView = contentView.findViewById(R.id.popwin_supplier_list_lv);

        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupWindow.dismiss();
                // Position i maps straight onto types, so index 0 is the "全部" entry with id 0
                // whenever onSuccess filled the list.
                typeId = types.get(i).getId();
                onRefresh();
                Toast.makeText(getActivity(), types.get(i).getName(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);
        switch (event) {
            // A location fix triggers a page-0 reload that reads the coordinates from LocationUtil
            // again.
            case BDLOCATION_SUCCESS:
                onRefresh();
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        requestParams.setTypeId(String.valueOf(typeId));
        requestParams.setListType(listType);
        requestParams.setHeaderType(headerType);
        // A refresh always requests page 0, so onSuccess replaces the list rather than appending
        // to it.
        requestParams.setPage("0");
        requestParams.setLatitude(LocationUtil.getString(getActivity(), "latitude "));
        requestParams.setLongitude(LocationUtil.getString(getActivity(), "longitude "));
        requestParams.setFlag("0");
        requestParams.setPlatform("android");
        recommendPresenter.loadRecommend(requestParams);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // noMore is cleared only by a later result that has a next page, e.g. after a refresh.
        // Until then, load-more sends nothing and just marks the footer finished.
        if (!noMore) {
            requestParams.setTypeId(String.valueOf(typeId));
            requestParams.setListType(listType);
            requestParams.setHeaderType(headerType);
            requestParams.setPage(String.valueOf(pageIndex));
            requestParams.setLatitude(LocationUtil.getString(getActivity(), "latitude "));
            requestParams.setLongitude(LocationUtil.getString(getActivity(), "longitude "));
            requestParams.setFlag("0");
            requestParams.setPlatform("android");
            recommendPresenter.loadRecommend(requestParams);
        } else {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSuccess(List<IHomeHot> data, PageInfo pageInfo, ResponeTuijian response) {
        // Rebuilt on every result, so the type rows follow the latest response instead of growing.
        types.clear();
        AtyType atyType;
        List<String> list = new ArrayList<>();
        int i = 0;
        // One banner image URL per ad, in response order.
        while (i < response.getAds().size()) {
            list.add(response.getAds().get(i).getImgUrl());
            i++;
        }

        // The fixed "全部" entry with id 0 goes first.
        atyType = new AtyType();
        atyType.setId(0);
        atyType.setName("全部");
        types.add(atyType);

        // Server types follow, so popup row j+1 is server type j. E.g. with two server types the
        // popup has three rows, and row 2 is the second server type.
        for (int j = 0; j < response.getActivityTypes().size(); j++) {
            atyType = new AtyType();

            atyType.setId(response.getActivityTypes().get(j).getId2());
            atyType.setName(response.getActivityTypes().get(j).getName());
            types.add(atyType);
        }
        typeAdapter.notifyDataSetChanged();
        // The banner restarts with the new images on every result, on page 0 or later.
        banner.setImages(list).setImageLoader(new GlideImageLoader()).start();

        // totalPage 0 means nothing matched: the empty-state view shows and the rows are replaced
        // with data. Otherwise page 0 replaces, a later page appends, and the empty view hides.
        if (pageInfo.getTotalPage() != 0) {
            if (pageInfo.getPage() == 0) {
                adapter.replaceItems(data);
            } else {
                adapter.addItems(data);
                adapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            adapter.replaceItems(data);
        }

        // E.g. page 0 of 3 has a next page, so pageIndex becomes nextPage() and load-more stays
        // open. On the last page the footer is finished and noMore blocks further requests.
        if (pageInfo.hasNext()) {
            pageIndex = pageInfo.nextPage();
            noMore = false;
        } else {
            recyclerView.setNoMore(true);
            noMore = true;
        }
        // Stops whichever spinner started this load.
        recyclerView.refreshComplete();
    }

    /**
     * Through HomeContract.View2, this rebuilds types from a HomeResponse, keyed by getId instead
     * of the getId2 read in onSuccess.
     */
    @Override
    public void showTypeData(HomeResponse response) {
        // Fills types with the server's types only, without the "全部" entry that onSuccess adds.
        types.clear();
        AtyType atyType;
        for (int i = 0; i < response.getActivityTypes().size(); i++) {
            atyType = new AtyType();
            atyType.setId(response.getActivityTypes().get(i).getId());
            atyType.setName(response.getActivityTypes().get(i).getName());
            types.add(atyType);
        }
        typeAdapter.notifyDataSetChanged();
    }

    //显示Message to View
    @Override
    public void onFailure(String message) {
        ToastUtil.show(message);
        // After a failure the spinner stops; rows, pageIndex and noMore stay as they were.
        recyclerView.refreshComplete();
    }

    //显示error to View
    @Override
    public void showError(String error) {

    }

}
