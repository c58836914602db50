/*
 * Shows the paged comment list for one activity id and lets the user delete a comment or open the
 * screen for writing one. The id arrives as an intent extra set by start and is copied, with the
 * session token, into a list request that ShopListPresenter loads. Results come back through
 * onCommentsLoaded, which replaces or appends adapter items and remembers the next page for
 * onLoadMore. Deleting runs from onDeleteClick through a confirmation dialog to RefundPresenter.
 * Both a successful delete and a DISSCUSS_SUCCESS event reload from page 0.
 */
package com.dorretro.vacation.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.adapter.CommentAdapter;
import com.dorretro.vacation.bean.ItemSummary;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.contract.CommentLikeContract;
import com.dorretro.vacation.contract.ItemSummaryContract;
import com.dorretro.vacation.dao.net.request.ActivityDetailRequest2;
import com.dorretro.vacation.dao.net.request.CommentListRequest;
import com.dorretro.vacation.dao.net.respone.PageInfo;
import com.dorretro.vacation.presenter.RefundPresenter;
import com.dorretro.vacation.presenter.ShopListPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class AtyPinlun extends EventBusActivity implements ItemSummaryContract.View2,CommentLikeContract.View2,CommentAdapter.OnCommentDeleteListener,XRecyclerView.LoadingListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.button_submitpl)
    Button buttonSubmitpl;
    @BindView(R.id.xrecyclerview_pinlunlist)
    XRecyclerView xrecyclerviewPinlunlist;
    @BindView(R.id.textView_message)
    TextView textViewMessage;

    /**
     * Extra key shared by start, which writes the id, and initView, which reads it back; a missing
     * extra yields 0.
     */
    public static String activityIdKey = "KEY_COMMENT_ID";
    private int activityId =0;
    private int pageNum =0;
    private ShopListPresenter commentPresenter = new ShopListPresenter(this);
    /**
     * commentRequest carries the activity id, token and current page for every list load, while
     * deleteRequest carries the token and the id of the comment last chosen for deletion.
     */
    private ActivityDetailRequest2 commentRequest = new ActivityDetailRequest2();
    private CommentListRequest deleteRequest = new CommentListRequest();
    private CommentAdapter commentAdapter;
    private RefundPresenter deleteCommentPresenter = new RefundPresenter(this);
    /**
     * Read once when the activity object is created and reused for both requests in initView.
     */
    String accessToken = UserSession.getUser().getAccessToken();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinglun);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commentPresenter.detachView(this);
        commentPresenter = null;
        deleteCommentPresenter.detachView(this);
        deleteCommentPresenter = null;
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("评论");
        // The request fields are filled before onRefresh at the end of this method, because that
        // first load sends commentRequest as it stands.
        activityId = getIntent().getIntExtra(activityIdKey, 0);
        commentRequest.setId(activityId);
        commentRequest.setToken(accessToken);
        deleteRequest.setToken(accessToken);
        /** 设置RecyclerView */
        xrecyclerviewPinlunlist.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerviewPinlunlist.setLoadingMoreProgressStyle(25);
        // The adapter receives this activity, which implements OnCommentDeleteListener.
        commentAdapter = new CommentAdapter(this);
        xrecyclerviewPinlunlist.setAdapter(commentAdapter);
        xrecyclerviewPinlunlist.setLoadingListener(this);
        // The first page is requested only after the adapter is set, since onCommentsLoaded writes
        // into commentAdapter.
        onRefresh();
    }

    /**
     * Packs the activity id under activityIdKey and launches this screen; it makes no login check
     * before doing so.
     */
    public static void start(Context context, int activityId) {
        Bundle bundle = new Bundle();
        bundle.putInt(activityIdKey, activityId);
        IntentUtils.startActivityWithBundle(context, AtyPinlun.class, bundle);
    }



    @OnClick({R.id.iv_back, R.id.button_submitpl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.button_submitpl:
                // Opens the publishing screen for the same activity id.
                AtyPublishDiss.start(this,activityId);
                break;
            default:
                break;
        }
    }

    /**
     * Handles one page from the presenter. An empty list shows the message view and clears the
     * adapter, leaving the no-more flag unchanged. Otherwise page 0 replaces the items and later
     * pages are appended; when getTotalPage() is 0, the items are neither replaced nor added. If
     * more pages exist, pageNum takes nextPage(), so a return of 1 makes the next onLoadMore send
     * page "1". When no pages remain, further load-more is switched off.
     */
    @Override
    public void onCommentsLoaded(List<ItemSummary> itemSummaries, PageInfo pageInfo) {
        /** 设置listView text为空时的样式 */
        if (itemSummaries.size() == 0) {
            textViewMessage.setVisibility(View.VISIBLE);
            commentAdapter.replaceItems(itemSummaries);
        } else {
            textViewMessage.setVisibility(View.GONE);
            if (pageInfo.getTotalPage() != 0) {
                if (pageInfo.getPage() == 0) {
                    commentAdapter.replaceItems(itemSummaries);
                } else {
                    commentAdapter.addItems(itemSummaries);
                    commentAdapter.notifyDataSetChanged();
                }
            }

            if (pageInfo.hasNext()) {
                pageNum = pageInfo.nextPage();
            } else {
                xrecyclerviewPinlunlist.setNoMore(true);
            }
        }
        // Runs on every path so the pull-to-refresh or load-more indicator stops.
        xrecyclerviewPinlunlist.refreshComplete();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onRefresh() {
        // Page 0 makes the next response replace the adapter items instead of appending to them.
        commentRequest.setPage("0");
        commentPresenter.loadComments(commentRequest);
    }

    @Override
    public void onLoadMore() {
        // pageNum holds the value saved from the last response that reported a next page.
        commentRequest.setPage(String.valueOf(pageNum));
        commentPresenter.loadComments(commentRequest);
    }

    @Override
    public void onBaseEvent(BaseEvent event) {
        super.onBaseEvent(event);
        // Only DISSCUSS_SUCCESS triggers a reload from page 0; any other event gets only the
        // superclass handling.
        switch (event) {
            case DISSCUSS_SUCCESS:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteClick(int id) {
        // The id is stored in the shared deleteRequest before the dialog shows, so confirming
        // sends whichever id was stored last.
        deleteRequest.setCommentId(String.valueOf(id));
        showDeleteDialog();
    }

    /**
     * 显示dialog确认是否删除
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancelok, null);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);
        TextView tv_dialogtitle = (TextView) view.findViewById(R.id.tv_dialogtitle);
        tv_dialogtitle.setText("是否确认删除该评论！");
        final Dialog dialog  = builder.create();
        // The custom layout is set on the window after show(), because the AlertDialog installs
        // its own content while it is first shown and would otherwise replace this view.
        dialog.show();
        dialog.getWindow().setContentView(view);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete is sent with the id from onDeleteClick, and the result returns
                // through onDeleteSuccess or onDeleteError.
                deleteCommentPresenter.deleteComment(deleteRequest);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDeleteSuccess(String message) {
        ToastUtil.show(message);
        // Reloads from page 0 so the list matches the server after the removal.
        onRefresh();
    }

    @Override
    public void onDeleteError(String msg) {
        ToastUtil.show(msg);
    }
}
