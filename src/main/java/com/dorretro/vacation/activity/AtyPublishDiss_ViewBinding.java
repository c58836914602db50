/*
 * Connects an AtyPublishDiss to its inflated layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it on the target, then wires the back and submit
 * views to the target's onViewClicked. unbind() reverses this once, and a second call throws.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyPublishDiss_ViewBinding<T extends AtyPublishDiss> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.ivBack because unbind nulls the target's fields before it detaches the
   * click listeners.
   */
  private View viewIvBack;

  private View viewButtonSubmit;

  @UiThread
  public AtyPublishDiss_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this text in its message if the layout has no view with this id, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a further click that arrives before the re-enable it posts to
    // the view has run. It then forwards to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = Utils.castView(view, R.id.button_submit, "field 'buttonSubmit'", Button.class);
    viewButtonSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.autoCompleteTextViewComment = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView_comment, "field 'autoCompleteTextViewComment'", AutoCompleteTextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: this.target is cleared last, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.buttonSubmit = null;
    target.autoCompleteTextViewComment = null;
    target.textViewTitle = null;

    // Removing the listeners drops the reference to the target that the anonymous listeners hold
    // on these views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewButtonSubmit.setOnClickListener(null);
    viewButtonSubmit = null;

    this.target = null;
  }
}
