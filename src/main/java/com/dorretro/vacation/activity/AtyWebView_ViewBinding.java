/*
 * Connects an AtyWebView's views to its fields after its layout is inflated, and removes those
 * links later. The constructor looks up the back icon, the title and the web view by id in source
 * and stores each one in the target's fields. Taps on the back icon are passed through a
 * debouncing listener to target.onViewClicked(v). Call unbind at most once; it clears the fields,
 * the listener and the target.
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

public class AtyWebView_ViewBinding<T extends AtyWebView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivBackView;

  @UiThread
  public AtyWebView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webViewDetail = Utils.findRequiredViewAsType(source, R.id.reward_webview, "field 'webViewDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.webViewDetail = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
