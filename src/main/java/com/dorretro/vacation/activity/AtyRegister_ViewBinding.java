/*
 * Binds an AtyRegister to its layout. The constructor assigns the close image, the three edit
 * texts and the register button to the target, and routes taps on the image and the button to
 * onViewClicked through debouncing listeners. unbind() nulls those five fields, detaches both
 * listeners through the private copies, then clears target so a second call throws.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyRegister_ViewBinding<T extends AtyRegister> implements Unbinder {
  protected T target;

  /**
   * Private copies of the two clickable views, needed because unbind nulls the target's fields
   * before removing the listeners.
   */
  private View viewImgClose;

  private View viewBtnGreister;

  @UiThread
  public AtyRegister_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this text in the message rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRegistPhone = Utils.findRequiredViewAsType(source, R.id.edit_regist_phone, "field 'editRegistPhone'", EditText.class);
    target.editRegistPassword1 = Utils.findRequiredViewAsType(source, R.id.edit_regist_password1, "field 'editRegistPassword1'", EditText.class);
    target.editRegistPassword2 = Utils.findRequiredViewAsType(source, R.id.edit_regist_password2, "field 'editRegistPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_greister, "field 'btnGreister' and method 'onViewClicked'");
    target.btnGreister = Utils.castView(view, R.id.btn_greister, "field 'btnGreister'", Button.class);
    viewBtnGreister = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgClose = null;
    target.editRegistPhone = null;
    target.editRegistPassword1 = null;
    target.editRegistPassword2 = null;
    target.btnGreister = null;

    // Detaching the listeners drops the views' reference to the activity captured by the anonymous
    // listeners.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBtnGreister.setOnClickListener(null);
    viewBtnGreister = null;

    this.target = null;
  }
}
