/*
 * Wires UserPermissDialog's views. The constructor looks up each view by id in the given root,
 * stores the three TextViews in the dialog's fields, and gives all four views a debounced click
 * listener that forwards to onViewClicked. unbind() reverses this by clearing the fields and the
 * listeners; it may run only once, and a second call throws. A missing required id makes
 * construction fail with an exception that names the field or method involved.
 */
package com.dorretro.vacation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class UserPermissDialog_ViewBinding<T extends UserPermissDialog> implements Unbinder {

    /**
     * Non-null between construction and unbind(); unbind() uses null to detect a repeated call.
     */
    protected T target;

    /**
     * Each view that has a listener is kept, so unbind() can remove the listener without looking
     * the view up again.
     */
    private View cancelView;
    private View userAgreementView;
    private View privacyView;
    private View giveUpView;

    @UiThread
    public UserPermissDialog_ViewBinding(T target, View view) {
        this.target = target;

        View cancelButton = Utils.findRequiredView(view, R.id.tv_cancel,
                "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(cancelButton, R.id.tv_cancel, "field 'tvCancel'",
                TextView.class);
        cancelView = cancelButton;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not dismiss the dialog or open a page twice.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View userAgreementButton = Utils.findRequiredView(view, R.id.yonghuxieyi,
                "field 'yonghu' and method 'onViewClicked'");
        target.yonghu = Utils.castView(userAgreementButton, R.id.yonghuxieyi, "field 'yonghu'",
                TextView.class);
        userAgreementView = userAgreementButton;
        userAgreementButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View privacyButton = Utils.findRequiredView(view, R.id.yinsizhengce,
                "field 'yinsi' and method 'onViewClicked'");
        target.yinsi = Utils.castView(privacyButton, R.id.yinsizhengce, "field 'yinsi'",
                TextView.class);
        privacyView = privacyButton;
        privacyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_giveup has no field in the dialog, so only its view is found and given a listener.
        giveUpView = Utils.findRequiredView(view, R.id.tv_giveup, "method 'onViewClicked'");
        giveUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference the view references
        // already set to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tvCancel = null;
        target.yonghu = null;
        target.yinsi = null;

        // Removing the listeners stops the views from holding references back to the dialog
        // through the forwarding callbacks.
        cancelView.setOnClickListener(null);
        cancelView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        giveUpView.setOnClickListener(null);
        giveUpView = null;

        // Cleared last, which marks the binding as used up for the check above.
        this.target = null;
    }
}
