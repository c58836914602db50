/*
 * Wraps PackageManager lookups for the app's own version name and for whether another package is
 * installed.
 */
package com.dorretro.vacation.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息：版本名、某应用是否已安装
 */
public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string if the app's own package cannot be found.
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only the lookup's success matters; the returned info is dropped, and
            // NameNotFoundException means not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
