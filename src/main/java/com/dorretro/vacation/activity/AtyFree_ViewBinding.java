/*
 * Binds AtyFree's back icon, title and web view from the layout, and routes back-icon clicks
 * through a debouncing listener to the no-argument onViewClicked(). unbind() clears the three
 * fields and that listener once, and throws if called again.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyFree_ViewBinding<T extends AtyFree> implements Unbinder {
  protected T target;

  private View viewIvBack;

  @UiThread
  public AtyFree_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target's handler takes no view argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // webView_pay is stored as webViewDetail, so the layout must hold a WebView or a subclass
    // under this id.
    target.webViewDetail = Utils.findRequiredViewAsType(source, R.id.webView_pay, "field 'webViewDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.webViewDetail = null;

    // Detaching the listener drops its captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
