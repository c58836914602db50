/*
 * Shows a paged list of attention entries for the signed-in user, with two tabs that switch
 * between list type 1 and list type 2. onRefresh asks AttentionListPresenter for the first page,
 * using "0" as the last id. onLoadMore asks for the page after the cursor that onListLoaded saved
 * from the previous PageInfo. Follow taps from the adapter go to HistoryPresenter.toggleAttention,
 * and onActionResult then reloads the list and shows a message chosen by the returned attention
 * code. Both presenters are created when the fields are initialised and are detached in onDestroy.
 */
package com.dorretro.vacation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.AttentionAdapter;
import com.dorretro.vacation.bean.IAttention;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.contract.AttentionActionContract;
import com.dorretro.vacation.contract.AttentionContract;
import com.dorretro.vacation.dao.net.request.AttentionActionRequest;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.AttentionResponse;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.presenter.AttentionListPresenter;
import com.dorretro.vacation.presenter.HistoryPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class AttentionInfoActivity extends EventBusActivity implements AttentionActionContract.View2, AttentionContract.View2, AttentionAdapter.OnAttentionListener, XRecyclerView.LoadingListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView_message)
    TextView textViewMessage;
    @BindView(R.id.xrecyclerview_paylist)
    XRecyclerView xrecyclerviewPaylist;
    /**
     * Handles follow toggles. Its result comes back through onActionResult, while the presenter
     * below loads the list through onListLoaded.
     */
    private HistoryPresenter listPresenter = new HistoryPresenter(this);
    private AttentionListPresenter presenter = new AttentionListPresenter(this);
    /**
     * A single request object is reused and rewritten on every refresh and load-more, so each call
     * must set all three fields before loading.
     */
    private AttentionListRequest listRequest = new AttentionListRequest();
    private AttentionActionRequest actionRequest = new AttentionActionRequest();
    private AttentionAdapter adapter;
    /**
     * 1 selects the friend tab and 2 the fans tab; the value is sent as a string in the list
     * request.
     */
    private int listType = 1;
    /**
     * Read once when the activity is constructed, so refresh and load-more send this cached user's
     * token.
     */
    User user = UserSession.getUser();
    /**
     * Paging cursor taken from pageInfo.nextPage(). It keeps its old value when no next page
     * exists.
     */
    private int lastId=0;
    @BindView(R.id.tv_title_friend)
    TextView tvTitleFriend;
    @BindView(R.id.tv_title_fans)
    TextView tvTitleFans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_list);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because initViews uses the bound views and starts the first
        // load.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from both presenters after the superclass has torn down, then drops
        // the references.
        listPresenter.detachView(this);
        listPresenter = null;
        presenter.detachView(this);
        presenter=null;
    }


    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("好友");
        xrecyclerviewPaylist.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerviewPaylist.setLoadingMoreProgressStyle(25);
        adapter = new AttentionAdapter(this,this);
        xrecyclerviewPaylist.setAdapter(adapter);
        xrecyclerviewPaylist.setLoadingListener(this);
        // Loads the first page of list type 1, which matches the friend tab being marked selected
        // just below.
        onRefresh();
        tvTitleFriend.setTextColor(getResources().getColor(R.color.gray));
        tvTitleFriend.setSelected(true);
        tvTitleFans.setSelected(false);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onListLoaded(List<IAttention> list, PageInfo pageInfo) {
        // A total page count of 0 means there are no entries. Page 0 replaces the adapter contents
        // and later pages are appended. For example, a refresh that returns page 0 calls
        // replaceItems, and a load-more that returns page 1 calls addItems followed by a notify.
        if (pageInfo.getTotalPage()!=0){
            textViewMessage.setVisibility(View.GONE);
            if (pageInfo.getPage() == 0) {
                adapter.replaceItems(list);
            } else {
                adapter.addItems(list);
                adapter.notifyDataSetChanged();
            }
        }else {
            textViewMessage.setVisibility(View.VISIBLE);
            // Clears the incoming list so that replaceItems empties the adapter.
            list.clear();
            adapter.replaceItems(list);
        }
        // When there is a next page, its cursor is stored for onLoadMore; otherwise the recycler
        // view is told there is nothing more to load.
        if (pageInfo.hasNext()) {
            lastId =pageInfo.nextPage();
        }else {
            xrecyclerviewPaylist.setNoMore(true);
        }
        // Ends the refresh indicator whether or not any items arrived.
        xrecyclerviewPaylist.refreshComplete();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message,AttentionInfoActivity.this);
    }

    @Override
    public void onRefresh() {
        // "0" asks for the list from the start. The stored lastId is left alone here and is
        // overwritten by the next onListLoaded that has a further page.
        listRequest.setAccessToken(user.getAccessToken());
        listRequest.setListType(String.valueOf(listType));
        listRequest.setLastId("0");
        presenter.loadAttentionList(listRequest);
    }

    @Override
    public void onLoadMore() {
        listRequest.setAccessToken(user.getAccessToken());
        // Continues from the cursor saved by the last onListLoaded.
        listRequest.setLastId(String.valueOf(lastId));
        listRequest.setListType(String.valueOf(listType));
        presenter.loadAttentionList(listRequest);
    }

    @OnClick({R.id.tv_title_friend, R.id.tv_title_fans})
    public void onViewClicked(View view) {
        // Sets the list type for the tapped tab, gives that tab gray text and the selected state,
        // turns the other tab white, and reloads from the first page.
        switch (view.getId()) {
            case R.id.tv_title_fans:
                listType = 2;
                tvTitleFans.setTextColor(getResources().getColor(R.color.gray));
                tvTitleFriend.setTextColor(getResources().getColor(R.color.white));
                tvTitleFriend.setSelected(false);
                tvTitleFans.setSelected(true);
                onRefresh();
                break;
            case R.id.tv_title_friend:
                listType = 1;
                tvTitleFriend.setTextColor(getResources().getColor(R.color.gray));
                tvTitleFans.setTextColor(getResources().getColor(R.color.white));
                tvTitleFriend.setSelected(true);
                tvTitleFans.setSelected(false);
                onRefresh();
                break;
        }
    }

    @Override
    public void onFollow(int userId, int type) {
        actionRequest.setAccessToken(UserSession.getUser().getAccessToken());
        actionRequest.setUserId(userId);
        listPresenter.toggleAttention(actionRequest);
    }

    @Override
    public void onActionResult(AttentionResponse response) {
        // Reloads the list first so it reflects the new follow state. Code 1 shows the
        // unfollow-success message, 2 the follow-success message, and any other value the
        // mutual-follow message.
        onRefresh();
        int attention = response.getAttention();
        if(attention==1){
            ToastUtil.show("取消关注成功");
        }
        else if (attention==2){
            ToastUtil.show("关注成功");
        }
        else {
            ToastUtil.show("相互关注");
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }
}
