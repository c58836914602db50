/*
 * Adds a loading dialog to BaseSubscriber: onStart posts a task to the main thread that shows the
 * dialog over the current activity, and onError or onCompleted dismisses it.
 */
package com.dorretro.vacation.dao.net;

import com.dorretro.vacation.activity2.ActivityStack;
import com.dorretro.vacation.activity2.MainThreadPoster;
import com.dorretro.vacation.dialog.LoadingDialog;

public abstract class ProgressSubscriber<T> extends BaseSubscriber<T> {

    private LoadingDialog dialog = null;

    @Override
    public void onStart() {
        super.onStart();

        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {

                if (ActivityStack.getCurrentActivity() != null) {
                    if (dialog == null) {
                        dialog = new LoadingDialog(ActivityStack.getCurrentActivity());
                    }
                    dialog.showDelayed();
                }
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // The dialog exists only after the posted task has run while an activity was current, so
        // it can still be null here.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        super.onError(e);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
