/*
 * Connects a BindingActivity's seven views to its fields and sends taps on the close, obtain-code
 * and binding buttons to its single onViewClicked(View). The constructor finds each view by id in
 * source. The three tappable views also get debouncing listeners. unbind clears all fields and
 * listeners and may run only once.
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

public class BindingActivity_ViewBinding<T extends BindingActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can remove the listeners set on them.
   */
  private View imgCloseView;

  private View obtainCodeView;

  private View bindingButtonView;

  @UiThread
  public BindingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is not in source, the description string names the missing field and method in the
    // error that is raised.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", EditText.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_obtain_verification_code, "field 'btnObtainVerificationCode' and method 'onViewClicked'");
    target.btnObtainVerificationCode = Utils.castView(view, R.id.btn_obtain_verification_code, "field 'btnObtainVerificationCode'", TextView.class);
    obtainCodeView = view;
    // All three listeners forward the tapped view itself. onViewClicked picks the action by
    // switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onViewClicked'");
    target.btnBinding = Utils.castView(view, R.id.btn_binding, "field 'btnBinding'", Button.class);
    bindingButtonView = view;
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
    // Throws on a second unbind, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgClose = null;
    target.editRealName = null;
    target.imgPhone = null;
    target.editPhone = null;
    target.btnObtainVerificationCode = null;
    target.editVerificationCode = null;
    target.btnBinding = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    obtainCodeView.setOnClickListener(null);
    obtainCodeView = null;
    bindingButtonView.setOnClickListener(null);
    bindingButtonView = null;

    this.target = null;
  }
}
