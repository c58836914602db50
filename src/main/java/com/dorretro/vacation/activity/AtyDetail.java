/*
 * Activity detail screen built around one shared request. initView fills detailRequest with the
 * intent id and token and hands it to the detail, apply-list, like and unlike presenters, while a
 * separate request carries the id for deletion. Each presenter reports through one of the View2
 * interfaces this class implements. showActivityInfo stores the reply in detail, which the click
 * handler consults for liking, the publisher profile, the map and the sign-up path. Like and
 * unlike successes reload the detail, and a SIGN_SUCCESS event reloads both detail and apply list.
 */
package com.dorretro.vacation.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.ClassifyImageAdapter;
import com.dorretro.vacation.adapter.SignAdapter2;
import com.dorretro.vacation.bean.ActivityItem;
import com.dorretro.vacation.bean.MessageDetail;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.bdmap.activity.LocateBDActivity;
import com.dorretro.vacation.contract.ActivityActionContract;
import com.dorretro.vacation.contract.ActivityDetailContract;
import com.dorretro.vacation.contract.ActivityLikeContract;
import com.dorretro.vacation.contract.ActivityListContract;
import com.dorretro.vacation.contract.CommentListContract;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.request.CommentListRequest;
import com.dorretro.vacation.dao.net.respone.ActivityDetailResponse;
import com.dorretro.vacation.dao.net.respone.ActivityListResponse;
import com.dorretro.vacation.presenter.GroupPresenter;
import com.dorretro.vacation.presenter.ItemListPresenter;
import com.dorretro.vacation.presenter.JsonPresenter;
import com.dorretro.vacation.presenter.ReviewPresenter;
import com.dorretro.vacation.presenter.SearchPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.RoundImageView;
import com.dorretro.vacation.util.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情：活动内容、图片、报名名单；点赞、评论、报名、发布者删除活动
 */
