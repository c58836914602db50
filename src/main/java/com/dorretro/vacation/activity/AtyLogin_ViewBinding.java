/*
 * Binds the ten AtyLogin view fields to the activity layout and routes clicks on six of them to
 * onViewClicked. Every lookup is required, so a missing id or a wrong view type makes binding
 * fail. The six clickable views are kept in their own fields so that unbind can remove their
 * listeners, while the checkbox, both text fields and the WeChat image get no listener. unbind
 * clears the fields, then the listeners, then the target.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyLogin_ViewBinding<T extends AtyLogin> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * Views that hold click listeners, kept only for unbind.
     */
    private View viewImgClose;
    private View viewForgetPassword;
    private View viewLogin;
    private View viewSinaLogin;
    private View viewThirdLogin;
    private View viewImgHead;

    @UiThread
    public AtyLogin_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        viewImgClose = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // quick burst of taps on one button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        viewForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are bound without a listener.
        target.cbMima = Utils.findRequiredViewAsType(source, R.id.cb_mima, "field 'cbMima'", CheckBox.class);
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The WeChat image has no click listener here; WeChat login is wired to rl_third_login
        // below.
        target.ivWechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_sina_login, "field 'ivSinaLogin' and method 'onViewClicked'");
        target.ivSinaLogin = Utils.castView(view, R.id.iv_sina_login, "field 'ivSinaLogin'", ImageView.class);
        viewSinaLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rl_third_login view is cast to LinearLayout; a view of another class under that id
        // fails the cast.
        view = Utils.findRequiredView(source, R.id.rl_third_login, "field 'rlLogin' and method 'onViewClicked'");
        target.rlLogin = Utils.castView(view, R.id.rl_third_login, "field 'rlLogin'", LinearLayout.class);
        viewThirdLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        viewImgHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgClose = null;
        target.tvForgetPassword = null;
        target.cbMima = null;
        target.editUserName = null;
        target.editPassword = null;
        target.btnLogin = null;
        target.ivWechatLogin = null;
        target.ivSinaLogin = null;
        target.rlLogin = null;
        target.imgHead = null;

        // Listeners are removed so these views stop holding callbacks that reference the activity.
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewSinaLogin.setOnClickListener(null);
        viewSinaLogin = null;
        viewThirdLogin.setOnClickListener(null);
        viewThirdLogin = null;
        viewImgHead.setOnClickListener(null);
        viewImgHead = null;

        this.target = null;
    }
}
