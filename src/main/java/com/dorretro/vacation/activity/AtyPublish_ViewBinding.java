/*
 * Connects an AtyPublish to its inflated layout and routes its taps. The constructor looks up
 * every required view by id, casts it to the type of the matching target field and stores it
 * there. Fourteen of those views also get a debouncing click listener that forwards to the single
 * target.onViewClicked, which receives the clicked view and so can tell them apart by id. unbind()
 * undoes all of it once: it nulls the target's 29 view fields, removes the 14 listeners through
 * the private copies kept below, then clears target so a repeat call throws.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyPublish_ViewBinding<T extends AtyPublish> implements Unbinder {
  /**
   * Set by the constructor and cleared only at the end of unbind; clearing it is what makes a
   * second unbind fail.
   */
  protected T target;

  /**
   * Each private view field here mirrors one clickable target field. They exist because unbind
   * nulls the target's fields before detaching listeners, so it needs its own references to reach
   * those views.
   */
  private View viewIvBack;

  private View viewIvLogo;

  private View viewLlImageViewActivity;

  private View viewImageViewActivity;

  private View viewImageViewActivityIn;

  private View viewTvTitleRight;

  private View viewLlActivityEnddate;

  private View viewLlActivitySigndate;

  private View viewLlActivityDate;

  private View viewLlActivityUploadimg;

  private View viewLlExtadress;

  private View viewLlTextadress;

  private View viewTextViewAgree;

  private View viewCheckBoxAgree;

  /**
   * Views are looked up in source in the order below, and the first missing or wrongly typed id
   * throws, leaving the fields assigned before it set on the target.
   */
  @UiThread
  public AtyPublish_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the error thrown when the id is missing, naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The same local view variable is reused for every clickable entry, so its value is copied
    // into a dedicated field before the next lookup overwrites it.
    viewIvBack = view;
    // Each listener captures the final target, not the local view, and hands the clicked view on.
    // Further clicks are dropped until the re-enable the listener posts has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like ivBack, ivLogo is both assigned to the target and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    viewIvLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only hold or show data, like this title, are bound with a single typed lookup and
    // get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_imageView_activity, "field 'llimageViewActivity' and method 'onViewClicked'");
    target.llimageViewActivity = Utils.castView(view, R.id.ll_imageView_activity, "field 'llimageViewActivity'", LinearLayout.class);
    viewLlImageViewActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_activity, "field 'imageViewActivity' and method 'onViewClicked'");
    target.imageViewActivity = Utils.castView(view, R.id.imageView_activity, "field 'imageViewActivity'", ImageView.class);
    viewImageViewActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id imageView_activityin fills the field imageViewActivityIm, so a search by one
    // name will not find the other.
    view = Utils.findRequiredView(source, R.id.imageView_activityin, "field 'imageViewActivityIm' and method 'onViewClicked'");
    target.imageViewActivityIm = Utils.castView(view, R.id.imageView_activityin, "field 'imageViewActivityIm'", ImageView.class);
    viewImageViewActivityIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three edit texts carry no listener; the binding only assigns them and leaves their
    // contents to the target.
    target.editTextActivityPublishname = Utils.findRequiredViewAsType(source, R.id.editText_activity_publishname, "field 'editTextActivityPublishname'", EditText.class);
    target.editTextActivityContractphone = Utils.findRequiredViewAsType(source, R.id.editText_activity_contractphone, "field 'editTextActivityContractphone'", EditText.class);
    target.editTextActivityNumber = Utils.findRequiredViewAsType(source, R.id.editText_activity_number, "field 'editTextActivityNumber'", EditText.class);
    // The field name llactivity_enddate must match the one declared in AtyPublish exactly, because
    // the binding assigns it directly.
    view = Utils.findRequiredView(source, R.id.ll_activity_enddate, "field 'llactivity_enddate' and method 'onViewClicked'");
    target.llactivity_enddate = Utils.castView(view, R.id.ll_activity_enddate, "field 'llactivity_enddate'", LinearLayout.class);
    viewLlActivityEnddate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textActivityDate = Utils.findRequiredViewAsType(source, R.id.text_activity_date, "field 'textActivityDate'", TextView.class);
    target.textActivitySigndate = Utils.findRequiredViewAsType(source, R.id.text_activity_signdate, "field 'textActivitySigndate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_signdate, "field 'llActivitySigndate' and method 'onViewClicked'");
    target.llActivitySigndate = Utils.castView(view, R.id.ll_activity_signdate, "field 'llActivitySigndate'", LinearLayout.class);
    viewLlActivitySigndate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textActivityEndDate = Utils.findRequiredViewAsType(source, R.id.text_activityend_date, "field 'textActivityEndDate'", TextView.class);
    // The three date rows ll_activity_enddate, ll_activity_signdate and ll_activity_date are each
    // clickable, while the date text views are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_activity_date, "field 'llActivityDate' and method 'onViewClicked'");
    target.llActivityDate = Utils.castView(view, R.id.ll_activity_date, "field 'llActivityDate'", LinearLayout.class);
    viewLlActivityDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTextadress = Utils.findRequiredViewAsType(source, R.id.editTextadress, "field 'editTextadress'", EditText.class);
    target.autoCompleteTextViewProduce = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView_produce, "field 'autoCompleteTextViewProduce'", AutoCompleteTextView.class);
    target.textViewUploadimg = Utils.findRequiredViewAsType(source, R.id.textView_uploadimg, "field 'textViewUploadimg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_uploadimg, "field 'llActivityUploadimg' and method 'onViewClicked'");
    target.llActivityUploadimg = Utils.castView(view, R.id.ll_activity_uploadimg, "field 'llActivityUploadimg'", LinearLayout.class);
    viewLlActivityUploadimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editTextActivityTitle = Utils.findRequiredViewAsType(source, R.id.editText_activity_title, "field 'editTextActivityTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_extadress, "field 'llExtadress' and method 'onViewClicked'");
    target.llExtadress = Utils.castView(view, R.id.ll_extadress, "field 'llExtadress'", LinearLayout.class);
    viewLlExtadress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textActivityCity = Utils.findRequiredViewAsType(source, R.id.text_activity_city, "field 'textActivityCity'", TextView.class);
    target.editTextActivityCost = Utils.findRequiredViewAsType(source, R.id.editText_activity_cost, "field 'editTextActivityCost'", EditText.class);
    // The spinner is found and cast like the text views; only the field is set here and no
    // selection listener is attached.
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.llTextadress, "field 'llTextadress' and method 'onViewClicked'");
    target.llTextadress = Utils.castView(view, R.id.llTextadress, "field 'llTextadress'", LinearLayout.class);
    viewLlTextadress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textActivityAdressdea = Utils.findRequiredViewAsType(source, R.id.text_activity_adressdea, "field 'textActivityAdressdea'", TextView.class);
    // The agree label and the check box both forward to onViewClicked, and they reach it with
    // different ids.
    view = Utils.findRequiredView(source, R.id.textView_agree, "field 'textViewagree' and method 'onViewClicked'");
    target.textViewagree = Utils.castView(view, R.id.textView_agree, "field 'textViewagree'", TextView.class);
    viewTextViewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // CheckBox is a CompoundButton, so by the time onViewClicked runs for this view its checked
    // state has already flipped.
    view = Utils.findRequiredView(source, R.id.checkBox_agree, "field 'checkBoxAgree' and method 'onViewClicked'");
    target.checkBoxAgree = Utils.castView(view, R.id.checkBox_agree, "field 'checkBoxAgree'", CheckBox.class);
    viewCheckBoxAgree = view;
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
    // A second unbind finds target already null and throws instead of touching the cleared fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these drops the activity's references to its views; any later use of these fields in
    // the target sees null.
    target.ivBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.llimageViewActivity = null;
    target.imageViewActivity = null;
    target.imageViewActivityIm = null;
    target.tvTitleRight = null;
    target.editTextActivityPublishname = null;
    target.editTextActivityContractphone = null;
    target.editTextActivityNumber = null;
    target.llactivity_enddate = null;
    target.textActivityDate = null;
    target.textActivitySigndate = null;
    target.llActivitySigndate = null;
    target.textActivityEndDate = null;
    target.llActivityDate = null;
    target.editTextadress = null;
    target.autoCompleteTextViewProduce = null;
    target.textViewUploadimg = null;
    target.llActivityUploadimg = null;
    target.editTextActivityTitle = null;
    target.llExtadress = null;
    target.textActivityCity = null;
    target.editTextActivityCost = null;
    target.spinnerType = null;
    target.llTextadress = null;
    target.textActivityAdressdea = null;
    target.textViewagree = null;
    target.checkBoxAgree = null;

    // Each listener holds the target, so detaching them removes the views' path back to the
    // activity. The private copies are used here because the target fields above are already null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvLogo.setOnClickListener(null);
    viewIvLogo = null;
    viewLlImageViewActivity.setOnClickListener(null);
    viewLlImageViewActivity = null;
    viewImageViewActivity.setOnClickListener(null);
    viewImageViewActivity = null;
    viewImageViewActivityIn.setOnClickListener(null);
    viewImageViewActivityIn = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewLlActivityEnddate.setOnClickListener(null);
    viewLlActivityEnddate = null;
    viewLlActivitySigndate.setOnClickListener(null);
    viewLlActivitySigndate = null;
    viewLlActivityDate.setOnClickListener(null);
    viewLlActivityDate = null;
    viewLlActivityUploadimg.setOnClickListener(null);
    viewLlActivityUploadimg = null;
    viewLlExtadress.setOnClickListener(null);
    viewLlExtadress = null;
    viewLlTextadress.setOnClickListener(null);
    viewLlTextadress = null;
    viewTextViewAgree.setOnClickListener(null);
    viewTextViewAgree = null;
    viewCheckBoxAgree.setOnClickListener(null);
    viewCheckBoxAgree = null;

    // Cleared last so the guard at the top rejects any repeat call.
    this.target = null;
  }
}
