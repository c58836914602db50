/*
 * Binds and releases the seven profile header fields of AtyFriendInfo. Each lookup is optional, so
 * an id absent from the given view leaves its field null instead of failing, which lets the
 * activity bind against both its own layout and the header.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyFriendInfo_ViewBinding<T extends AtyFriendInfo> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread; source is the view tree searched for the ids.
     */
    @UiThread
    public AtyFriendInfo_ViewBinding(T target, View source) {
        this.target = target;

        target.textViewUsername = Utils.findOptionalViewAsType(source, R.id.textView_username, "field 'textViewUsername'", TextView.class);
        target.iv_sex = Utils.findOptionalViewAsType(source, R.id.imageView_sex, "field 'iv_sex'", ImageView.class);
        target.textViewSignature = Utils.findOptionalViewAsType(source, R.id.textView_signature, "field 'textViewSignature'", TextView.class);
        target.textViewUserlocation = Utils.findOptionalViewAsType(source, R.id.textView_userlocavition, "field 'textViewUserlocation'", TextView.class);
        target.textViewIntegral = Utils.findOptionalViewAsType(source, R.id.textView_integral, "field 'textViewIntegral'", TextView.class);
        target.textViewAttention = Utils.findOptionalViewAsType(source, R.id.textView_attention, "field 'textViewAttention'", TextView.class);
        target.textViewPublish = Utils.findOptionalViewAsType(source, R.id.textView_publish, "field 'textViewPublish'", TextView.class);
    }

    /**
     * Clears all seven fields and the target; a second call throws IllegalStateException because
     * the target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textViewUsername = null;
        target.iv_sex = null;
        target.textViewSignature = null;
        target.textViewUserlocation = null;
        target.textViewIntegral = null;
        target.textViewAttention = null;
        target.textViewPublish = null;

        this.target = null;
    }
}
