/*
 * Resolves fifteen AtyConfirm fields from a source view in one constructor and keeps the four
 * clickable views so unbind can later clear both the fields and their listeners. Plain fields use
 * findRequiredViewAsType; clickable ones are fetched untyped first, so the same view object is
 * cast into the field and given a listener. unbind may run once; the nulled target guards a second
 * call.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

/**
 * Binds the views AtyConfirm declares. The four clickable views route to onViewClicked, which
 * switches on the view id.
 */
public class AtyConfirm_ViewBinding<T extends AtyConfirm> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  /**
   * Held only to detach listeners in unbind.
   */
  private View viewImageViewDel;

  private View viewImageViewAdd;

  private View viewButtonConfirm;

  private View viewIvBack;

  @UiThread
  public AtyConfirm_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view below.
    View view;
    // Throws with the field name when the id is missing or the view is not an ImageView.
    target.imageViewActivity = Utils.findRequiredViewAsType(source, R.id.imageView_activity, "field 'imageViewActivity'", ImageView.class);
    target.textViewActivitTitle = Utils.findRequiredViewAsType(source, R.id.textView_activit_title, "field 'textViewActivitTitle'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.textViewActivitynum = Utils.findRequiredViewAsType(source, R.id.textView_activitynum, "field 'textViewActivitynum'", TextView.class);
    // Both inputs must be EditText or a subclass at these ids, or the type check throws.
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editText_userName, "field 'editTextUserName'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.textView_num, "field 'textViewNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_del, "field 'imageViewDel' and method 'onViewClicked'");
    // castView checks the type of the view already fetched, so no second lookup happens.
    target.imageViewDel = Utils.castView(view, R.id.imageView_del, "field 'imageViewDel'", ImageView.class);
    viewImageViewDel = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread has run
    // once after the last accepted click, then hands the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_add, "field 'imageViewAdd' and method 'onViewClicked'");
    target.imageViewAdd = Utils.castView(view, R.id.imageView_add, "field 'imageViewAdd'", ImageView.class);
    viewImageViewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A plain field between clickable ones; each lookup stands alone, so the order here does not
    // matter.
    target.textPoint = Utils.findRequiredViewAsType(source, R.id.text_point, "field 'textPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageView_user, "field 'imageViewUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fifteen bound fields are nulled, including the four clickable ones whose views are still
    // held below.
    target.imageViewActivity = null;
    target.textViewActivitTitle = null;
    target.textViewDate = null;
    target.textViewType = null;
    target.textViewActivitynum = null;
    target.editTextUserName = null;
    target.editTextPhone = null;
    target.textViewNum = null;
    target.imageViewDel = null;
    target.imageViewAdd = null;
    target.textPoint = null;
    target.buttonConfirm = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.imageViewUser = null;

    // Each anonymous listener captures target, so removing them frees the views' hold on the
    // activity.
    viewImageViewDel.setOnClickListener(null);
    viewImageViewDel = null;
    viewImageViewAdd.setOnClickListener(null);
    viewImageViewAdd = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // Marks the binding cleared for the check above.
    this.target = null;
  }
}
