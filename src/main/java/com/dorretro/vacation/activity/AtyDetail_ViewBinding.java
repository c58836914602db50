/*
 * Wires the detail screen's layout into an AtyDetail instance. The constructor finds each required
 * view in the given root, casts it to the field's type and stores it on the target. For eleven of
 * those views it also installs a debouncing click listener that forwards to
 * target.onViewClicked(View), and it keeps the same eleven views in private fields so unbind() can
 * detach their listeners later. Construct the binder on the UI thread once the layout is inflated.
 * Call unbind() exactly once: afterwards the target's view fields are null, and a second call
 * throws.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;
import com.dorretro.vacation.util.RoundImageView;

/**
 * T lets a subclass of AtyDetail use this binder while the fields written here stay those declared
 * on AtyDetail.
 */
public class AtyDetail_ViewBinding<T extends AtyDetail> implements Unbinder {
  /**
   * Holds the bound activity until unbind(); it is null afterwards, which is how a repeated
   * unbind() is detected.
   */
  protected T target;

  /**
   * Each view* field keeps the raw view that received a click listener, apart from the target's
   * own fields, so unbind() can still reach it to remove the listener after the target fields have
   * been nulled.
   */
  private View viewIvBack;

  private View viewImageViewLike;

  private View viewImageViewPinlun;

  private View viewImageViewMore;

  private View viewImageViewDel;

  private View viewImageViewUser;

  private View viewTextViewLocation;

  private View viewTextViewSubmit;

  private View viewTextViewAgree;

  private View viewCheckBoxAgree;

  private View viewImageViewShare;

