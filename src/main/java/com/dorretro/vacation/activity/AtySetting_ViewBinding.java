/*
 * Binds the settings screen's views to the fields of an AtySetting and routes clicks on the back,
 * log-out and feedback views to its onViewClicked(View), which gets the clicked view so it can
 * tell them apart. The constructor looks up each view by id in the source view, stores it in the
 * target, and keeps the three clickable views in its own fields. unbind later nulls the target's
 * fields and detaches those listeners, and it may run only once.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

/**
 * 设置-填充
 */

public class AtySetting_ViewBinding<T extends AtySetting> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View loginOutView;

  private View feedbackView;


  @UiThread
  public AtySetting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source; the description string names the
    // field and method in that error.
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
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'tvVersion'", TextView.class);

    view = Utils.findRequiredView(source, R.id.rl_login_out, "field 'rlLoginOut' and method 'onViewClicked'");
    target.rlLoginOut = Utils.castView(view, R.id.rl_login_out, "field 'rlLoginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    feedbackView = view;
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
    // A null target means unbind already ran, so a second call throws here instead of going on to
    // the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.rlLoginOut = null;
    target.rlFeedback = null;


    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    loginOutView.setOnClickListener(null);
    loginOutView = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;

    this.target = null;
  }
}
