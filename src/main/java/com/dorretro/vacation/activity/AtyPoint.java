/*
 * Shows the signed-in user's point records as a paged list. start opens the screen only when a
 * session is logged in; otherwise it shows a prompt and opens the login screen. Each load sends
 * the session token and a page string to PointListPresenter. onPointsLoaded replaces or appends
 * adapter items and keeps the next page number for onLoadMore. onError shows the message and stops
 * the list's loading indicator.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.PointAdapter;
import com.dorretro.vacation.bean.IPoint;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.contract.PointContract;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.presenter.PointListPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class AtyPoint extends EventBusActivity implements PointContract.View2, XRecyclerView.LoadingListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_point)
    XRecyclerView recyclerviewPoint;
    @BindView(R.id.textView_message)
    TextView textViewMessage;

    private PointListPresenter pointPresenter = new PointListPresenter(this);
    private AttentionListRequest pointRequest = new AttentionListRequest();
    private PointAdapter pointAdapter ;
    /**
     * Taken from the session when the activity object is created; its token is copied into
     * pointRequest before every load.
     */
    User userInfo = UserSession.getUser();
    /**
     * Next page to request on load-more, updated only by responses that report a further page.
     */
    private int pageNum = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pointPresenter.detachView(this);
        pointPresenter = null;
    }

    /** 启动当前Activity */
    public static void start (Context context) {
        // Logged-out users get a prompt and the login screen, with null as its second argument,
        // instead of this screen.
        if (UserSession.isLoggedIn()) {
            IntentUtils.startActivity(context, AtyPoint.class);
        } else {
            ToastUtil.show("请先登录！");
            AtyLogin.start(context, null);
        }
    }

    /**初始化View*/
    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("积分记录");
        onRefresh();
        /** 设置RecyclerView */
        recyclerviewPoint.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewPoint.setLoadingMoreProgressStyle(25);
        pointAdapter = new PointAdapter();
        recyclerviewPoint.setAdapter(pointAdapter);
        recyclerviewPoint.setLoadingListener(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        // Stopping the indicator here keeps a failed refresh or load-more from leaving the spinner
        // running.
        recyclerviewPoint.refreshComplete();
    }

    /**
     * An empty page shows the message view and leaves the adapter items as they are. Otherwise
     * page 0 replaces the items and later pages are appended, with nothing changed when
     * getTotalPage() is 0. If more pages exist, pageNum takes nextPage(); otherwise load-more is
     * switched off. refreshComplete runs on both paths.
     */
    @Override
    public void onPointsLoaded(List<IPoint> pointList, PageInfo pageInfo) {
        /** 设置listView text为空时的样式 */
       if (pointList.size()==0){
           textViewMessage.setVisibility(View.VISIBLE);
       }else {
            if (pageInfo.getTotalPage() != 0) {
                if (pageInfo.getPage() == 0) {
                    pointAdapter.replaceItems(pointList);
                } else {
                    pointAdapter.addItems(pointList);
                    pointAdapter.notifyDataSetChanged();
                }
            }

            if (pageInfo.hasNext()) {
                pageNum = pageInfo.nextPage();
            } else {
                recyclerviewPoint.setNoMore(true);
            }
        }
        recyclerviewPoint.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // The token is set on every call because pointRequest is shared between refresh and
        // load-more.
        pointRequest.setToken(userInfo.getAccessToken());
        pointRequest.setPage(String.valueOf("0"));
        pointPresenter.loadPointList(pointRequest);
    }

    @Override
    public void onLoadMore() {
        pointRequest.setToken(userInfo.getAccessToken());
        // Sends the page saved by the last onPointsLoaded, for example "2" if nextPage() returned
        // 2.
        pointRequest.setPage(String.valueOf(pageNum));
        pointPresenter.loadPointList(pointRequest);
    }
}