public class AtyDetail extends EventBusActivity implements ActivityDetailContract.View2, ActivityListContract.View2,
        ActivityActionContract.View2, ActivityLikeContract.View2, CommentListContract.View2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imageView_like)
    ImageView imageViewLike;
    @BindView(R.id.imageView_pinlun)
    ImageView imageViewPinlun;
    @BindView(R.id.imageView_more)
    ImageView imageViewMore;
    @BindView(R.id.imageView_del)
    ImageView imageViewDel;
    @BindView(R.id.imageView_activity)
    ImageView imageViewActivity;
    @BindView(R.id.textView_activitynum)
    TextView textViewActivitynum;
    @BindView(R.id.textView_state)
    TextView textViewState;
    @BindView(R.id.imageView_user)
    RoundImageView imageViewUser;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_author)
    TextView textViewAuthor;
    @BindView(R.id.textView_date)
    TextView textViewDate;
    @BindView(R.id.textView_detail)
    TextView textViewDetail;
    @BindView(R.id.imageView_articl)
    ImageView imageViewArticl;
    @BindView(R.id.textView_activitylocation)
    TextView textViewlocation;
    @BindView(R.id.textView_activityshijian)
    TextView textViewshijian;
    @BindView(R.id.textView_activityusers)
    TextView textViewusers;
    @BindView(R.id.textView_activitycost)
    TextView textViewcosts;
    @BindView(R.id.textView_noone)
    TextView textView_noOne;
    @BindView(R.id.textView_submit)
    TextView textViewSubmit;
    @BindView(R.id.textView_agree)
    TextView textViewagree;
    @BindView(R.id.checkBox_agree)
    CheckBox checkBoxAgree;
    @BindView(R.id.imageView_share)
    ImageView imageViewShare;
    @BindView(R.id.imageView_activitystate)
    ImageView imageViewActivitystate;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.recyclerview_submitlist)
    RecyclerView recyclerviewSubmitlist;
    @BindView(R.id.recycler_imageslist)
    RecyclerView recyclerImageslist;

    /**
     * Extra key written by start and read in initView.
     */
    public static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    private int activityId = 0;
    /**
     * Null until the first showActivityInfo; clicks that need it do nothing before then.
     */
    private ActivityDetailResponse detail;
    /**
     * Each presenter is built with this activity and calls back through the matching View2
     * methods; onDestroy detaches and nulls all five.
     */
    private ItemListPresenter detailPresenter = new ItemListPresenter(this);
    private GroupPresenter signListPresenter = new GroupPresenter(this);
    private JsonPresenter likePresenter = new JsonPresenter(this);
    private SearchPresenter unlikePresenter = new SearchPresenter(this);
    private ReviewPresenter deletePresenter = new ReviewPresenter(this);
    /**
     * One request object reused by the load, apply-list, like and unlike calls; initView fills it
     * once.
     */
    private ActivityDetailRequest2 detailRequest = new ActivityDetailRequest2();
    /**
     * Carries the activity id as a string in its comment-id slot, so id 42 becomes the string 42.
     */
    private CommentListRequest deleteRequest = new CommentListRequest();
    /**
     * Handed to SignAdapter2 once in initView; onSuccess refills this same list in place instead
     * of replacing it.
     */
    private List<MessageDetail> signs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Binding must follow setContentView so the views exist to look up.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPresenter.detachView(this);
        // Detaching comes before the null assignment, since it needs the reference.
        detailPresenter = null;
        signListPresenter.detachView(this);
        signListPresenter = null;
        likePresenter.detachView(this);
        likePresenter = null;
        unlikePresenter.detachView(this);
        unlikePresenter = null;
        deletePresenter.detachView(this);
        deletePresenter = null;
    }

    public static void start(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTIVITY_ID, id);
        IntentUtils.startActivityWithBundle(context, AtyDetail.class, bundle);
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("活动详情");
        // Defaults to 0 when the extra is absent.
        activityId = getIntent().getIntExtra(KEY_ACTIVITY_ID, 0);
        String token = UserSession.getUser().getAccessToken();
        detailRequest.setId(activityId);
        detailRequest.setAccessToken(token);
        deleteRequest.setCommentId(String.valueOf(activityId));
        deleteRequest.setToken(token);
        /** 图片与报名名单 */
        recyclerImageslist.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off for both lists, so neither takes part in a parent's nested
        // scroll.
        recyclerImageslist.setNestedScrollingEnabled(false);
        recyclerviewSubmitlist.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewSubmitlist.setNestedScrollingEnabled(false);
        // The apply list gets its adapter now with an empty list; the image list gets one only
        // when the detail arrives.
        recyclerviewSubmitlist.setAdapter(new SignAdapter2(this, signs, null));
        loadData();
    }

    private void loadData() {
        // Two independent requests; their replies may arrive in either order, as each fills
        // separate views.
        detailPresenter.loadActivityDetail(detailRequest);
        signListPresenter.loadApplyList(detailRequest);
    }

    @OnClick({R.id.iv_back, R.id.imageView_like, R.id.imageView_pinlun, R.id.imageView_more, R.id.imageView_del,
            R.id.imageView_user, R.id.textView_activitylocation, R.id.textView_submit, R.id.textView_agree,
            R.id.checkBox_agree, R.id.imageView_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.imageView_like:
                // Ignored until the detail has loaded.
                if (detail == null) {
                    break;
                }
                // The current collected flag picks cancel or like; either success reloads the
                // detail, which updates that flag and the icon.
                if (detail.isCollected()) {
                    unlikePresenter.cancelActivityLike(detailRequest);
                } else {
                    likePresenter.likeActivity(detailRequest);
                }
                break;
            case R.id.imageView_pinlun:
                // Comments open in their own screen, keyed by the same activity id.
                AtyPinlun.start(this, activityId);
                break;
            case R.id.imageView_del:
                // Only the publisher sees this button, per showActivityInfo; deletion still asks
                // first.
                showDeleteDialog();
                break;
            case R.id.imageView_user:
                if (detail != null) {
                    // Opens the publisher's profile by the uid from detail.
                    AtyFriendInfo.start(this, detail.getUid());
                }
                break;
            case R.id.textView_activitylocation:
                if (detail != null) {
                    // Passes the location text and coordinates from detail to the map screen.
                    LocateBDActivity.start(this, detail.getLocation(), detail.getLat(), detail.getLng());
                }
                break;
            case R.id.textView_submit:
                // With detail still null the first test fails, so a checked agreement box leads
                // straight to AtyConfirm.
                if (detail != null && (detail.getIsMine() == 1 || detail.getIsApply() == 1)) {
                    // 发布者或已报名：查看报名名单
                    AtySubmitList.start(this, activityId);
                } else if (!checkBoxAgree.isChecked()) {
                    ToastUtil.show("请先阅读并同意活动协议！");
                } else {
                    AtyConfirm.start(this, activityId);
                }
                break;
            case R.id.textView_agree:
                AtyWebView.start(this, 0, "");
                break;
            default:
                break;
        }
    }

    /**
     * 显示dialog确认是否删除
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
        // Inflated with a null root, so the layout's root params are not resolved against any
        // parent.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancelok, null);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);
        TextView tv_dialogtitle = (TextView) view.findViewById(R.id.tv_dialogtitle);
        tv_dialogtitle.setText("是否确认删除该活动！");
        final Dialog dialog = builder.create();
        // The custom view is set after show, because AlertDialog installs its own content when
        // first shown and would replace it.
        dialog.show();
        dialog.getWindow().setContentView(view);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; nothing is sent.
                dialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes right away; the result arrives in onDeleteActivitySuccess or
                // onDeleteActivityFailure.
                deletePresenter.deleteActivity(deleteRequest);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showActivityInfo(ActivityDetailResponse response) {
        detail = response;
        // An empty graph URL keeps the layout's image; an empty avatar falls back to the app logo.
        if (!response.getActivityGraph().equals("")) {
            Glide.with(this).load(response.getActivityGraph()).into(imageViewActivity);
        }
        if (!response.getPublisherAvatar().equals("")) {
            Glide.with(this).load(response.getPublisherAvatar()).into(imageViewUser);
        } else {
            Glide.with(this).load(R.mipmap.logo).into(imageViewUser);
        }
        textViewTitle.setText(response.getTitle());
        textViewAuthor.setText(response.getPublisher());
        textViewDate.setText(response.getActivityStart());
        // The detail text is HTML, rendered into styled text.
        textViewDetail.setText(Html.fromHtml(response.getActivityDetail()));
        textViewlocation.setText(response.getLocation());
        // The time range reads start, then 至, then end, with spaces around 至.
        textViewshijian.setText(response.getActivityStart() + " 至 " + response.getActivityEnd());
        // For example, 30 and 12 read 限30人 and 已报名12人.
        textViewusers.setText("限" + response.getMaxParticipants() + "人");
        textViewActivitynum.setText("已报名" + response.getRealParticipants() + "人");
        // Compared as text, so 0 reads 免费 but 0.00 would read ￥0.00.
        if (response.getActivityCost().equals("0")) {
            textViewcosts.setText("免费");
        } else {
            textViewcosts.setText("￥" + response.getActivityCost());
        }
        // 只有状态2是报名中
        if (response.getStatus() == 2) {
            textViewState.setText("报名中");
        } else {
            textViewState.setText("截止报名");
        }
        // The selected state mirrors the collected flag that the like click checks.
        imageViewLike.setSelected(response.isCollected());
        // The delete button shows only when isMine is 1; GONE removes it from the layout.
        imageViewDel.setVisibility(response.getIsMine() == 1 ? View.VISIBLE : View.GONE);
        // Same test as the submit click, so the label and the action agree.
        if (response.getIsMine() == 1 || response.getIsApply() == 1) {
            textViewSubmit.setText("报名名单");
        } else {
            textViewSubmit.setText("立即报名");
        }
        // A fresh adapter each time the detail loads, including the reloads after like and unlike.
        recyclerImageslist.setAdapter(new ClassifyImageAdapter(this, response.getPictureGroup()));
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(ActivityListResponse response) {
        /** 报名名单：SignAdapter2 的 content 是姓名，author 联系方式，time 人数，url 日期，title 头像 */
        signs.clear();
        for (ActivityItem item : response.getActivities()) {
            MessageDetail sign = new MessageDetail();
            sign.setContent(item.getCover());
            sign.setAuthor(item.getLocation());
            sign.setTime(item.getMaxPeople());
            sign.setUrl(item.getDate());
            sign.setTitle(item.getTitle());
            signs.add(sign);
        }
        // Notifies the adapter installed in initView.
        recyclerviewSubmitlist.getAdapter().notifyDataSetChanged();
        // The empty hint shows only when the reply had no entries.
        textView_noOne.setVisibility(signs.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String msg) {
        // On failure the hint is shown, but the previous entries stay in place.
        textView_noOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLikeSuccess(String message) {
        ToastUtil.show(message);
        // Reloading the detail refreshes the collected flag and the like icon.
        detailPresenter.loadActivityDetail(detailRequest);
    }

    @Override
    public void showError(String message) {
        // Toast only; nothing is reloaded.
        ToastUtil.show(message);
    }

    @Override
    public void onCancelLikeSuccess(String message) {
        ToastUtil.show(message);
        // Same reload as after liking.
        detailPresenter.loadActivityDetail(detailRequest);
    }

    @Override
    public void onCancelLikeFailure(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onDeleteActivitySuccess(String message) {
        ToastUtil.show(message);
        // Closes the screen once the activity is deleted.
        finish();
    }

    @Override
    public void onDeleteActivityFailure(String message) {
        // The screen stays open after a failed delete.
        ToastUtil.show(message);
    }

    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);
        // Only SIGN_SUCCESS acts here: it reloads the detail and the apply list, so the counts,
        // label and list show the new sign-up.
        switch (event) {
            case SIGN_SUCCESS:
                loadData();
                break;
            default:
                break;
        }
    }
}
