/*
 * Login screen offering account-and-password login, WeChat login through the Umeng share API, and
 * paths to registration and to the binding screen. Both login paths end in showLoginSuccess, which
 * requests the daily points with the returned token, opens either the binding screen or the intent
 * saved by start, then finishes. The points answer reaches onPointsLoaded after the screen has
 * finished, so it reports through a toast and an EventBus event. A remember checkbox stores a flag
 * in preferences; when the flag is set, the saved name and password are restored on the next
 * launch.
 */
package com.dorretro.vacation.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.BuildConfig;
import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.event.BaseEvent;
import com.dorretro.vacation.constant.PrefKeys;
import com.dorretro.vacation.contract.IntegralContract;
import com.dorretro.vacation.contract.LoginContract;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.request.LoginRequest;
import com.dorretro.vacation.dao.net.request.ThirdLoginRequest;
import com.dorretro.vacation.dao.net.respone.IntegralResponse;
import com.dorretro.vacation.presenter.DetailPresenter;
import com.dorretro.vacation.presenter.LoginPresenter;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.util.LocationUtil;
import com.dorretro.vacation.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>登陆界面</p>
 */
public class AtyLogin extends EventBusActivity implements LoginContract.View, IntegralContract.View2, UMAuthListener {
    /**
     * Extra key for the parcelable intent to open after a successful login.
     */
    private static final String TARGET_INTENT_KEY = "KEY_TARGET_INTENT";

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.cb_mima)
    CheckBox cbMima;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.iv_sina_login)
    ImageView ivSinaLogin;
    @BindView(R.id.rl_third_login)
    LinearLayout rlLogin;
    @BindView(R.id.img_head)
    ImageView imgHead;

    /**
     * Requests the daily points after login; its request is an AddressRequest that here carries
     * only the token.
     */
    private DetailPresenter pointsPresenter = new DetailPresenter(this);
    private LoginPresenter loginPresenter = new LoginPresenter(this);
    private LoginRequest loginRequest = new LoginRequest();
    private AddressRequest pointsRequest = new AddressRequest();
    private ThirdLoginRequest thirdLoginRequest = new ThirdLoginRequest();
    private UMShareAPI shareApi;
    /**
     * Counts taps on the head image for the debug-build shortcut in onViewClicked.
     */
    private int imgHeadClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitylogin);

        ButterKnife.bind(this);
        // Starts WeChat authorization; onActivityResult forwards results to the same Umeng API.
        shareApi = UMShareAPI.get(this);

        initRememberState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // pointsPresenter stays attached: the daily points answer arrives after finish()
        pointsPresenter = null;

        loginPresenter.detachView(this);
        loginPresenter = null;
    }


    /**
     * restore the remembered account and track the remember checkbox
     */
    private void initRememberState() {
        // Defaults to false, so on a first launch the fields stay empty.
        boolean isRemember = LocationUtil.getBoolean(this, PrefKeys.IS_REMEMBER, false);
        if (isRemember) {
            cbMima.setChecked(true);
            editUserName.setText(LocationUtil.getString(this, "username", ""));
            editPassword.setText(LocationUtil.getString(this, "password", ""));
        }
        cbMima.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the checkbox state as the flag on each change; this listener stores only
                // the flag.
                boolean result = cbMima.isChecked();
                if (result) {
                    LocationUtil.putBoolean(AtyLogin.this, PrefKeys.IS_REMEMBER, true);
                } else {
                    LocationUtil.putBoolean(AtyLogin.this, PrefKeys.IS_REMEMBER, false);
                }
            }
        });

    }


    /**
     * @desc 跳转到登陆界面
     */
    public static void start(Context context, Intent intent) {
        // A null target opens login alone; otherwise the target intent travels in the extras until
        // jumpToTarget reads it.
        if (intent == null) {
            IntentUtils.startActivity(context, AtyLogin.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable(TARGET_INTENT_KEY, intent);
            IntentUtils.startActivityWithBundle(context, AtyLogin.class, bundle);
        }
    }


    @OnClick({R.id.img_close, R.id.tv_forget_password, R.id.btn_login, R.id.iv_sina_login, R.id.rl_third_login, R.id.img_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_close:
                this.finish();
                break;

            case R.id.tv_forget_password:
                Intent intent = new Intent(this, BindingActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_login:
                String username = editUserName.getText().toString();
                String password = editPassword.getText().toString();
                // Both fields are required; an empty one shows a toast and sends nothing.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    ToastUtil.show(getResources().getString(R.string.password_is_null), this);
                    return;
                }
                loginRequest.setPassword(password);
                loginRequest.setUsername(username);
                loginPresenter.login(this, loginRequest);
                break;

            case R.id.rl_third_login:
                // Starts WeChat authorization with this activity as listener; the toast appears at
                // once, and the profile arrives later in onComplete.
                shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                ToastUtil.show(getResources().getString(R.string.WeChat_jump));
                break;

            case R.id.iv_sina_login:
                // This image opens registration rather than a Sina login.
                AtyRegister.start(this);
                break;

            case R.id.img_head:
                // 调试版中头像点击超过10次后使用测试账号登陆
                if (BuildConfig.DEBUG && imgHeadClickCount > 10) {
                    // Taps 1 to 11 raise the count from 0 to 11; the twelfth tap sees 11 > 10 and
                    // logs in, as does every tap after it. In release builds the count only grows.
                    loginRequest.setPassword("PASSWORD_PLACEHOLDER");
                    loginRequest.setUsername("10000000000");
                    loginPresenter.login(this, loginRequest);
                } else {
                    imgHeadClickCount++;
                }
                break;

            default:
                break;
        }
    }

    /**
     * @param nbinding 绑定值
     * @param tokenId  登陆返回的token
     */
    @Override
    public void showLoginSuccess(int nbinding, String tokenId) {
        ToastUtil.show("登陆成功！", this);

        // The points request carries the new token and is sent before this screen finishes.
        pointsRequest.setToken(tokenId);
        pointsPresenter.loadDailyIntegral(pointsRequest);

        //绑定值为0则直接跳转界面
        if (nbinding == 0) {
            Intent intent = new Intent(this, BindingActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            // Both branches finish, so pressing back does not return to login.
            jumpToTarget();
            this.finish();
        }

    }

    /**
     * jump to other Activity
     */
    private void jumpToTarget() {
        // The target must resolve to an activity inside this app's own package; otherwise nothing
        // opens.
        Intent intent = getIntent().getParcelableExtra(TARGET_INTENT_KEY);
        if (intent == null) {
            return;
        }
        ComponentName component = intent.resolveActivity(getPackageManager());
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return;
        }
        intent.setComponent(component);
        // The URI read, write, persistable and prefix grant flags are cleared, so the relaunched
        // intent passes no URI access along.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg, this);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * 第三方登陆返回值
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Reads the Umeng profile map by key; the union id is taken from the "uid" entry.
        String openId = map.get("openid");
        String nickName = map.get("name");
        String headIcon = map.get("iconurl");
        String sex = map.get("gender");
        String unionid = map.get("uid");
        String country = map.get("country");
        String city = map.get("city");
        String province = map.get("province");

        thirdLoginRequest.setHeadIcon(headIcon);
        thirdLoginRequest.setNickName(nickName);
        thirdLoginRequest.setOpenId(openId);//openId
        thirdLoginRequest.setUnionId(unionid);
        // The gender text 男 maps to "1", 女 maps to "2", and any other value maps to "3".
        if (sex.equals("男")) {
            thirdLoginRequest.setSex("1");
        } else if (sex.equals("女")) {
            thirdLoginRequest.setSex("2");
        } else {
            thirdLoginRequest.setSex("3");
        }
        thirdLoginRequest.setCountry(country);
        thirdLoginRequest.setProvince(province);
        thirdLoginRequest.setCity(city);

        loginPresenter.wechatLogin(this, thirdLoginRequest);

    }

    /**
     * Authorization errors, and cancels in onCancel, are dropped without a message.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that UMShareAPI can finish a third-party authorization and call back into
        // this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPointsLoaded(IntegralResponse integralResponse) {
        ToastUtil.show("今日积分获取成功" + integralResponse.getIntegral());
        // A non-zero newInfo posts NEW_INFO and zero posts NEW_INFO_NULL, both on the default
        // EventBus.
        int result = integralResponse.getNewInfo();
        if (result != 0) {
            EventBus.getDefault().post(BaseEvent.NEW_INFO);
        } else {
            EventBus.getDefault().post(BaseEvent.NEW_INFO_NULL);
        }
    }

    @Override
    public void showPointsError(String msg) {
        ToastUtil.show(msg);
    }

}
