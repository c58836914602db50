/*
 * Connects AtyFeedBack's fields to its layout. The back icon and the submit view get debouncing
 * click listeners that both call onViewClicked(View), while the title and the text input are only
 * looked up. unbind() nulls the four fields, removes both listeners through the references kept
 * here and then clears the target, so it works once and throws on a second call.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyFeedBack_ViewBinding<T extends AtyFeedBack> implements Unbinder {
  protected T target;

  /**
   * These private copies of the clickable views let unbind() remove the listeners after the
   * target's fields are nulled.
   */
  private View viewIvBack;

  private View viewButtonSubmit;

  @UiThread
  public AtyFeedBack_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onViewClicked'");
    // button_submit is bound as a TextView, so any TextView subclass in the layout satisfies the
    // cast.
    target.buttonSubmit = Utils.castView(view, R.id.button_submit, "field 'buttonSubmit'", TextView.class);
    viewButtonSubmit = view;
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
    // target becomes null only at the end of a successful unbind, so this check stops a repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.autoCompleteTextView = null;
    target.buttonSubmit = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewButtonSubmit.setOnClickListener(null);
    viewButtonSubmit = null;

    this.target = null;
  }
}
