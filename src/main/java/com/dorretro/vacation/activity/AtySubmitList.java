/*
 * Shows the registration list for one activity. It puts the activity id and the user's token into
 * a list request and a sign request, loads pages through GroupListPresenter into a SignAdapter
 * shown in an XRecyclerView, and cancels a registration through CouponPresenter when the adapter
 * reports one. Pull-to-refresh asks for page 0, and load-more asks for the page saved from the
 * last response; each response either replaces or appends the adapter's items. After a successful
 * cancel the list reloads from page 0, and a SIGN_SUCCESS event is posted on the default EventBus.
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
import com.dorretro.vacation.adapter.SignAdapter;
import com.dorretro.vacation.bean.ActivityItem;
import com.dorretro.vacation.bean.MessageDetail;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.ActivityItemListContract;
import com.dorretro.vacation.contract.RegistrationContract2;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.request.RegistrationRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.presenter.CouponPresenter;
import com.dorretro.vacation.presenter.GroupListPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AtySubmitList extends EventBusActivity implements ActivityItemListContract.View2, RegistrationContract2.View2, SignAdapter.OnSignCancelListener, XRecyclerView.LoadingListener {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.xrecyclerview_paylist)
  XRecyclerView xrecyclerviewPaylist;
  private List<MessageDetail> items = new ArrayList<>();
  private CouponPresenter presenter = new CouponPresenter(this);
  private ActivityDetailRequest2 listRequest = new ActivityDetailRequest2();
  private RegistrationRequest signRequest = new RegistrationRequest();
  private int activityId = 0;
  private String token = "";
  private GroupListPresenter dataPresenter = new GroupListPresenter(this);
  private SignAdapter adapter;
  /**
   * Page to request on the next load-more; it is set only from a response that reports a next
   * page.
   */
  private int pageNumber = 0;
  public static final String EXTRA_ID_TYPE = "KEY_ID_TYPE";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_submit_list);
    ButterKnife.bind(this);
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both presenters were built with this activity as their view, so each is detached and its
    // reference dropped once the activity is destroyed.
    presenter.detachView(this);
    presenter = null;
    dataPresenter.detachView(this);
    dataPresenter = null;
  }

  /**
   * activityId becomes the id for both the list request and the sign request; a missing extra reads as
   * 0.
   */
  public static void start(Context context, int activityId) {
    Bundle extras = new Bundle();
    extras.putInt(EXTRA_ID_TYPE, activityId);
    IntentUtils.startActivityWithBundle(context, AtySubmitList.class, extras);
  }

  private void initView() {
    // The token is copied once here; refresh and load-more re-set it on the request from this
    // field.
    token = UserSession.getUser().getToken();
    ivBack.setVisibility(View.VISIBLE);
    tvTitle.setText("报名名单");
    activityId = getIntent().getIntExtra(EXTRA_ID_TYPE, 0);
    listRequest.setId(activityId);
    signRequest.setId(activityId);
    listRequest.setToken(token);
    signRequest.setToken(token);
    xrecyclerviewPaylist.setLayoutManager(new LinearLayoutManager(this));
    xrecyclerviewPaylist.setLoadingMoreProgressStyle(25);
    adapter = new SignAdapter(this);
    xrecyclerviewPaylist.setAdapter(adapter);
    xrecyclerviewPaylist.setLoadingListener(this);
    // Loads the first page right away, without waiting for the user to pull.
    onRefresh();
  }

  private void addTestData() {
    for (int i = 0; i < 15; i++) {
      MessageDetail m = new MessageDetail();
      m.setName("小明" + i);
      if(i%2==1){
        m.setContact("联系方式：123456789" );
      }else {
        m.setContact("联系方式：19900000000~" );
      }
      items.add(m);
    }
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void onLoadFailed(String url) {

  }

  @Override
  public void onSignSuccess(String url) {
    ToastUtil.show(url);
    items.clear();
    // Reloads from page 0 so the cancelled entry disappears from the list.
    onRefresh();
    EventBus.getDefault().post(BaseEvent.SIGN_SUCCESS);
  }

  @Override
  public void onSignFailed(String error) {
    ToastUtil.show(error);
  }

  @Override
  public void onListLoaded(List<ActivityItem> hotbeans, PageInfo pageInfo) {
    // Zero total pages means nothing to show: the received list is emptied and passed in, which
    // leaves the adapter with no rows.
    if (pageInfo.getTotalPage() != 0) {
      // Page 0 (the refresh case) replaces the rows; any later page is appended to them.
      if (pageInfo.getPage() == 0) {
        adapter.replaceItems(hotbeans);
      } else {
        adapter.addItems(hotbeans);
        adapter.notifyDataSetChanged();
      }
    } else {
      hotbeans.clear();
      adapter.replaceItems(hotbeans);
    }

    // With a next page, its number is saved for onLoadMore; otherwise the view is told that no
    // more pages exist.
    if (pageInfo.hasNext()) {
      pageNumber = pageInfo.nextPage();
    } else {
      xrecyclerviewPaylist.setNoMore(true);
    }
    // Runs in every case to end the refresh or load-more indicator.
    xrecyclerviewPaylist.refreshComplete();
  }

  @Override
  public void onRefresh() {
    listRequest.setToken(token);
    // The page is sent as a string; "0" restarts from the first page.
    listRequest.setPage("0");
    dataPresenter.loadActivities(listRequest);
  }

  @Override
  public void onLoadMore() {
    listRequest.setToken(token);
    listRequest.setPage(String.valueOf(pageNumber));
    dataPresenter.loadActivities(listRequest);
  }

  @Override
  public void onCancel(int payId) {
    // The sign request's id, first set to activityId, is overwritten with the cancelled entry's payId
    // and stays so for later requests.
    signRequest.setId(payId);
    presenter.cancelRegistration(signRequest);
  }
}
