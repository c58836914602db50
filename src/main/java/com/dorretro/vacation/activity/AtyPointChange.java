/*
 * Shows the signed-in user's point-change records as a paged list, following the same flow as the
 * point-record screen. start checks the login state first and sends logged-out users to the login
 * screen with a prompt. Refresh and load-more both fill one shared request with the session token
 * and a page string and pass it to PointChangePresenter. onPointChangesLoaded then replaces or
 * appends adapter items and records the next page for the following load-more.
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
import com.dorretro.vacation.adapter.PointChangeAdapter;
import com.dorretro.vacation.bean.IPointChange;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.contract.PointChangeContract;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.presenter.PointChangePresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class AtyPointChange extends EventBusActivity implements PointChangeContract.View2, XRecyclerView.LoadingListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView_message)
    TextView textViewMessage;
    /**
     * The id is spelled xrecyclerview_poointchange and must match the layout as written.
     */
    @BindView(R.id.xrecyclerview_poointchange)
    XRecyclerView xrecyclerviewPointchange;

    private PointChangePresenter pointChangePresenter = new PointChangePresenter(this);
    /**
     * Shared by refresh and load-more; each call overwrites its token and page before sending.
     */
    private AttentionListRequest pointRequest = new AttentionListRequest();
    PointChangeAdapter pointChangeAdapter;
    User userInfo = UserSession.getUser();
    /**
     * Holds the page number returned by the last response that had a next page; onLoadMore sends
     * it as a string.
     */
    private int pageNum = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_change);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pointChangePresenter.detachView(this);
        pointChangePresenter = null;
    }

    /** 启动当前Activity */
    public static void start (Context context) {
        // Only a logged-in session reaches this screen; otherwise a prompt is shown and login
        // opens instead.
        if (UserSession.isLoggedIn()) {
            IntentUtils.startActivity(context, AtyPointChange.class);
        } else {
            ToastUtil.show("请先登录！");
            AtyLogin.start(context, null);
        }
    }

    /**初始化View*/
    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("兑换记录");
        onRefresh();
        /** 设置RecyclerView */
        xrecyclerviewPointchange.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerviewPointchange.setLoadingMoreProgressStyle(25);
        pointChangeAdapter = new PointChangeAdapter();
        xrecyclerviewPointchange.setAdapter(pointChangeAdapter);
        xrecyclerviewPointchange.setLoadingListener(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * An empty list only shows the message view, and existing items stay in the adapter. For a
     * non-empty list, page 0 replaces the items and any later page is appended; a getTotalPage()
     * of 0 skips both. A page with a successor sets pageNum from nextPage(), for example 3 if that
     * is what it returns; the last page turns off load-more.
     */
    @Override
    public void onPointChangesLoaded(List<IPointChange> pointChangeList, PageInfo pageInfo) {
        /** 设置listView text为空时的样式 */
        if (pointChangeList.size()==0){
            textViewMessage.setVisibility(View.VISIBLE);
        }else {
            if (pageInfo.getTotalPage() != 0) {
                if (pageInfo.getPage() == 0) {
                    pointChangeAdapter.replaceItems(pointChangeList);
                } else {
                    pointChangeAdapter.addItems(pointChangeList);
                    pointChangeAdapter.notifyDataSetChanged();
                }
            }

            if (pageInfo.hasNext()) {
                pageNum = pageInfo.nextPage();
            } else {
                xrecyclerviewPointchange.setNoMore(true);
            }
        }
        // Called on both paths so the refresh or load-more indicator stops once a response
        // arrives.
        xrecyclerviewPointchange.refreshComplete();
    }

    @Override
    public void showError(String msg) {
        // Errors are only toasted and do not stop the list's loading indicator.
        ToastUtil.show(msg,this);
    }

    @Override
    public void onRefresh() {
        pointRequest.setToken(userInfo.getAccessToken());
        // Page 0 makes the coming response replace the adapter contents.
        pointRequest.setPage("0");
        pointChangePresenter.loadPointChanges(pointRequest);
    }

    @Override
    public void onLoadMore() {
        pointRequest.setToken(userInfo.getAccessToken());
        // Requests the page remembered from the previous response.
        pointRequest.setPage(String.valueOf(pageNum));
        pointChangePresenter.loadPointChanges(pointRequest);
    }
}
