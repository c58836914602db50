/*
 * Wraps Dialog so that show() and hide() do nothing when the dialog's context is null or resolves
 * to an Activity that is finishing, and dismiss() does nothing once that Activity is destroyed.
 * All three checks unwrap one ContextWrapper layer before testing whether the context is an
 * Activity.
 */
package com.dorretro.vacation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import com.dorretro.vacation.util.LogUtil;

public class SafeDialog extends Dialog {
    public SafeDialog(@NonNull Context context) {
        super(context);
    }

    public SafeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected SafeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        if (isContextUnavailable()) return;

        super.show();
    }

    /**
     * Returns true only for a null context or a finishing Activity; any other context, including
     * one that is not an Activity, counts as available, and its class name is logged.
     */
    private boolean isContextUnavailable() {
        Context context = getContext();
        if (context == null) {
            return true;
        }
        if (context instanceof ContextWrapper) {
            // Only one layer is unwrapped, and the Activity tests below see the result of that
            // single step.
            context = ((ContextWrapper)context).getBaseContext();
        }
        LogUtil.log("dialog context:" + context.getClass().getName());
        // Showing or hiding over a finishing Activity is skipped, and the skip is logged with that
        // Activity's simple class name.
        if (context instanceof Activity && ((Activity)context).isFinishing()) {
            LogUtil.log(context.getClass().getSimpleName() + "关闭中,取消显示");
            return true;
        }
        return false;
    }

    @Override
    public void hide() {
        if (isContextUnavailable()) return;

        super.hide();
    }

    @Override
    public void dismiss() {
        // Still dismissed while the activity finishes, else its window leaks; a destroyed
        // activity has already taken its windows down.
        Context context = getContext();
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;

        super.dismiss();
    }
}
