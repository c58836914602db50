/*
 * Sends a comment for the id received in the launch bundle. start() packs that id, and initView()
 * copies it and the session user's access token into one CommentReplyRequest. Each submit only
 * sets the new text and passes that same request to the presenter, which answers through
 * onCommentSuccess or onCommentFailure.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.dorretro.vacation.R;
import com.dorretro.vacation.contract.CommentReplyContract;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.dao.net.request.CommentReplyRequest;
import com.dorretro.vacation.presenter.JsonCallPresenter;
import com.dorretro.vacation.util.ToastUtil;

/**
 * Screen for posting a comment under the id passed in commentsIdKey. The result comes back through
 * the CommentReplyContract.View2 callbacks below.
 */
public class AtyPublishDiss extends EventBusActivity implements CommentReplyContract.View2{

    @BindView(R.id.button_submit)
    Button buttonSubmit;
    private int activityId = 0;
    private JsonCallPresenter presenter = new JsonCallPresenter(this);
    /**
     * Reused for every submit: the id and token are set once in initView, and only the content
     * changes per click.
     */
    private CommentReplyRequest commentRequest = new CommentReplyRequest();
    public static String commentsIdKey = "KEY_COMMENTS_ID";
    @BindView(R.id.autoCompleteTextView_comment)
    AutoCompleteTextView autoCompleteTextViewComment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read when the activity object is created, so the token sent is the one the session held at
     * that moment.
     */
    User user = UserSession.getUser();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pinglun);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        presenter =null;

    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("评论");
        // Falls back to 0 when the launching intent has no int under commentsIdKey.
        activityId = getIntent().getIntExtra(commentsIdKey,0);
        commentRequest.setCommentsId(activityId);
        commentRequest.setAccessToken(user.getAccessToken());

    }

    /**
     * For example, start(ctx, 42) stores 42 under commentsIdKey, so initView sets the request's
     * comments id to 42.
     */
    public static void start(Context context,int activityId) {
        Bundle bundle = new Bundle();
        bundle.putInt(commentsIdKey,activityId);
        IntentUtils.startActivityWithBundle(context,AtyPublishDiss.class,bundle);
    }

    @OnClick({R.id.button_submit,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.button_submit:
                String content = autoCompleteTextViewComment.getText().toString();
                // Only zero-length text is refused; the content is not trimmed, so text made only
                // of spaces is sent as typed.
                if(TextUtils.isEmpty(content)){
                    ToastUtil.show("内容不能为空！");
                    return;
                }
                commentRequest.setContent(content);
                presenter.replyComment(commentRequest);
                break;
        }
    }

    @Override
    public void onCommentSuccess(String message) {
        // Posted on the default EventBus before finish() so subscribers elsewhere hear of the new
        // comment.
        EventBus.getDefault().post(BaseEvent.DISSCUSS_SUCCESS);
        ToastUtil.show("评论成功！");
        finish();
    }

    @Override
    public void onCommentFailure(String message) {
        // The screen stays open with the typed text, so the user can submit again.
        ToastUtil.show(message);
    }
}
