/*
 * Feedback screen: the user types text and taps submit, and the text is sent together with the
 * user's access token through TicketPresenter. On success it shows a toast and closes; on failure
 * it shows the returned error. The presenter and user are captured when the instance is
 * constructed, and initViews copies the token into a reusable request once ButterKnife has bound
 * the views. onDestroy detaches the presenter and drops it.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.contract.CommentDeleteContract;
import com.dorretro.vacation.dao.net.request.CommentContentRequest;
import com.dorretro.vacation.presenter.TicketPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.ToastUtil;

public class AtyFeedBack extends EventBusActivity implements CommentDeleteContract.View2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.autoCompleteTextView)
    AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.button_submit)
    TextView buttonSubmit;

    /**
     * Created with this activity as the view that receives onFeedbackSuccess and
     * onFeedbackFailure.
     */
    private TicketPresenter presenter = new TicketPresenter(this);

    /**
     * One request object serves every submit: the token is set once in initViews, and the content
     * is overwritten on each tap.
     */
    CommentContentRequest model = new CommentContentRequest();

    /**
     * Read when the activity object is constructed, so a user is expected to be in the session
     * already; initViews reads its token.
     */
    User userBean = UserSession.getUser();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before initViews, which writes to tvTitle and ivBack.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.feedback);
        ivBack.setVisibility(View.VISIBLE);
        model.setAccessToken(userBean.getAccessToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        presenter = null;
    }

    public static void start(Context context) {
        IntentUtils.startActivity(context, AtyFeedBack.class);
    }

    @OnClick({R.id.iv_back, R.id.button_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.button_submit:
                // TextUtils.isEmpty rejects only zero-length text, so input made only of spaces
                // passes and is sent.
                if (TextUtils.isEmpty(autoCompleteTextView.getText().toString())){
                    ToastUtil.show("请输入内容！", this);
                    return;
                }
                model.setContent(autoCompleteTextView.getText().toString());
                presenter.sendFeedback(model);
                break;
        }
    }

    @Override
    public void onFeedbackSuccess(String message) {
        // The message argument is not displayed: a fixed success toast is shown, then the screen
        // closes.
        ToastUtil.show("提交成功！", this);
        finish();
    }

    @Override
    public void onFeedbackFailure(String e) {
        ToastUtil.show(e, this);
    }
}
