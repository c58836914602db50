/*
 * Drives the profile tab: a header with the session user's details above three list tabs
 * (published, joined, liked) in a two-column recycler. On refresh, tab 1 goes through the person
 * presenter, whose answer fills the header and the first page of published items, while tabs 2 and
 * 3 go through the list presenter. Load-more for every tab uses the list presenter with
 * currentPage. Both answer paths replace the list on page 0, append on later pages and take the
 * next page number from the response. Login events trigger a refresh, avatar updates re-read the
 * session, and an auth error logs the user out and opens the login screen.
 */
package com.dorretro.vacation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.AttentionInfoActivity;
import com.dorretro.vacation.activity.AtyLogin;
import com.dorretro.vacation.activity.AtyMessage;
import com.dorretro.vacation.activity.AtySetting;
import com.dorretro.vacation.activity.AtyUserSetting;
import com.dorretro.vacation.activity.IntegralActivity;
import com.dorretro.vacation.activity.LikeActivity;
import com.dorretro.vacation.adapter.UserListAdapter;
import com.dorretro.vacation.bean.IUserList;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.PersonContract;
import com.dorretro.vacation.contract.UserListContract;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.dao.net.respone.ResponePerson;
import com.dorretro.vacation.presenter.LoginPresenter2;
import com.dorretro.vacation.presenter.UserListPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.LocationUtil;
import com.dorretro.vacation.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心界面
 */
public class UserFragment extends EventBusFragment implements PersonContract.View2, UserListContract.View2, XRecyclerView.LoadingListener {
    private TextView tvTitle;
    private ImageView ivSetting;
    private ImageView ivMessage;
    private ImageView imageViewNew;
    private UserListAdapter userAdapter;
    private View rootView;
    // 头部的控件
    @Nullable
    @BindView(R.id.textView_username)
    TextView textViewUsername;
    @Nullable
    @BindView(R.id.imageView_sex)
    ImageView iv_sex;
    @Nullable
    @BindView(R.id.textView_signature)
    TextView textViewSignature;
    @Nullable
    @BindView(R.id.textView_userlocavition)
    TextView textViewUserlocation;
    @Nullable
    @BindView(R.id.textView_integral)
    TextView textViewIntegral;
    @Nullable
    @BindView(R.id.textView_attention)
    TextView textViewAttention;
    @Nullable
    @BindView(R.id.textView_attention1)
    TextView textViewAttention1;
    @Nullable
    @BindView(R.id.textView_publish)
    TextView textViewPublish;
    // 需要手动配置的控件
    TextView textViewMine;
    TextView textViewJoin;
    TextView textViewLike;
    TextView textViewMineTab;
    TextView textViewJoinTab;
    TextView textViewLikeTab;
    TextView textViewCode;
    ImageView imageViewVip;
    private ImageView ivAvatar;

    private XRecyclerView recyclerView;

    /**
     * The presenters are built with this fragment as their view, so their answers arrive in
     * onPersonLoaded, onListLoaded, onAuthError and onError.
     */
    private LoginPresenter2 personPresenter = new LoginPresenter2(this);   //我的界面的请求
    private UserListPresenter listPresenter = new UserListPresenter(this);//列表的presenter
    private AttentionListRequest listRequest = new AttentionListRequest();//发送请求封装类

    /**
     * This request is sent only from onRefresh on tab 1, and its token is set just before each
     * send.
     */
    private AddressRequest personRequest = new AddressRequest();

    /**
     * Only 1, 2 and 3 are set. onRefresh() and onLoadMore() treat every value other than 1 and 2 as tab 3.
     */
    private int currentTab = 1;//默认我的状态为1，我参与状态为2，我喜欢状态为3
    /**
     * Next page number for onLoadMore(). onRefresh() resets it to 0, and it advances only from nextPage() when the
     * response reports hasNext().
     */
    private int currentPage = 0;

