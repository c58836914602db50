/*
 * Holds one RegisterRequest and one presenter for the life of the screen. A tap on the register
 * button trims the three inputs and runs the checks in a fixed order; the first failure shows its
 * toast and stops. Only input that passes every check fills the request and goes to the presenter,
 * while the close image just finishes the screen.
 */
package com.dorretro.vacation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.contract.RegisterContract;
import com.dorretro.vacation.system.IntentUtils;
import com.dorretro.vacation.dao.net.request.RegisterRequest;
import com.dorretro.vacation.presenter.JsonResultPresenter;
import com.dorretro.vacation.util.ToastUtil;

/**
 * Registration screen. It validates the phone and two password entries locally before sending
 * RegisterRequest, and the result arrives through the RegisterContract.View2 callbacks.
 */
public class AtyRegister extends EventBusActivity implements RegisterContract.View2{

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.edit_regist_phone)
    EditText editRegistPhone;
    @BindView(R.id.edit_regist_password1)
    EditText editRegistPassword1;
    @BindView(R.id.edit_regist_password2)
    EditText editRegistPassword2;
    @BindView(R.id.btn_greister)
    Button btnGreister;
    /**
     * Reused across taps: each passing attempt overwrites phone and password before the presenter
     * call.
     */
    private RegisterRequest registerRequest = new RegisterRequest();
    private JsonResultPresenter presenter = new JsonResultPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
        presenter = null;

    }

    private void init() {

    }

    public static void start(Context context) {
        IntentUtils.startActivity(context, AtyRegister.class);
    }


    @OnClick({R.id.img_close, R.id.btn_greister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_greister:
                // Trimming comes first, so leading and trailing spaces never count toward
                // emptiness or length and are not sent. For example, ' 12345 ' becomes '12345',
                // five characters, and is rejected by the length check.
                String phone = editRegistPhone.getText().toString().trim();
                String password1 = editRegistPassword1.getText().toString().trim();
                String password2 = editRegistPassword2.getText().toString().trim();
                // The phone is only checked for being non-empty; no format check is made here.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showWithContext("手机号码不能为空！", this);
                    return;
                }
                if (TextUtils.isEmpty(password1)) {
                    ToastUtil.showWithContext("密码不能为空！", this);
                    return;
                }
                if (TextUtils.isEmpty(password2)) {
                    ToastUtil.showWithContext("密码不能为空！", this);
                    return;
                }
                // Both entries need at least 6 characters after trimming. The mismatch check comes
                // last, so 'abc123' and 'abc124' pass both length checks and then fail on
                // equality.
                if (password1.length() < 6) {
                    ToastUtil.showWithContext("请输入至少6位密码哦~", this);
                    return;
                }
                if (password2.length() < 6) {
                    ToastUtil.showWithContext("请输入至少6位密码哦~", this);
                    return;
                }
                if (!password2.equals(password1)) {
                    ToastUtil.showWithContext("两次输入密码不一致~", this);
                    return;
                }
                registerRequest.setPhone(phone);
                // password1 is sent; at this point it equals password2.
                registerRequest.setPassword(password1);
                presenter.register(registerRequest);
                // This toast appears right after the request is handed over, before any callback
                // reports the outcome.
                ToastUtil.showWithContext("注册",this);
                break;
        }
    }


    @Override
    public void onSuccess(String message) {
        ToastUtil.showWithContext("注册成功！", this);
        finish();
    }

    @Override
    public void onFailure(String message) {
        // Shows the failure message and keeps the screen and its inputs so the user can correct
        // them and retry.
        ToastUtil.showWithContext(message, this);
    }
}
