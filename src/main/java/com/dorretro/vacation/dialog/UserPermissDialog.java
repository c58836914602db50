/*
 * A dialog that cannot be cancelled and presents the agreement links. Its buttons either close it,
 * with or without notifying a listener, or open one of two web pages while the dialog stays up.
 * ButterKnife binds the views and the click handler in onCreate, so the fields are null until the
 * dialog has been created.
 */
package com.dorretro.vacation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretro.vacation.R;
import com.dorretro.vacation.activity.AtyWebView;

/**
 *
 * describe:  用户协议弹窗
 * ===========================================
 */
public class UserPermissDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView      tvCancel;
    @BindView(R.id.yonghuxieyi)
    TextView      yonghu;
    @BindView(R.id.yinsizhengce)
    TextView      yinsi;
    /**
     * Kept so that AtyWebView can be started with the context the dialog was built with.
     */
    Context mContext;

    /**
     * Optional; if no listener has been set, tv_cancel only dismisses the dialog.
     */
    public void setListener(OnPermissionListener listener) {
        this.listener = listener;
    }

    private OnPermissionListener listener;
    private String userAgreementUrl = " http://vendor.example/agreement.html";
    private String privacyUrl       = " http://vendor.example/agreement.html";

    public UserPermissDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_userpermiss);
        // Binding must come after setContentView, because the views are looked up in the content
        // that was just inflated.
        ButterKnife.bind(this);
        // Back presses and taps outside are ignored, so the dialog closes only through tv_cancel
        // or tv_giveup.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_giveup, R.id.yonghuxieyi, R.id.yinsizhengce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_cancel reports the denial before dismissing, while tv_giveup dismisses without
            // any callback.
            case R.id.tv_cancel :
                if (listener != null) {
                    listener.onDenied();
                }
                UserPermissDialog.this.dismiss();
                break;
            case R.id.tv_giveup :

                UserPermissDialog.this.dismiss();
                break;
            // The two link cases leave the dialog showing beneath the started web view.
            case R.id.yonghuxieyi :
                //注册用户协议
                AtyWebView.start(mContext,-1,userAgreementUrl);
                break;
            case  R.id.yinsizhengce:
//                隐私政策
                AtyWebView.start(mContext,-1,privacyUrl);
                break;
            default :
                break;
        }
    }

    public interface OnPermissionListener {

        /**
         * 权限被拒绝
         */
        void onDenied();
    }
}
