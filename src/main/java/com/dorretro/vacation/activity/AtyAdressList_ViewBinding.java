/*
 * Connects AtyAdressList to its layout. The constructor looks up the required views by id, assigns
 * them to the activity's fields, and sends clicks on the back button and the right title text to
 * onViewClicked(View). unbind clears the fields and listeners and throws if called a second time.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyAdressList_ViewBinding<T extends AtyAdressList> implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View ivBackView;

  private View tvTitleRightView;

  @UiThread
  public AtyAdressList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string identifies the field and method in the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both clickable views go to the same handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerAdresslist = Utils.findRequiredViewAsType(source, R.id.recycler_adresslist, "field 'recyclerAdresslist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerAdresslist = null;
    target.tvTitleRight = null;

    // Detaches the listeners so the views stop calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;

    this.target = null;
  }
}
