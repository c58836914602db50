/*
 * Binds AtyUserSetting's views: each id is looked up in the source view and cast into the matching
 * target field, and each of the eight clickable ids gets a DebouncingOnClickListener that forwards
 * to target.onViewClicked. The clickable views are also kept in this object's own fields so unbind
 * can remove their listeners. unbind clears the target's fields, then those listeners, then target
 * itself, and a second call throws IllegalStateException. The source must already hold the layout,
 * which is why AtyUserSetting calls setContentView before ButterKnife.bind.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;
import com.dorretro.vacation.util.RoundImageView;

public class AtyUserSetting_ViewBinding<T extends AtyUserSetting> implements Unbinder {
  /**
   * Non-null until unbind; unbind checks it to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View viewIvBack;

  private View viewLlSex;

  private View viewLlEditAdress;

  private View viewLlEditBirth;

  private View viewLlAvator;

  private View viewTvEditUserphone;

  private View viewImageViewAvator;

  private View viewTvTitleRight;

  /**
   * Each lookup passes a text naming the field, and for clickable views the method, which Butter
   * Knife uses in its error when the view is missing or of the wrong type.
   */
  @UiThread
  public AtyUserSetting_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step, with no listener and no
    // extra field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_avator, "field 'imageViewAvator' and method 'onViewClicked'");
    target.imageViewAvator = Utils.castView(view, R.id.imageView_avator, "field 'imageViewAvator'", RoundImageView.class);
    viewImageViewAvator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    target.editSex = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'editSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_userphone, "field 'tvEditUserphone' and method 'onViewClicked'");
    target.tvEditUserphone = Utils.castView(view, R.id.tv_edit_userphone, "field 'tvEditUserphone'", EditText.class);
    viewTvEditUserphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEditBirth = Utils.findRequiredViewAsType(source, R.id.tv_edit_birth, "field 'tvEditBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_birth, "field 'llEditBirth' and method 'onViewClicked'");
    target.llEditBirth = Utils.castView(view, R.id.ll_edit_birth, "field 'llEditBirth'", LinearLayout.class);
    viewLlEditBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEditAdress = Utils.findRequiredViewAsType(source, R.id.tv_edit_adress, "field 'tvEditAdress'", TextView.class);
    target.tvEditRealname = Utils.findRequiredViewAsType(source, R.id.tv_edit_realname, "field 'tvEditRealname'", EditText.class);
    target.tvEditSignature = Utils.findRequiredViewAsType(source, R.id.tv_edit_signature, "field 'tvEditSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_avator, "field 'llAvator' and method 'onViewClicked'");
    target.llAvator = Utils.castView(view, R.id.ll_avator, "field 'llAvator'", LinearLayout.class);
    viewLlAvator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_adress, "field 'llEditAdress' and method 'onViewClicked'");
    target.llEditAdress = Utils.castView(view, R.id.ll_edit_adress, "field 'llEditAdress'", LinearLayout.class);
    viewLlEditAdress = view;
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
    // A local copy is used for the checks and clears below, since the field itself is nulled last.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling the target's view fields lets the activity stop holding the view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.imageViewAvator = null;
    target.editUsername = null;
    target.editSex = null;
    target.llSex = null;
    target.tvEditUserphone = null;
    target.tvEditBirth = null;
    target.llEditBirth = null;
    target.tvEditAdress = null;
    target.tvEditRealname = null;
    target.tvEditSignature = null;
    target.llAvator = null;
    target.llEditAdress = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewImageViewAvator.setOnClickListener(null);
    viewImageViewAvator = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewTvEditUserphone.setOnClickListener(null);
    viewTvEditUserphone = null;
    viewLlEditBirth.setOnClickListener(null);
    viewLlEditBirth = null;
    viewLlAvator.setOnClickListener(null);
    viewLlAvator = null;
    viewLlEditAdress.setOnClickListener(null);
    viewLlEditAdress = null;

    // Cleared last; a later unbind finds it null and throws.
    this.target = null;
  }
}
