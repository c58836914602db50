/*
 * Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk.UMConfigure), which no registry here serves.
 * Nothing is sent anywhere, so the set-up calls have nothing to do.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
    }

    /** Turns the SDK's log on or off. */
    public static void setLogEnabled(boolean enabled) {
    }
}
