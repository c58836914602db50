/*
 * Shows the points mall tab, with a banner and a points header above a two-column product grid.
 * Each refresh starts two requests at once: a presenter call that loads the mall home (total
 * points, banner images, products) and a direct HTTP POST that asks whether the mall is enabled.
 * The status answer is stored in isPointMall and posted as SHOW_POINT. The event handler then
 * either shows the mall or swaps the title and list for a single zone entry. The two answers can
 * arrive in either order, which is why both onMallHomeLoaded and the event handler consult
 * isPointMall.
 */
package com.dorretro.vacation.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.AtyPoint;
import com.dorretro.vacation.activity.AtyPointChange;
import com.dorretro.vacation.adapter.MallAdapter;
import com.dorretro.vacation.bean.Coupon;
import com.dorretro.vacation.bean.IMall;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.MallContract;
import com.dorretro.vacation.dao.net.request.MallHomeRequest;
import com.dorretro.vacation.dao.net.respone.ResponeMallHome;
import com.dorretro.vacation.presenter.MallHomePresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.util.GlideImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PointMallFragment extends EventBusFragment implements MallContract.View2, XRecyclerView.LoadingListener {
    private View rootView;
    TextView titleView;
    TextView pointTextView;
    TextView showTextView;

    Banner banner;
    XRecyclerView mallRecyclerView;
    TextView pointText1;
    TextView authorView;
    private View headerView;
    private MallAdapter mallAdapter;
    private LinearLayout pointLayout;
    private LinearLayout pointHistoryLayout;

    private List<Coupon> mallItems = new ArrayList<>();

    List<BannerItem> bannerItems;
    /**
     * The presenter is built with this fragment as its view, so its results come back through
     * onMallHomeLoaded and onError.
     */
    private MallHomePresenter mallPresenter = new MallHomePresenter(this);
    private MallHomeRequest mallRequest = new MallHomeRequest();

    /** null until the status check has answered */
    Boolean isPointMall = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated without a parent and later added to the recycler as a header row,
        // so the banner and points views scroll with the grid.
        rootView = inflater.inflate(R.layout.fragment_discover, container, false);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_discover_header, null);
        banner = headerView.findViewById(R.id.banner_mall);
        banner.setIndicatorGravity(7);
        initViews();
        // Every view creation triggers a refresh, so a recreated view fetches both the status and
        // the home data again.
        onRefresh();
        return rootView;
    }

    private void initViews() {
        titleView = rootView.findViewById(R.id.tv_title);
        showTextView = rootView.findViewById(R.id.textView_show);
        titleView.setText("积分商城");
        pointTextView = headerView.findViewById(R.id.textView_point);

        pointLayout = headerView.findViewById(R.id.ll_point);
        pointText1 = headerView.findViewById(R.id.textView_pointtext1);
        authorView = headerView.findViewById(R.id.textView_author);
        pointHistoryLayout = headerView.findViewById(R.id.ll_point_history);

        mallRecyclerView = rootView.findViewById(R.id.xrecyclerview_mall);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mallRecyclerView.setLayoutManager(layoutManager);
        mallRecyclerView.addHeaderView(headerView);
        mallRecyclerView.setLoadingMoreProgressStyle(25);
        mallAdapter = new MallAdapter();
        mallRecyclerView.setAdapter(mallAdapter);
        mallRecyclerView.setLoadingListener(this);

        pointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AtyPoint.start(getActivity());
            }
        });

        pointHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AtyPointChange.start(getActivity());
            }
        });

        bannerItems = new ArrayList<>();
    }

    /**
     * Appends 20 coupons carrying the same code to mallItems. Nothing clears the list here, so a
     * second call would leave 40.
     */
    private void addPlaceholderItems() {

        for (int i = 0; i < 20; i++) {
            Coupon coupon = new Coupon();
            coupon.setCode("无线蓝牙耳机");
            mallItems.add(coupon);
        }
    }

    @Override
    public void onMallHomeLoaded(List<IMall> items, ResponeMallHome data) {
        // Appending an empty string turns the number into text, because setText with an int would
        // be read as a resource id.
        pointTextView.setText(data.getTotalIntegral() + "");
        List<String> images = new ArrayList<>();
        // Banner URLs keep the order of the ads, and an empty ads list gives the banner no images.
        for (int i = 0; i < data.getAds().size(); i++) {
            images.add(data.getAds().get(i).getImgUrl());
        }
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
        // A disabled mall keeps its zone entry, also when this answer comes after the status.
        if (!Boolean.FALSE.equals(isPointMall)) {
            mallAdapter.replaceItems(items);
        }
        // The whole home arrives in one answer, so load-more is switched off and the
        // pull-to-refresh spinner is stopped.
        mallRecyclerView.setNoMore(true);
        mallRecyclerView.refreshComplete();
    }

    @Override
    public void onRefresh() {    //刷新：检查商城状态并加载商城首页
        // The status check is started first but runs asynchronously, so its answer may land before
        // or after the mall home.
        checkMallStatus();
        System.out.println("刷新商城");
        // The token is read on every refresh, so a refresh triggered by LOGIN_SUCCESS sends the
        // new session's token.
        mallRequest.setAccessToken(UserSession.getUser().getAccessToken());
        mallPresenter.loadMallHome(mallRequest);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);

        // Only LOGIN_SUCCESS and SHOW_POINT are acted on, and any other event is ignored.
        switch (event) {
            case LOGIN_SUCCESS:
                onRefresh();
                break;
            case SHOW_POINT:

                // Reads isPointMall, which the callback sets before posting SHOW_POINT.
                if (isPointMall) {
                    titleView.setText("积分商城");
                    banner.setVisibility(View.VISIBLE);
                    mallRecyclerView.setVisibility(View.VISIBLE);
                    showTextView.setVisibility(View.GONE);
                } else {
                    // In the disabled case the title and both header labels change, and the grid
                    // is replaced by one entry whose id and prices are zero. The banner's
                    // visibility is left as it was.
                    titleView.setText("玩转专区");
                    pointText1.setText("专区");
                    authorView.setText("专区");
                    List<IMall> strList = new ArrayList<>();
                    strList.add(new IMall() {
                        @Override
                        public int productId() {
                            return 0;
                        }

                        @Override
                        public String productName() {
                            return "生活资讯";
                        }

                        @Override
                        public String productimage() {
                            return "";
                        }

                        @Override
                        public int productoriginalprice() {
                            return 0;
                        }

                        @Override
                        public int productintegral() {
                            return 0;
                        }
                    });
                    mallAdapter.replaceItems(strList);
                }

                break;
        }
    }

    private void checkMallStatus() {
        // A new client is built for every check, and the POST carries an empty form body.
        OkHttpClient client = new OkHttpClient();
        FormBody  build = new FormBody.Builder()
                .build();
        Request request = new Request.Builder().url("https://server.example/api/web/index.php/mall/mallstatus").post(build).build();
        // OkHttp runs this callback on a background thread, so isPointMall is written off the main
        // thread. The SHOW_POINT handler itself runs on the main thread because of its EventBus
        // thread mode.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                System.out.println("resultresultresult===" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    final String data = obj.getString("data");
                    // Only the string "1" in data enables the mall, and any other value disables
                    // it.
                    if (data.equals("1")) {
                        isPointMall = true;
                        EventBus.getDefault().post(BaseEvent.SHOW_POINT);
                    } else {
                        isPointMall = false;
                        EventBus.getDefault().post(BaseEvent.SHOW_POINT);
                    }
                    System.out.println("data===" + data);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e1) {

            }
        });   //把请求发送到任务队列中
    }

    /**
     * Holds a title and an image URL, and toString returns only the URL.
     */
    public static class BannerItem {

        public String title;
        public String imageUrl;

        @Override
        public String toString() {
            return imageUrl;
        }

    }

}
