package com.dorretro.vacation.activity;

import android.support.annotation.at;
import android.support.annotation.i;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.d;

import com.dorretro.vacation.R;

public class AtyFriendInfo_ViewBinding<T extends AtyFriendInfo> implements Unbinder {
    protected T target;

    @at
    public AtyFriendInfo_ViewBinding(T target, View source) {
        this.target = target;

        target.textViewUsername = d.a(source, R.id.textView_username, "field 'textViewUsername'", TextView.class);
        target.iv_sex = d.a(source, R.id.imageView_sex, "field 'iv_sex'", ImageView.class);
        target.textViewSignature = d.a(source, R.id.textView_signature, "field 'textViewSignature'", TextView.class);
        target.textViewUserlocation = d.a(source, R.id.textView_userlocavition, "field 'textViewUserlocation'", TextView.class);
        target.textViewIntegral = d.a(source, R.id.textView_integral, "field 'textViewIntegral'", TextView.class);
        target.textViewAttention = d.a(source, R.id.textView_attention, "field 'textViewAttention'", TextView.class);
        target.textViewPublish = d.a(source, R.id.textView_publish, "field 'textViewPublish'", TextView.class);
    }

    @Override
    @i
    public void a() {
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