    /**
     * Holds the binding returned for the root view only.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user, container, false);    //加载布局
        unbinder = ButterKnife.bind(this, rootView);  //因为需要使用ButterKnife框架和第三方库的时候，之前我们使用ButterKnife.bind(this),并且在Activity里面,当有时用在fragment里面，我们就需要调用ButterKnife.bind(this, view);，其中view我们可以通过fragment中的onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)里面inflater.inflate(R.layout.***, container, false)得到
        initViews();
        // A logged-out user gets no initial request, and a later LOGIN_SUCCESS event triggers
        // onRefresh.
        if (UserSession.isLoggedIn()) {
            onRefresh();
        }
        initListeners();
        return rootView;
    }

    private void initViews() {
        // The status is set once. The token is set on each refresh, and each tab sets type and
        // page before every request.
        listRequest.setStatus(0);
        ivSetting = (ImageView) rootView.findViewById(R.id.iv_setting);
        ivMessage = (ImageView) rootView.findViewById(R.id.iv_messge);
        imageViewNew = (ImageView) rootView.findViewById(R.id.imageView_new);
        ivSetting.setVisibility(View.VISIBLE);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvTitle.setText("我");
        tvTitle.setVisibility(View.GONE);
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.xrecyclerview_user_list);

        // The header is inflated without a parent and added to the recycler as its header row, so
        // it scrolls with the list.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_user_header, null);
        // This second bind reassigns all eight @BindView fields from the header and overwrites
        // whatever the root bind found. Any id missing from the header leaves its field null. The
        // returned Unbinder is not stored.
        ButterKnife.bind(this, headerView);

        //需要手动配置的控件
        imageViewVip = (ImageView) headerView.findViewById(R.id.imageView_vip);
        textViewMine = (TextView) headerView.findViewById(R.id.textView_mine);
        textViewJoin = (TextView) headerView.findViewById(R.id.textView_join);
        textViewLike = (TextView) headerView.findViewById(R.id.textView_like);
        textViewMineTab = (TextView) headerView.findViewById(R.id.textView_mine1);
        textViewJoinTab = (TextView) headerView.findViewById(R.id.textView_join2);
        textViewLikeTab = (TextView) headerView.findViewById(R.id.textView_like2);
        textViewCode = (TextView) headerView.findViewById(R.id.textVi_code);
        ivAvatar = (ImageView) headerView.findViewById(R.id.iv_avatar);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addHeaderView(headerView);
        recyclerView.setLoadingMoreProgressStyle(25);
        userAdapter = new UserListAdapter();
        recyclerView.setAdapter(userAdapter);
        recyclerView.setLoadingListener(this);
        // Tab 1 starts selected, which matches currentTab's initial value of 1.
        textViewMineTab.setSelected(true);
    }

    private void initListeners() {
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AtyUserSetting.start(getActivity());
            }
        });
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AtySetting.start(getActivity());    //跳到设置页面
            }
        });
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtyMessage.start(getActivity());    //信息界面
            }
        });
        textViewAttention1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(getActivity(), AttentionInfoActivity.class);    //关注/粉丝
            }
        });
        textViewIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(getActivity(), IntegralActivity.class);    //积分规则
            }
        });
        // Each tab click sets currentTab, clears all three indicators, selects its own indicator
        // and refreshes from page 0. Clicking the tab that is already selected just refreshes it.
        textViewMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                resetTabs();
                textViewMineTab.setSelected(true);//我的
                onRefresh();
            }
        });
        textViewJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 2;
                resetTabs();
                textViewJoinTab.setSelected(true);//我参加的
                onRefresh();
            }
        });
        textViewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 3;
                resetTabs();
                textViewLikeTab.setSelected(true);  //我喜欢的
                onRefresh();
            }
        });
        // Returning true consumes the long press, so the tab's click listener does not also fire.
        textViewLike.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                IntentUtils.startActivity(getActivity(), LikeActivity.class);  //我赞过的
                return true;
            }
        });
    }
    /**
     * Callers select one indicator right after this, so exactly one stays selected.
     */
    private void resetTabs() {
        textViewMineTab.setSelected(false);
        textViewJoinTab.setSelected(false);
        textViewLikeTab.setSelected(false);
    }


