/*
 * Connects AtyProductDetail's view fields to the views inside a given source view. Clicks on the
 * back icon and the confirm button go to its onViewClicked, while the remaining views (product
 * image, price and cost texts, remaining count, name and detail WebView) are only looked up and
 * cast. unbind nulls those fields, removes both click listeners and drops the target, so any later
 * unbind throws IllegalStateException. The constructor fails straight away if a required id is
 * missing or has the wrong view type.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyProductDetail_ViewBinding<T extends AtyProductDetail> implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind. A null value here marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View viewBack;

    private View viewConfirmChange;

    @UiThread
    public AtyProductDetail_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back icon needs both a typed field and a click route, so it uses a plain lookup
        // followed by a separate cast, rather than the combined typed lookup used for display-only
        // views.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imageViewProduct = Utils.findRequiredViewAsType(source, R.id.imageView_product, "field 'imageViewProduct'", ImageView.class);
        target.textViewIntegral = Utils.findRequiredViewAsType(source, R.id.textView_integral, "field 'textViewIntegral'", TextView.class);
        target.textViewOriginalprice = Utils.findRequiredViewAsType(source, R.id.textView_originalprice, "field 'textViewOriginalprice'", TextView.class);
        target.textViewDeliverycosts = Utils.findRequiredViewAsType(source, R.id.textView_deliverycosts, "field 'textViewDeliverycosts'", TextView.class);
        target.textViewRemaining = Utils.findRequiredViewAsType(source, R.id.textView_remaining, "field 'textViewRemaining'", TextView.class);
        target.textViewProductname = Utils.findRequiredViewAsType(source, R.id.textView_productname, "field 'textViewProductname'", TextView.class);
        // The detail WebView is bound like any other view. Only the field reference is set here,
        // and nothing about its content.
        target.webViewDetail = Utils.findRequiredViewAsType(source, R.id.webView_detail, "field 'webViewDetail'", WebView.class);
        view = Utils.findRequiredView(source, R.id.button_confirm_change, "field 'buttonConfirmChange' and method 'onViewClicked'");
        target.buttonConfirmChange = Utils.castView(view, R.id.button_confirm_change, "field 'buttonConfirmChange'", Button.class);
        viewConfirmChange = view;
        // The same onViewClicked receives both clicks, and it tells them apart by view id. The
        // debouncing listener drops a repeat tap that lands before the first has been handled.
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
        // Guards against a second unbind, which would otherwise fail later on the null listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.imageViewProduct = null;
        target.textViewIntegral = null;
        target.textViewOriginalprice = null;
        target.textViewDeliverycosts = null;
        target.textViewRemaining = null;
        target.textViewProductname = null;
        target.webViewDetail = null;
        target.buttonConfirmChange = null;

        // Listeners are removed before the view references are dropped, because both anonymous
        // listeners capture the target activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewConfirmChange.setOnClickListener(null);
        viewConfirmChange = null;

        // Nulling the target last means the guard above catches any later call.
        this.target = null;
    }
}
