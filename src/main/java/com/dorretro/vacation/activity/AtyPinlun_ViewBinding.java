/*
 * Connects AtyPinlun's annotated fields to views in the given layout and routes clicks on the back
 * and submit views to its onViewClicked(View). The constructor does the lookups and keeps both
 * clickable views. unbind reverses all of this and may be called only once.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AtyPinlun_ViewBinding<T extends AtyPinlun> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listeners: the first field holds the back view and the
     * second holds the submit button.
     */
    private View view2131231019;
    private View view2131230828;

    @UiThread
    public AtyPinlun_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the layout lacks this view, so a
        // missing view fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231019 = view;
        // The debouncing listener drops a click that follows another too closely, then passes the
        // clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_submitpl, "field 'buttonSubmitpl' and method 'onViewClicked'");
        target.buttonSubmitpl = Utils.castView(view, R.id.button_submitpl, "field 'buttonSubmitpl'", Button.class);
        view2131230828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xrecyclerviewPinlunlist = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_pinlunlist, "field 'xrecyclerviewPinlunlist'", XRecyclerView.class);
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'textViewMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so the bindings are cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.buttonSubmitpl = null;
        target.xrecyclerviewPinlunlist = null;
        target.textViewMessage = null;

        // Listeners are removed from the stored views so they no longer reach the activity after
        // unbinding.
        view2131231019.setOnClickListener(null);
        view2131231019 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;

        this.target = null;
    }
}
