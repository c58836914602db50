/*
 * Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk.UMConfigure), which no registry here serves.
 * It keeps the app key and the log switch; nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static String appKey;
    private static boolean log;

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
    }

    /** Turns the SDK's log on or off (called under its obfuscated name). */
    public static void a(boolean enabled) {
        log = enabled;
    }
}
