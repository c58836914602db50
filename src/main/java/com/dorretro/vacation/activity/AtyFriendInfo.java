/*
 * Shows another user's profile: a header with name, sex, location, signature, points, counts,
 * avatar and a follow button sits above a two-column list of that user's posts, joined items or
 * liked items. onCreate fills two reused requests with the session token and the friend's id. It
 * then calls onRefresh, which loads data for the selected tab. Tab 1 goes through PersonPresenter
 * and lands in onPersonLoaded, which fills both header and list, while tabs 2 and 3 and every
 * load-more go through UserListPresenter and land in onListLoaded. The page field carries a
 * response's next page number into the following onLoadMore, and the follow button toggles through
 * HistoryPresenter, with onActionResult updating its label.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.UserListAdapter;
import com.dorretro.vacation.bean.IUserList;
import com.dorretro.vacation.contract.AttentionActionContract;
import com.dorretro.vacation.contract.PersonContract2;
import com.dorretro.vacation.contract.UserListContract;
import com.dorretro.vacation.dao.net.request.AttentionActionRequest;
import com.dorretro.vacation.dao.net.request.AttentionListRequest;
import com.dorretro.vacation.dao.net.respone.AttentionResponse;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.dao.net.respone.ResponePerson;
import com.dorretro.vacation.presenter.HistoryPresenter;
import com.dorretro.vacation.presenter.PersonPresenter;
import com.dorretro.vacation.presenter.UserListPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息界面
 */
