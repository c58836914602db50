/*
 * Binds AtyPointChange's fields to views found in the given layout and sends back-button clicks to
 * its no-argument onViewClicked(). unbind clears the fields, removes the listener and can run only
 * once.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AtyPointChange_ViewBinding<T extends AtyPointChange> implements Unbinder {
    protected T target;

    /**
     * Holds the back view so unbind can detach its click listener.
     */
    private View view2131231019;

    @UiThread
    public AtyPointChange_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes this lookup fail at bind time, with the field name
        // in the error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because the target method takes no argument.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'textViewMessage'", TextView.class);
        target.xrecyclerviewPointchange = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_poointchange, "field 'xrecyclerviewPointchange'", XRecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.textViewMessage = null;
        target.xrecyclerviewPointchange = null;



        view2131231019.setOnClickListener(null);
        view2131231019 = null;

        this.target = null;
    }
}
