/*
 * Screen where the user enters a phone number, a verification code and a real name and submits
 * them for the account in UserSession. A tap on the obtain-code button checks the phone number,
 * asks codePresenter to send a code, disables the button and starts a worker thread. Once a
 * second, that thread posts message -1 so the handler shows the seconds left, then posts -2 so the
 * handler restores the button and resets countdown to 60. The code-failure callbacks and onDestroy
 * stop that thread through stopCountdown. The binding button checks every field and submits them
 * through bindPresenter, and the screen closes when that succeeds.
 */
package com.dorretro.vacation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.contract.ActivityEnrollContract;
import com.dorretro.vacation.contract.BindContract;
import com.dorretro.vacation.dao.net.request.AddressRequest;
import com.dorretro.vacation.dao.net.request.BindRequest;
import com.dorretro.vacation.presenter.JsonDataPresenter;
import com.dorretro.vacation.presenter.OrderDetailPresenter;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.util.ToastUtil;

public class BindingActivity extends EventBusActivity implements ActivityEnrollContract.View2, BindContract.View2 {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_obtain_verification_code)
    TextView btnObtainVerificationCode;
    @BindView(R.id.edit_verification_code)
    EditText editVerificationCode;
    @BindView(R.id.btn_binding)
    Button btnBinding;
    @BindView(R.id.edit_real_name)
    EditText editRealName;

    /**
     * Seconds left on the button. The worker thread counts it down, the handler reads it on the
     * main thread, and every restore path sets it back to 60.
     */
    private int countdown = 60;
    /** The running countdown, stopped when a send fails or the screen closes. */
    private Thread countdownThread;
    /**
     * Read once, when the activity is constructed. Each request gets its access token from this
     * user.
     */
    User user = UserSession.getUser();
    String realName = "";
    String phone = "";
    String verificationCode = "";
    /**
     * Both presenters report back to this activity. onDestroy detaches them and sets them to null.
     */
    private JsonDataPresenter codePresenter = new JsonDataPresenter(this);
    private OrderDetailPresenter bindPresenter = new OrderDetailPresenter(this);
    private BindRequest bindRequest = new BindRequest();
    private AddressRequest sendCodeRequest = new AddressRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_obtain_verification_code, R.id.btn_binding, R.id.img_close})
    public void onViewClicked(View view) {
        // Read on every click, so the binding branch also checks the phone field's current text.
        phone = editPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_obtain_verification_code:
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getApplicationContext(), R.string.phone_is_empty,
                            Toast.LENGTH_SHORT).show();
                } else if (phone.length() != 11) {
                    ToastUtil.showToast("手机号码格式不正确！", this);
                } else {
                    sendCodeRequest.setAccessToken(user.getAccessToken());
                    sendCodeRequest.setPhone(phone);
                    codePresenter.sendVerifyCode(sendCodeRequest);
                    // Stays unclickable until the handler's restore step or a failure callback, so
                    // a second tap cannot start another thread.
                    btnObtainVerificationCode.setClickable(false);
                    // Ticks the countdown once per second, then lets the handler re-enable the button
                    countdownThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The outer loop runs once, because its body always ends with return.
                            while (true) {
                                while (countdown > 0) {
                                    // Trace: countdown 60 posts a "60 s" label, the thread sleeps
                                    // 1 s, and countdown becomes 59. After the label for 1,
                                    // countdown is 0 and the inner loop ends.
                                    handler.sendEmptyMessage(-1);
                                    if (countdown <= 0) {
                                        break;
                                    }
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        // stopped: the failure or onDestroy has restored the button
                                        return;
                                    }
                                    countdown--;
                                }
                                // The handler treats any what other than -1 as the restore step.
                                handler.sendEmptyMessage(-2);
                                return;
                            }
                        }
                    });
                    countdownThread.start();
                }
                break;
            case R.id.btn_binding:
                realName = editRealName.getText().toString();
                verificationCode = editVerificationCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getApplicationContext(),
                            R.string.phone_is_empty, Toast.LENGTH_SHORT).show();
                } else if (phone.length() != 11) {
                    ToastUtil.showToast("手机号码格式不正确！", this);
                } else if (TextUtils.isEmpty(realName)) {
                    Toast.makeText(getApplicationContext(), "请输入真是姓名！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(verificationCode)) {
                    Toast.makeText(getApplicationContext(), "请输入验证码！", Toast.LENGTH_SHORT).show();
                } else {
                    // The same BindRequest is reused, and all four fields are overwritten before
                    // each submit.
                    bindRequest.setAccessToken(user.getAccessToken());
                    bindRequest.setVerificationCode(verificationCode);
                    bindRequest.setPhone(phone);
                    bindRequest.setRealName(realName);
                    // The result comes back through onVerifyRealNameSuccess or onVerifyRealNameFailure.
                    bindPresenter.verifyRealName(bindRequest);
                }
                break;
            case R.id.img_close:
                finish();
                break;
        }

    }

    /**
     * Created with no Looper argument while the activity is built on the main thread, so
     * handleMessage runs there. The worker thread changes the button only through these messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                btnObtainVerificationCode.setText(countdown + " s");
            } else {
                btnObtainVerificationCode.setText(R.string.resend);
                btnObtainVerificationCode.setClickable(true);
                countdown = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCountdown();
        // Drops a restore message that is still queued, so it is not handled after destroy.
        // stopCountdown has already removed the -1 labels.
        handler.removeMessages(-2);
        codePresenter.detachView(this);
        codePresenter = null;
        bindPresenter.detachView(this);
        bindPresenter = null;
    }

    /**
     * Stops the countdown thread, waits the moment it takes to end, then drops the labels it has
     * already posted.
     */
    private void stopCountdown() {
        if (countdownThread != null) {
            countdownThread.interrupt();
            try {
                // interrupt ends the thread's sleep through its catch, so join returns quickly.
                // After that, no new -1 can be posted.
                countdownThread.join();
            } catch (InterruptedException e) {
                // Sets the interrupt flag again on the calling thread, so the interruption is not
                // lost.
                Thread.currentThread().interrupt();
            }
        }
        // This runs after join, so any label queued by the stopped thread is removed and cannot
        // overwrite the "resend" text set afterwards.
        handler.removeMessages(-1);
    }

    @Override
    public void onVerifyRealNameFailure(String err) {
        ToastUtil.showToast(err, this);
    }

    @Override
    public void onCodeRequestFailed(String err) {
        ToastUtil.showToast(err, this);
        // On failure the countdown stops, the button is restored at once and countdown is reset to
        // 60, the same as the handler's final step.
        stopCountdown();
        // Same steps as the handler's restore branch, done at once instead of waiting out the
        // countdown.
        btnObtainVerificationCode.setText(R.string.resend);
        btnObtainVerificationCode.setClickable(true);
        countdown = 60;
    }

    @Override
    public void onSuccess(String message) {
        ToastUtil.showToast(message, this);
    }

    @Override
    public void onVerifyRealNameSuccess(String message) {
        ToastUtil.showToast(message, this);
        // The screen closes only after a successful real-name check. A failure shows the error and
        // keeps the form open.
        finish();
    }

    @Override
    public void onCodeSendFailed(String err) {
        ToastUtil.showToast(err, this);
        // The same restore steps as onCodeRequestFailed.
        stopCountdown();
        btnObtainVerificationCode.setText(R.string.resend);
        btnObtainVerificationCode.setClickable(true);
        countdown = 60;
    }
}