public class AtyFriendInfo extends EventBusActivity
        implements UserListContract.View2, AttentionActionContract.View2, PersonContract2.View2, XRecyclerView.LoadingListener {

    /**
     * Bundle key for the friend's integer id; start writes it and onCreate reads it back, with 0
     * as the default when it is absent.
     */
    public static final String UID_TYPE_KEY = "KEY_UID_TYPE";

    /**
     * Friend id taken from the launch intent; it is also passed as the uid type of both requests.
     */
    private int friendUid=0;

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
    @BindView(R.id.textView_publish)
    TextView textViewPublish;

    TextView textViewCode;

    /**
     * Header tab labels that take the clicks and show the counts; the matching *Tab views on the
     * next line only carry the selected state.
     */
    TextView textViewMine, textViewJoin, textViewLike;

    TextView textViewMineTab, textViewJoinTab, textViewLikeTab;

    TextView textViewFollow;

    Unbinder unbinder;

    // widgets
    private ImageView ivBack, ivSetting, ivMessage;
    private TextView tvTitle;

    private XRecyclerView recyclerView;
    private UserListAdapter adapter;
    private ImageView ivAvatar;

    /**
     * Each presenter is built at field initialisation with this activity as its view, and is
     * detached and set to null in onDestroy, so no code may call one after that.
     */
    private PersonPresenter userInfoPresenter = new PersonPresenter(this);
    private UserListPresenter userListPresenter = new UserListPresenter(this);
    private HistoryPresenter followPresenter = new HistoryPresenter(this);


    /**
     * Reused for every list load; onRefresh and onLoadMore overwrite its type and page before each
     * call.
     */
    private AttentionListRequest userListRequest = new AttentionListRequest();
    /**
     * Carries the token and the friend id, and serves both the follow toggle and the tab 1 profile
     * load in onRefresh.
     */
    private AttentionActionRequest followRequest = new AttentionActionRequest();

    private int tabType = 1;      // 个人中心列表类别：1-我发布，2-我参与，3-我喜欢
    /**
     * Next page index to request on load-more. onRefresh resets it to 0 and each response sets it
     * from PageInfo.getNextPage. Example: a first response with hasNextPage and next page 1 sets
     * it to 1, so the next onLoadMore asks for page "1".
     */
    private int page = 0;
    /**
     * String form of friendUid, used for both requests' uid.
     */
    private String uid = "";


    /**
     * Opens the profile only with a logged-in session, because onCreate reads the access token
     * from UserSession.getUser(). Otherwise it shows a toast and opens login with a null target
     * intent, so after login the user is not brought back to this profile.
     */
    public static void start(Context context,int uid) {
        if (UserSession.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt(UID_TYPE_KEY,uid);
            IntentUtils.startActivityWithBundle(context, AtyFriendInfo.class, bundle);
        } else {
            ToastUtil.show("请先登录！");
            AtyLogin.start(context, null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_user);
        ButterKnife.bind(this);

        // initViews runs before onRefresh so that the adapter, the recycler view and the header
        // fields exist when a response fills them.
        initViews();

        // A missing extra gives 0, and every request then carries uid "0".
        friendUid=getIntent().getIntExtra(UID_TYPE_KEY,0);

        uid = String.valueOf(friendUid);    // 好友的 id

        followRequest.setAccessToken(UserSession.getUser().getAccessToken());
        followRequest.setUid(uid);

        userListRequest.setAccessToken(UserSession.getUser().getAccessToken());
        userListRequest.setUid(uid);
        userListRequest.setUidType(friendUid);

        followRequest.setUidType(friendUid);

        // 请求列表数据
        onRefresh();

        // Listeners are attached after the first load has started; the tab and follow handlers
        // reuse the requests prepared above.
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each presenter is detached before its reference is dropped.
        userInfoPresenter.detachView(this);
        userInfoPresenter = null;

        userListPresenter.detachView(this);
        userListPresenter = null;

        followPresenter.detachView(this);
        followPresenter = null;
    }


    /**
     * find views
     */
    private void initViews() {

        // On this screen the title bar shows only the back arrow.
        ivBack = findViewById(R.id.iv_back);
        ivSetting = findViewById(R.id.iv_setting);
        ivMessage = findViewById(R.id.iv_messge);
        ivBack.setVisibility(View.VISIBLE);
        ivSetting.setVisibility(View.GONE);
        ivMessage.setVisibility(View.GONE);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("用户信息");


        recyclerView = findViewById(R.id.xrecyclerview_user_list);

        // The header is inflated without a parent and bound with ButterKnife, so the @BindView
        // fields point into it; the other header views are looked up on it directly.
        final View view = LayoutInflater.from(this).inflate(R.layout.fragment_user_header, null);
        ButterKnife.bind(this, view);

        textViewFollow = view.findViewById(R.id.textView_atention);

        textViewMine = view.findViewById(R.id.textView_mine);
        textViewJoin = view.findViewById(R.id.textView_join);
        textViewLike = view.findViewById(R.id.textView_like);

        textViewMineTab = view.findViewById(R.id.textView_mine1);
        textViewJoinTab = view.findViewById(R.id.textView_join2);
        textViewLikeTab = view.findViewById(R.id.textView_like2);

        textViewCode = view.findViewById(R.id.textVi_code);

        // The follow button is shown here, and onPersonLoaded sets its label from the follow
        // state.
        textViewFollow.setVisibility(View.VISIBLE);


        ivAvatar = view.findViewById(R.id.iv_avatar);


        // Two columns. XRecyclerView places the header view above the items, and
        // setLoadingListener routes pull-to-refresh to onRefresh and load-more to onLoadMore.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addHeaderView(view);
        recyclerView.setLoadingMoreProgressStyle(25);

        adapter = new UserListAdapter();

        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(this);

        // Matches the initial tabType of 1.
        textViewMineTab.setSelected(true);
    }

    /**
     * bind  listeners
     */
    private void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each tab handler sets tabType, clears all three indicators, selects its own and reloads
        // from page 0; tab 1 reloads the whole profile, not only the list.
        textViewMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabType = 1;
                resetTabs();
                textViewMineTab.setSelected(true);

                onRefresh();
            }
        });

        textViewJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabType = 2;
                resetTabs();
                textViewJoinTab.setSelected(true);

                onRefresh();
            }
        });

        textViewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabType = 3;
                resetTabs();
                textViewLikeTab.setSelected(true);

                onRefresh();
            }
        });

        // Sends the toggle with followRequest; the new state comes back in onActionResult.
        textViewFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followPresenter.toggleAttention(followRequest);
            }
        });

    }

    /**
     * 修改tab选中状态
     */
    private void resetTabs() {
        textViewMineTab.setSelected(false);
        textViewJoinTab.setSelected(false);
        textViewLikeTab.setSelected(false);
    }

    /**
     * Fills the header and the first list page from one profile response, for tab 1 refreshes.
     */
    @Override
    public void onPersonLoaded(ResponePerson responePerson) {

        /**
         * 个人信息
         */
        textViewUsername.setText(responePerson.getUserInfo().getUsername());
        int followState= responePerson.getUserInfo().getFollowState();
        if(followState==1){//关注
            textViewFollow.setText("关注");
        }else if(followState==2){//已关注
            textViewFollow.setText("已关注");
        }else{//互相关注
            textViewFollow.setText("相互关注");
        }

        if (responePerson.getUserInfo().getSex() == 1) {//1 男，2 女，其他隐藏
            iv_sex.setBackgroundResource(R.drawable.boy);

        } else if (responePerson.getUserInfo().getSex() == 2) {
            iv_sex.setBackgroundResource(R.drawable.girl);

        } else {
            iv_sex.setVisibility(View.GONE);
        }

        textViewUserlocation.setText(responePerson.getUserInfo().getLocation());
        // An empty signature hides the view instead of showing blank text.
        if (!responePerson.getUserInfo().getSignature().equals(""))
        {
            textViewSignature.setText(responePerson.getUserInfo().getSignature());
        } else {
            textViewSignature.setVisibility(View.GONE);
        }

        // Concatenating with "" turns each number into text, so setText gets a string rather than
        // an int, which it would read as a resource id.
        textViewIntegral.setText("" + responePerson.getUserInfo().getIntegral());
        textViewCode.setText(responePerson.getUserInfo().getCode());
        textViewAttention.setText("" + responePerson.getUserInfo().getAttentionCount());
        textViewPublish.setText("" + responePerson.getUserInfo().getPublishCount());




        // The avatar loads only for a non-empty URL; Glide shows a colour placeholder while it
        // loads and caches both the source and the transformed image on disk.
        String imgUrl = responePerson.getUserInfo().getAvatar();
        if(!imgUrl.equals("")){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(imgUrl).apply(options).into(ivAvatar);
        }

        /**
         * 内容列表：我的发布
         */
        final List<IUserList> data = new ArrayList<>();
        // Copies the response list into a fresh list that is handed to the adapter.
        data.addAll(responePerson.getList());
        
        //判断是否有数据
        if (responePerson.getPageInfo().getTotal() != 0) {

        // refresh
        if (responePerson.getPageInfo().getPageNum() == 0) {
            // Page 0 replaces the items (refresh) and a later page appends them. A total of 0 also
            // replaces, leaving the adapter with whatever the response list held.
            adapter.replaceItems(data);
            } else {
            adapter.addItems(data);  // load more
            adapter.notifyDataSetChanged();
            }
        } else {
            adapter.replaceItems(data);
        }

        // Without a next page the recycler stops offering load-more; otherwise page moves to the
        // next page number for onLoadMore.
        if (responePerson.getPageInfo().hasNextPage()) {
            page = responePerson.getPageInfo().getNextPage();
            System.out.println("hasNextPage");
        } else {
            recyclerView.setNoMore(true);
            System.out.println("setNoMore");
        }
        // Ends the refresh or load-more indicator whatever the data.
        recyclerView.refreshComplete();

        // The tab labels show the three counts from the user info, e.g. "我发布 5".
        textViewMine.setText("我发布 " + responePerson.getUserInfo().getPublishCount());
        textViewJoin.setText("我参与 " + responePerson.getUserInfo().getJoinCount());
        textViewLike.setText("我喜欢 " + responePerson.getUserInfo().getLikeCount());
    }

    @Override
    public void showPersonError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Receives list pages for tabs 2 and 3 and for every load-more, tab 1's included; paging
     * follows the same rules as onPersonLoaded.
     */
    @Override
    public void onListLoaded(List<IUserList> data, PageInfo pageInfo) {
        // 判断是否有数据
        if (pageInfo.getTotal() != 0) {
            // refresh
            if (pageInfo.getPageNum() == 0) {
                adapter.replaceItems(data);
            } else {
                adapter.addItems(data);  // load more
                adapter.notifyDataSetChanged();
            }
        } else {
            // When the total is 0, the passed list is cleared before it replaces the items, so the
            // adapter ends up empty.
            data.clear();
            adapter.replaceItems(data);
        }


        if (pageInfo.hasNextPage()) {
            page = pageInfo.getNextPage();
            System.out.println("hasNextPage");
        } else {
            recyclerView.setNoMore(true);
            System.out.println("setNoMore");
        }
        recyclerView.refreshComplete();

    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * @desc : 下拉刷新
     */
    @Override
    public void onRefresh() {

        // Refresh starts at page 0. Tab 1 reloads the profile through followRequest, and tabs 2
        // and 3 ask for list type "2" or "3" at page "0".
        page = 0;
        System.out.println("后台登陆中:fffffffffffffff+发送登陆1111111111type====="+tabType);
        if (tabType == 1) {
            userInfoPresenter.loadPerson(followRequest);
        } else if (tabType == 2) {
            userListRequest.setType("2");
            userListRequest.setPage("0");
            userListRequest.setUidType(friendUid);
            userListPresenter.loadUserList(userListRequest);
        } else {
            userListRequest.setType("3");
            userListRequest.setPage("0");
            userListRequest.setUidType(friendUid);
            userListPresenter.loadUserList(userListRequest);
        }

    }

    /**
     * @desc : 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Load-more asks for the type matching tabType at the current page. Tab 1 also uses the
        // list request, with type "1", so its later pages arrive in onListLoaded.
        if (tabType == 1) {
            userListRequest.setType("1");
            userListRequest.setPage(page + "");
            userListPresenter.loadUserList(userListRequest);
        } else if (tabType == 2) {
            userListRequest.setType("2");
            userListRequest.setPage(page + "");
            userListPresenter.loadUserList(userListRequest);
        } else {
            userListRequest.setType("3");
            userListRequest.setPage(page + "");
            userListPresenter.loadUserList(userListRequest);
        }
    }


    @Override
    public void onActionResult(AttentionResponse response) {
        // States 1 and 2 also show an unfollowed or followed toast; any other value only changes
        // the label.
        int followState = response.getAttention();
        if (followState == 1) {//关注
            textViewFollow.setText("关注");
            ToastUtil.show("取消关注成功");
        } else if (followState == 2) {//已关注
            textViewFollow.setText("已关注");
            ToastUtil.show("关注成功");
        } else {//互相关注
            textViewFollow.setText("相互关注");
        }
    }

    @Override
    public void showToast(String s) {
        ToastUtil.show(s);
    }
}
