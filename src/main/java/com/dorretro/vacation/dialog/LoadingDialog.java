/*
 * A loading dialog that blocks the screen and can be shown either at once or after a one-second
 * delay; calling dismiss() cancels a delayed show that is still pending. Both ways of showing go
 * through SafeDialog.show(), so neither one opens the dialog over a finishing activity.
 */
package com.dorretro.vacation.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.dorretro.vacation.R;

public class LoadingDialog extends SafeDialog {

    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whichever thread calls
     * showDelayed().
     */
    private Handler  handler      = new Handler(Looper.getMainLooper());
    private Runnable showRunnable = new Runnable() {

        @Override
        public void run() {
            show();
        }
    };

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.theme_dialogBase);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_loading);
        initDecorView();
    }

    private void initDecorView() {
        // makes the window create its decor view
        getWindow().getDecorView();
    }

    public void showDelayed() {
        // If dismiss() runs within the 1000 ms, the post is removed and the dialog never appears.
        handler.postDelayed(showRunnable, 1000L);
    }

    @Override
    public void dismiss() {
        // Removing the pending show first stops a later post from reopening a dialog that has
        // already been closed.
        handler.removeCallbacks(showRunnable);
        super.dismiss();
    }
}
