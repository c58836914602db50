/*
 * Connects AtyNewAdress's view fields to the views inside a given source view, and routes clicks
 * on the back icon, the title-bar right text and the save button to its onViewClicked. The
 * constructor looks up each id and casts the view to the field's type, failing if either step does
 * not match the layout. unbind reverses this: it nulls every field, removes the three click
 * listeners and drops the target. A second unbind then throws IllegalStateException. Both methods
 * are marked to run on the UI thread.
 */
package com.dorretro.vacation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorretro.vacation.R;

public class AtyNewAdress_ViewBinding<T extends AtyNewAdress> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses a null value here to detect that it has
     * already run.
     */
    protected T target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after it
     * has nulled the target's own fields.
     */
    private View view_iv_back;

    private View view_tv_titleRight;

    private View view_button_save;

    @UiThread
    public AtyNewAdress_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view. The description string
        // names both the field and the method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view_iv_back = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been dispatched, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is only read and set, never clicked, so it gets a plain typed lookup with no
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        view_tv_titleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editTextPhone'", EditText.class);
        target.editTextProvince = Utils.findRequiredViewAsType(source, R.id.editText_province, "field 'editTextProvince'", EditText.class);
        target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editText_city, "field 'editTextCity'", EditText.class);
        target.editTextDistrict = Utils.findRequiredViewAsType(source, R.id.editText_district, "field 'editTextDistrict'", EditText.class);
        target.editTextDetail = Utils.findRequiredViewAsType(source, R.id.editText_detail, "field 'editTextDetail'", EditText.class);
        target.checkBoxDefault = Utils.findRequiredViewAsType(source, R.id.checkBox_default, "field 'checkBoxDefault'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
        target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
        view_button_save = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws instead of returning quietly, so a double unbind shows up straight away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.editTextName = null;
        target.editTextPhone = null;
        target.editTextProvince = null;
        target.editTextCity = null;
        target.editTextDistrict = null;
        target.editTextDetail = null;
        target.checkBoxDefault = null;
        target.buttonSave = null;

        // Removing the listeners releases the anonymous listeners, each of which holds the target
        // activity.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_tv_titleRight.setOnClickListener(null);
        view_tv_titleRight = null;
        view_button_save.setOnClickListener(null);
        view_button_save = null;

        // Cleared last, after all the work above, so a later unbind call trips the guard at the
        // top.
        this.target = null;
    }
}
