/*
 * Binds AtySubmitList's back button, title and recycler view by id from the source view, and sends
 * back-button clicks to its onViewClicked(), which takes no view argument. Only the back button
 * gets a listener, so it is the only view this binding keeps in its own field. unbind nulls the
 * target's three fields, removes that listener and clears target; a second unbind throws
 * IllegalStateException.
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

public class AtySubmitList_ViewBinding<T extends AtySubmitList> implements Unbinder {
  protected T target;

  private View ivBackView;


  @UiThread
  public AtySubmitList_ViewBinding(final T target, View source) {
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
    // Fails if the view with this id is missing or is not an XRecyclerView.
    target.xrecyclerviewPaylist = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_paylist, "field 'xrecyclerviewPaylist'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.xrecyclerviewPaylist = null;


    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
