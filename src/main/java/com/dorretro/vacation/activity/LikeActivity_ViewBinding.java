/*
 * Connects a LikeActivity's back icon, title, list and empty-message view to its fields and sends
 * back-icon taps to its no-argument onViewClicked. The constructor finds each view by id in source
 * and casts it to the field's type. unbind clears the four fields and the listener, and must not
 * be called twice.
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

public class LikeActivity_ViewBinding<T extends LikeActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public LikeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType also checks that the view is an XRecyclerView, so the list's methods
    // can be called on this field directly.
    target.xrecyclerviewPaylist = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_paylist, "field 'xrecyclerviewPaylist'", XRecyclerView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'textViewMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.xrecyclerviewPaylist = null;
    target.textViewMessage = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