    /**
     * Fills the header from the session user. Gender 1 and 2 pick a drawable, and any other value
     * hides the icon.
     */
    private void refreshUserInfo() {
        User user = UserSession.getUser();
        textViewUsername.setText(user.getNickName());
        iv_sex.setVisibility(View.VISIBLE);
        if (user.getGender() == 1) {
            iv_sex.setBackgroundResource(R.drawable.boy);
        } else if (user.getGender() == 2) {
            iv_sex.setBackgroundResource(R.drawable.girl);
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        textViewUserlocation.setText(user.getLocation());
        // An empty signature hides its view, and a later non-empty signature shows it again.
        // A null signature would throw here.
        if (!user.getSignature().equals("")) {
            textViewSignature.setVisibility(View.VISIBLE);
            textViewSignature.setText(user.getSignature());
        } else {
            textViewSignature.setVisibility(View.GONE);
        }
        // Numbers get an empty string appended, because setText with an int would be read as a
        // resource id.
        textViewIntegral.setText(user.getIntegral() + "");
        textViewCode.setText(user.getMobile());
        textViewAttention.setText(user.getAttention() + "");
        textViewPublish.setText(user.getPublish() + "");
        // This also updates the list request's token, so a later load-more sends the current
        // session's token.
        listRequest.setAccessToken(user.getAccessToken());
        // An empty avatar leaves whatever image the view already shows. Otherwise the placeholder
        // colour shows while Glide loads, and DiskCacheStrategy.ALL caches both the source and the
        // transformed image on disk.
        if (!user.getAvatar().equals("")) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide
                    .with(this)
                    .load(user.getAvatar())
                    .apply(options)
                    .into(ivAvatar);

        }
    }

    @Override
    public void onRefresh() {    //刷新界面
        // Every refresh restarts paging. For tabs 2 and 3 the request's page is also set to "0",
        // for example type "2" with page "0" for the joined tab.
        currentPage = 0;
        listRequest.setAccessToken(UserSession.getUser().getAccessToken());
        System.out.println("后台登陆中:fffffffffffffff+发送登陆1111111111type=====" + currentTab);
        // Tab 1 does not call the list presenter on refresh, because its first page arrives inside
        // the person response.
        if (currentTab == 1) {
            personRequest.setAccessToken(UserSession.getUser().getAccessToken());//设置请求的token
            personPresenter.loadPersonInfo(personRequest);
        } else if (currentTab == 2) {//我参与的
            listRequest.setType("2");
            listRequest.setPage("0");
            listPresenter.loadUserList(listRequest);
        } else {//我喜欢的
            listRequest.setType("3");
            listRequest.setPage("0");
            listPresenter.loadUserList(listRequest);
        }
    }

