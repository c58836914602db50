/*
 * Connects LocateBDActivity's annotated fields to views found under a source view and sends clicks
 * on the back and navigation views to onViewClicked. The constructor looks up each required view
 * by id and casts it to the field's type. It keeps the two clickable views so unbind can clear
 * their listeners. unbind nulls the activity's fields and its own references, and it throws if it
 * is called a second time.
 */
package com.dorretro.vacation.bdmap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class LocateBDActivity_ViewBinding<T extends LocateBDActivity> implements Unbinder {
    protected T target;

    private View ivBackView;
    private View amDaohangView;

    @UiThread
    public LocateBDActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.am_daohang, "field 'amDaohang' and method 'onViewClicked'");
        target.amDaohang = Utils.castView(view, R.id.am_daohang, "field 'amDaohang'", ImageView.class);
        amDaohangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarAdress = Utils.findRequiredViewAsType(source, R.id.toolbar_adress, "field 'toolbarAdress'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check makes a second unbind fail instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.amDaohang = null;
        target.toolbarAdress = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        amDaohangView.setOnClickListener(null);
        amDaohangView = null;

        this.target = null;
    }
}