  /**
   * Expects every id below to be present in source: a missing id, or a view whose class does not
   * fit the field, makes the ButterKnife Utils call throw IllegalStateException naming the field
   * from its description string, and no later views are bound.
   */
  @UiThread
  public AtyDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, find and then cast, because the untyped view is needed both
    // for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method, so the view argument is the only thing that
        // tells which control was pressed; a new clickable view bound here needs handling there as
        // well.
        target.onViewClicked(v);
      }
    });
    // Views without a handler are found and cast in one call, since no listener needs an untyped
    // reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_like, "field 'imageViewLike' and method 'onViewClicked'");
    target.imageViewLike = Utils.castView(view, R.id.imageView_like, "field 'imageViewLike'", ImageView.class);
    viewImageViewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_pinlun, "field 'imageViewPinlun' and method 'onViewClicked'");
    target.imageViewPinlun = Utils.castView(view, R.id.imageView_pinlun, "field 'imageViewPinlun'", ImageView.class);
    viewImageViewPinlun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_more, "field 'imageViewMore' and method 'onViewClicked'");
    target.imageViewMore = Utils.castView(view, R.id.imageView_more, "field 'imageViewMore'", ImageView.class);
    viewImageViewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_del, "field 'imageViewDel' and method 'onViewClicked'");
    target.imageViewDel = Utils.castView(view, R.id.imageView_del, "field 'imageViewDel'", ImageView.class);
    viewImageViewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageViewActivity = Utils.findRequiredViewAsType(source, R.id.imageView_activity, "field 'imageViewActivity'", ImageView.class);
    target.textViewActivitynum = Utils.findRequiredViewAsType(source, R.id.textView_activitynum, "field 'textViewActivitynum'", TextView.class);
    target.textViewState = Utils.findRequiredViewAsType(source, R.id.textView_state, "field 'textViewState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_user, "field 'imageViewUser' and method 'onViewClicked'");
    // imageView_user is cast to the app's RoundImageView, so the layout must declare that class,
    // or a subclass, for this id.
    target.imageViewUser = Utils.castView(view, R.id.imageView_user, "field 'imageViewUser'", RoundImageView.class);
    viewImageViewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewAuthor = Utils.findRequiredViewAsType(source, R.id.textView_author, "field 'textViewAuthor'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.textView_detail, "field 'textViewDetail'", TextView.class);
    target.imageViewArticl = Utils.findRequiredViewAsType(source, R.id.imageView_articl, "field 'imageViewArticl'", ImageView.class);
    // The field name differs from the id: textView_activitylocation is stored as textViewlocation,
    // just as textView_activityshijian, textView_activityusers and textView_activitycost map to
    // textViewshijian, textViewusers and textViewcosts below.
    view = Utils.findRequiredView(source, R.id.textView_activitylocation, "field 'textViewlocation' and method 'onViewClicked'");
    target.textViewlocation = Utils.castView(view, R.id.textView_activitylocation, "field 'textViewlocation'", TextView.class);
    viewTextViewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewshijian = Utils.findRequiredViewAsType(source, R.id.textView_activityshijian, "field 'textViewshijian'", TextView.class);
    target.textViewusers = Utils.findRequiredViewAsType(source, R.id.textView_activityusers, "field 'textViewusers'", TextView.class);
    target.textViewcosts = Utils.findRequiredViewAsType(source, R.id.textView_activitycost, "field 'textViewcosts'", TextView.class);
    // Note the casing: the id textView_noone fills the field textView_noOne.
    target.textView_noOne = Utils.findRequiredViewAsType(source, R.id.textView_noone, "field 'textView_noOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_submit, "field 'textViewSubmit' and method 'onViewClicked'");
    target.textViewSubmit = Utils.castView(view, R.id.textView_submit, "field 'textViewSubmit'", TextView.class);
    viewTextViewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_agree, "field 'textViewagree' and method 'onViewClicked'");
    target.textViewagree = Utils.castView(view, R.id.textView_agree, "field 'textViewagree'", TextView.class);
    viewTextViewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For the check box, CompoundButton toggles its checked state before it invokes the click
    // listener, so onViewClicked already sees the new state.
    view = Utils.findRequiredView(source, R.id.checkBox_agree, "field 'checkBoxAgree' and method 'onViewClicked'");
    target.checkBoxAgree = Utils.castView(view, R.id.checkBox_agree, "field 'checkBoxAgree'", CheckBox.class);
    viewCheckBoxAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_share, "field 'imageViewShare' and method 'onViewClicked'");
    target.imageViewShare = Utils.castView(view, R.id.imageView_share, "field 'imageViewShare'", ImageView.class);
    viewImageViewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageViewActivitystate = Utils.findRequiredViewAsType(source, R.id.imageView_activitystate, "field 'imageViewActivitystate'", ImageView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.recyclerviewSubmitlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_submitlist, "field 'recyclerviewSubmitlist'", RecyclerView.class);
    target.recyclerImageslist = Utils.findRequiredViewAsType(source, R.id.recycler_imageslist, "field 'recyclerImageslist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here instead of working on references that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.imageViewLike = null;
    target.imageViewPinlun = null;
    target.imageViewMore = null;
    target.imageViewDel = null;
    target.imageViewActivity = null;
    target.textViewActivitynum = null;
    target.textViewState = null;
    target.imageViewUser = null;
    target.textViewTitle = null;
    target.textViewAuthor = null;
    target.textViewDate = null;
    target.textViewDetail = null;
    target.imageViewArticl = null;
    target.textViewlocation = null;
    target.textViewshijian = null;
    target.textViewusers = null;
    target.textViewcosts = null;
    target.textView_noOne = null;
    target.textViewSubmit = null;
    target.textViewagree = null;
    target.checkBoxAgree = null;
    target.imageViewShare = null;
    target.imageViewActivitystate = null;
    target.llGroup = null;
    target.recyclerviewSubmitlist = null;
    target.recyclerImageslist = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // a view that outlives the screen no longer keeps it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewImageViewLike.setOnClickListener(null);
    viewImageViewLike = null;
    viewImageViewPinlun.setOnClickListener(null);
    viewImageViewPinlun = null;
    viewImageViewMore.setOnClickListener(null);
    viewImageViewMore = null;
    viewImageViewDel.setOnClickListener(null);
    viewImageViewDel = null;
    viewImageViewUser.setOnClickListener(null);
    viewImageViewUser = null;
    viewTextViewLocation.setOnClickListener(null);
    viewTextViewLocation = null;
    viewTextViewSubmit.setOnClickListener(null);
    viewTextViewSubmit = null;
    viewTextViewAgree.setOnClickListener(null);
    viewTextViewAgree = null;
    viewCheckBoxAgree.setOnClickListener(null);
    viewCheckBoxAgree = null;
    viewImageViewShare.setOnClickListener(null);
    viewImageViewShare = null;

    // Nulled last, because this is the marker the guard above checks on the next call.
    this.target = null;
  }
}
