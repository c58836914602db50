/*
 * Binds AtyConfirmChange's @BindView fields from a source view and wires the back button, address
 * row and confirm button to onViewClicked. unbind undoes both and can run only once.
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

/**
 * The bound on T lets the same binding serve AtyConfirmChange subclasses.
 */
public class AtyConfirmChange_ViewBinding<T extends AtyConfirmChange> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept here so unbind can remove their listeners; the address row has no
     * field on the target, so this is its only reference.
     */
    private View view_iv_back;

    private View view_ll_adress;

    private View view_button_confirm;

    @UiThread
    public AtyConfirmChange_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view_iv_back = view;
        // The debouncing listener ignores clicks on any debounced view until the main thread has
        // run once after the last accepted click, then passes the clicked view on so onViewClicked
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without clicks are found and cast in one call, which throws on a missing id or a
        // wrong view type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.textViewAdressName = Utils.findRequiredViewAsType(source, R.id.textView_adress_name, "field 'textViewAdressName'", TextView.class);
        target.textViewAdressDetail = Utils.findRequiredViewAsType(source, R.id.textView_adress_detail, "field 'textViewAdressDetail'", TextView.class);
        target.imageViewProduct = Utils.findRequiredViewAsType(source, R.id.imageView_product, "field 'imageViewProduct'", ImageView.class);
        target.textViewProductname = Utils.findRequiredViewAsType(source, R.id.textView_productname, "field 'textViewProductname'", TextView.class);
        target.textViewIntegral = Utils.findRequiredViewAsType(source, R.id.textView_integral, "field 'textViewIntegral'", TextView.class);
        target.textViewDeliverycosts = Utils.findRequiredViewAsType(source, R.id.textView_deliverycosts, "field 'textViewDeliverycosts'", TextView.class);
        target.textViewMypoint = Utils.findRequiredViewAsType(source, R.id.textView_mypoint, "field 'textViewMypoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
        target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
        view_button_confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click is bound here, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.ll_adress, "method 'onViewClicked'");
        view_ll_adress = view;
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
        // A second unbind throws, because the target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.textViewAdressName = null;
        target.textViewAdressDetail = null;
        target.imageViewProduct = null;
        target.textViewProductname = null;
        target.textViewIntegral = null;
        target.textViewDeliverycosts = null;
        target.textViewMypoint = null;
        target.buttonConfirm = null;

        // Each listener's anonymous class captures target, so clearing them drops the views' hold
        // on the activity.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_ll_adress.setOnClickListener(null);
        view_ll_adress = null;
        view_button_confirm.setOnClickListener(null);
        view_button_confirm = null;

        this.target = null;
    }
}
