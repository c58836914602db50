/*
 * Connects AttentionInfoActivity to its layout. The constructor looks up each required view by id
 * in the source view and stores it in the activity's field, then attaches debouncing click
 * listeners to the back button and the two tabs. unbind reverses this by clearing the fields and
 * listeners, and it can succeed only once.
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

public class AttentionInfoActivity_ViewBinding<T extends AttentionInfoActivity> implements Unbinder {
  /**
   * Stays set until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvTitleFriendView;

  private View tvTitleFansView;

  @UiThread
  public AttentionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The back button calls the no-argument onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'textViewMessage'", TextView.class);
    target.xrecyclerviewPaylist = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_paylist, "field 'xrecyclerviewPaylist'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_friend, "field 'tvTitleFriend' and method 'onViewClicked'");
    target.tvTitleFriend = Utils.castView(view, R.id.tv_title_friend, "field 'tvTitleFriend'", TextView.class);
    tvTitleFriendView = view;
    // Both tabs call onViewClicked(View), which uses the view id to choose the list type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_fans, "field 'tvTitleFans' and method 'onViewClicked'");
    target.tvTitleFans = Utils.castView(view, R.id.tv_title_fans, "field 'tvTitleFans'", TextView.class);
    tvTitleFansView = view;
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
    // Calling unbind a second time throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.textViewMessage = null;
    target.xrecyclerviewPaylist = null;
    target.tvTitleFriend = null;
    target.tvTitleFans = null;

    // Removing the listeners stops the views from calling into the activity once the bindings are
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleFriendView.setOnClickListener(null);
    tvTitleFriendView = null;
    tvTitleFansView.setOnClickListener(null);
    tvTitleFansView = null;

    this.target = null;
  }
}
