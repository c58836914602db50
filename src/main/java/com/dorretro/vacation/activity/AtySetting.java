/*
 * Shows a settings screen with a title, the app's version name, a feedback entry and a logout
 * entry. start() opens it only for a logged-in session and otherwise sends the user to login.
 * Logging out sends the access token of the user read at creation through the presenter. On
 * success the stored token and session are cleared, while an error only shows its message, and
 * both paths open login and close this screen.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.contract.MessageListContract;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.presenter.StatusPresenter;
import com.dorretro.vacation.util.AppUtil;
import com.dorretro.vacation.util.LocationUtil;
import com.dorretro.vacation.util.ToastUtil;

public class AtySetting extends EventBusActivity implements MessageListContract.View2{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bound from rl_version but typed as TextView, since the version text is set on it directly.
     */
    @BindView(R.id.rl_version)
    TextView tvVersion;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_login_out)
    TextView rlLoginOut;
    private StatusPresenter presenter = new StatusPresenter(this);
    private AddressRequest logoutRequest = new AddressRequest();
    /**
     * Taken from the session when the activity is created; its access token is what the logout
     * request carries.
     */
    User user = UserSession.getUser();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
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
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
        // The fixed label and the version name from AppUtil are joined with a single space.
        tvVersion.setText("玩转假日 " + AppUtil.getVersionName(this));
    }

    public static void start(Context context) {
        // Checked only at launch time; when not logged in, a toast is shown and login opens
        // instead, with null as its second argument.
        if (UserSession.isLoggedIn()) {
            IntentUtils.startActivity(context, AtySetting.class);
        } else {
            ToastUtil.show("请先登录！");
            AtyLogin.start(context, null);
        }

    }

    @OnClick({R.id.iv_back, R.id.rl_feedback, R.id.rl_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_feedback:
                AtyFeedBack.start(this);
                break;
            case R.id.rl_login_out:
                logoutRequest.setAccessToken(user.getAccessToken());
                presenter.logout(logoutRequest);
                break;
        }
    }


    @Override
    public void onLogoutSuccess(String message) {
        // Clear the stored token and the session, then go back to login.
        LocationUtil.putString(this, "access_token", "");
        UserSession.logout();
        AtyLogin.start(this,null);
        finish();
    }

    /**
     * Unlike onLogoutSuccess, this leaves the stored token and UserSession as they are, yet still
     * opens login and finishes.
     */
    @Override
    public void showError(String message) {
        ToastUtil.showWithContext(message,this);
        AtyLogin.start(this,null);
        finish();
    }
}
