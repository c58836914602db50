/*
 * Shows the likes received, page by page, in a pull-to-refresh list. initView requests page 0,
 * sets up the list and then calls onRefresh, which requests page 0 again. onLikesLoaded replaces
 * the items for page 0 and appends them for any later page. When there are zero total pages, it
 * empties the list and shows the message view. page holds the next page for onLoadMore, and
 * setNoMore is called when the response reports no next page.
 */
package com.dorretro.vacation.activity;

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
import com.dorretro.vacation.adapter.LikeAdapter;
import com.dorretro.vacation.bean.ILike;
import com.dorretro.vacation.bean.LoginForm;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.contract.LikeContract;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.presenter.LikeListPresenter;
import com.dorretro.vacation.session.UserSession;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LikeActivity extends EventBusActivity implements LikeContract.View2,
        XRecyclerView.LoadingListener {

    private LikeAdapter adapter;
    /**
     * Never filled here. The adapter keeps its own items.
     */
    private List<LoginForm> likes;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xrecyclerview_paylist)
    XRecyclerView xrecyclerviewPaylist;
    @BindView(R.id.textView_message)
    TextView textViewMessage;

    private LikeListPresenter presenter = new LikeListPresenter(this);
    private AttentionListRequest request = new AttentionListRequest();
    User user = UserSession.getUser();
    /**
     * Index of the next page onLoadMore requests. It starts at 0 and is set from
     * pageInfo.nextPage().
     */
    private int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        presenter = null;
    }

    private void initView() {
        request.setAccessToken(user.getAccessToken());
        request.setPage(String.valueOf(page));
        // This request and the one from onRefresh at the end of initView both ask for page 0.
        presenter.loadLikes(request);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("赞");
        likes = new ArrayList<>();
        xrecyclerviewPaylist.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerviewPaylist.setLoadingMoreProgressStyle(25);
        adapter = new LikeAdapter();
        xrecyclerviewPaylist.setAdapter(adapter);
        xrecyclerviewPaylist.setLoadingListener(this);
        onRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void showError(String err) {
    }

    @Override
    public void onLikesLoaded(List<ILike> likes, PageInfo pageInfo) {
        if (pageInfo.getTotalPage() != 0) {
            textViewMessage.setVisibility(View.GONE);
            // Page 0 replaces the items, which a refresh needs. Later pages are added to the end.
            if (pageInfo.getPage() == 0) {
                adapter.replaceItems(likes);
            } else {
                adapter.addItems(likes);
                adapter.notifyDataSetChanged();
            }
        } else {
            // This is the parameter list, not the field, so the adapter receives an empty list.
            likes.clear();
            adapter.replaceItems(likes);
            textViewMessage.setVisibility(View.VISIBLE);
        }

        if (pageInfo.hasNext()) {
            // For example, after page 0 of 3, page becomes whatever nextPage returns, and the next
            // scroll-to-end requests it.
            page = pageInfo.nextPage();
        } else {
            xrecyclerviewPaylist.setNoMore(true);
        }
        // Runs on every outcome, so the refresh indicator always stops.
        xrecyclerviewPaylist.refreshComplete();
    }

    @Override
    public void onRefresh() {
        request.setAccessToken(user.getAccessToken());
        // Always asks for page 0, and page is then set from the response.
        request.setPage("0");
        presenter.loadLikes(request);

    }

    @Override
    public void onLoadMore() {
        request.setAccessToken(user.getAccessToken());
        // Sends the page recorded by the last response.
        request.setPage(String.valueOf(page));
        presenter.loadLikes(request);
    }
}
