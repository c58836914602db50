/*
 * Sends error messages with a throwable to Logcat under one fixed tag.
 */
package com.dalvirio.lib.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "dalvirio";

    public static void error(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
