/*
 * Tracks whether any activity is started by counting onActivityStarted against onActivityStopped,
 * and tells registered listeners when that count falls to zero or comes back from zero. Only the
 * started and stopped callbacks change state; the other callbacks are empty. The single instance
 * is reached through getInstance. Listeners sit in a copy-on-write list, so the notify loops
 * iterate over a snapshot while others add or remove.
 */
package com.dalvirio.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * 应用程序是否显示在前面
     */
    private boolean foreground;
    /**
     * 应用程序是否在后台
     */
    private boolean background;
    /**
     * 活动数
     */
    private int activityCount;
    /**
     * 前台-后台侦听器
     */
    private final List<ForegroundListener>
            listeners = new CopyOnWriteArrayList<ForegroundListener>();

    private AppForegroundMonitor() {
    }

    @Override
    public void onActivityCreated(Activity activity,
                                  Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // background starts false, so the first start after creation does not call onForeground;
        // only a start that follows a fall to zero does. Example: the last stop (count 1→0) fires
        // onBackground, and the next start (0→1) fires onForeground.
        activityCount++;

        // 应用程序显示在前面吗?
        if (activityCount > 0 && background) {
            // 如果显示应用程序之前在后台（前状态）
            background = false;
            foreground = true;
            // 通知监听器设定的应用程序前台的时刻
            for (ForegroundListener listener : listeners) {
                if (listener != null) {
                    listener.onForeground();
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Opening a second activity starts it before the first one stops, so the count goes 1→2→1
        // and does not hit zero in between.
        activityCount--;

        // 应用程序不显示在前面? 
        if (activityCount == 0) {
            // 如果应用程序之前是在前面（后台状态 ） 
            foreground = false;
            background = true;
            // 通知监听器设置时的应用程序后台
            for (ForegroundListener listener : listeners) {
                if (listener != null) {
                    listener.onBackground();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    public static interface ForegroundListener {

        void onBackground();

        void onForeground();
    }


    private static class SingletonHolder {
        /**
         * The holder class is loaded on the first getInstance call, which gives lazy creation
         * under the JVM's class-initialisation lock.
         */
        static AppForegroundMonitor INSTANCE
                = new AppForegroundMonitor();
    }

    public static AppForegroundMonitor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void addListener(Application application, ForegroundListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(Application application, ForegroundListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
