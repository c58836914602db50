/*
 * Forwards runnables to one Handler on the main looper, so each runs on the UI thread in posting
 * order. The exceptions are postAtFrontOfQueue, which jumps ahead, and the timed variants, whose
 * times use the uptime clock.
 */
package com.dorretro.vacation.activity2;

import android.os.Handler;
import android.os.Looper;

/**
 * 在UI线程中的Handler 执行有序的Runnable
 */
public class MainThreadPoster {

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized void post(Runnable r) {
        handler.post(r);
    }

    public static synchronized void postAtFrontOfQueue(Runnable r) {
        handler.postAtFrontOfQueue(r);
    }

    public static synchronized void postAtTime(Runnable r, long uptimeMillis) {
        handler.postAtTime(r, uptimeMillis);
    }

    public static synchronized void postAtTimeWithToken(Runnable r, Object token, long uptimeMillis) {
        handler.postAtTime(r, token, uptimeMillis);
    }

    public static synchronized void postDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }
}
