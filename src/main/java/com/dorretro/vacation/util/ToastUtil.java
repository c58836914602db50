/*
 * Shows short toasts; the one-argument show falls back to the application context from
 * AppBwApplication, and showWithContext and showToast simply pass through to show(msg, context).
 */
package com.dorretro.vacation.util;

import android.content.Context;
import android.widget.Toast;

import com.dorretro.vacation.AppBwApplication;

/**
 * 短提示：不带 Context 时用 Application 的
 */
public class ToastUtil {

    public static void show(String msg) {
        show(msg, AppBwApplication.getAppContext());
    }

    public static void show(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showWithContext(String msg, Context context) {
        show(msg, context);
    }

    public static void showToast(String msg, Context context) {
        show(msg, context);
    }
}