    @Override
    public void onLoadMore() {    //加载更多
        // Every tab loads more through the list presenter, with type equal to the tab number and
        // page equal to currentPage as text. After an answer with hasNext(), currentPage holds
        // that answer's nextPage() value, and that value is what gets sent.
        if (currentTab == 1) {    //我的
            listRequest.setType("1");   //type
            listRequest.setPage(String.valueOf(currentPage));
            listPresenter.loadUserList(listRequest);
        } else if (currentTab == 2) {//我参与的
            listRequest.setType("2");
            listRequest.setPage(String.valueOf(currentPage));
            listPresenter.loadUserList(listRequest);
        } else {//我喜欢的
            listRequest.setType("3");
            listRequest.setPage(String.valueOf(currentPage));
            listPresenter.loadUserList(listRequest);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPersonLoaded(ResponePerson respone) {
        // The VIP badge shows whenever the response user's integral is non-zero. The header text
        // itself comes from the session user, not from respone.getUser().
        if (respone.getUser().getIntegral() == 0) {
            imageViewVip.setVisibility(View.GONE);
        } else {
            imageViewVip.setVisibility(View.VISIBLE);
        }
        // NEW_INFO or NEW_INFO_NULL is posted on every person load, alongside the local
        // new-message dot, so any other subscriber sees the same state.
        if (respone.getNewInfo() != 0) {//有消息
            imageViewNew.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(BaseEvent.NEW_INFO);
        } else {//无消息
            imageViewNew.setVisibility(View.GONE);
            EventBus.getDefault().post(BaseEvent.NEW_INFO_NULL);
        }
        refreshUserInfo(); //刷新头部
        List<IUserList> list = new ArrayList<>();
        list.addAll(respone.getActivityPublished());
        // With zero total pages, the list is cleared, as onListLoaded does in the same case.
        if (respone.getPage().getTotalPage() != 0) {
            // Page 0 replaces the list, and any later page is appended before the whole adapter is
            // notified.
            if (respone.getPage().getPage() == 0) {   //如果该包的页数等于0
                userAdapter.replaceItems(list);
            } else {
                userAdapter.addItems(list);
                userAdapter.notifyDataSetChanged();
            }
        } else {
            userAdapter.replaceItems(list);
        }
        // When there is a next page, currentPage advances. Otherwise load-more is switched off for
        // the recycler.
        if (respone.getPage().hasNext()) {
            currentPage = respone.getPage().nextPage();   //获取下一页的页码
        } else {
            recyclerView.setNoMore(true);
        }
        recyclerView.refreshComplete();
        // The tab labels show counts from the response's user info. For example, a publish count
        // of 5 gives "我发布 5".
        textViewMine.setText("我发布 " + respone.getUserInfo().getPublishCount());
        textViewJoin.setText("我参与 " + respone.getUserInfo().getJoinCount());
        textViewLike.setText("我喜欢 " + respone.getUserInfo().getLikeCount());

        recyclerView.refreshComplete();
    }

    @Override
    public void onAuthError(String msg) {    //身份验证错误
        ToastUtil.show(msg, getActivity());
        System.out.println("setNoMore"+msg);
        LocationUtil.saveValue(getActivity(), "access_token", "");//把access_token丢废掉
        UserSession.logout();
        AtyLogin.start(getActivity(), null);    //使用该activity的上下文，然后则会重新进入登录页面----请用使用正确的身份登录
    }


    @Override
    public void onListLoaded(List<IUserList> data, PageInfo page) {
        // Same paging rule as onPersonLoaded. With zero total pages the passed list is cleared
        // before it replaces the adapter contents, so the caller's list is emptied as well.
        if (page.getTotalPage() != 0) {
            if (page.getPage() == 0) {
                userAdapter.replaceItems(data);
            } else {
                userAdapter.addItems(data);
                userAdapter.notifyDataSetChanged();
            }
        } else {
            data.clear();
            userAdapter.replaceItems(data);
        }

        // Only a response with hasNext() moves currentPage, so load-more on the last page does not
        // advance it.
        if (page.hasNext()) {
            currentPage = page.nextPage();
            System.out.println("hasNextPage");
        } else {
            recyclerView.setNoMore(true);
            System.out.println("setNoMore");
        }
        recyclerView.refreshComplete();
    }

    @Override
    public void onError(String msg) {
        // Stops the refresh spinner and leaves currentPage unchanged, so the next load-more asks
        // for the same page again.
        ToastUtil.show(msg);
        recyclerView.refreshComplete();
    }

    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);
        // LOGIN_SUCCESS refreshes whichever tab is current, not necessarily tab 1.
        switch (event) {    //只要监听到这些事件，就会被回调
            case LOGIN_SUCCESS:
                System.out.println("后台登陆中:fffffffffffffff+发送登陆1111111111！" + event);
                System.out.println("后台登陆中:fffffffffffffff+发送登陆1111111111！" + event);
                System.out.println("后台登陆中:fffffffffffffff+发送登陆1111111111！" + event);
                onRefresh();
                break;
            case UPADTE_AVATAR:  //更改头像
                // This only re-reads the session user and makes no request, so the header shows
                // whatever the session already holds.
                refreshUserInfo();
                break;
        }
    }

}
