/*
 * Stores and reads string and boolean values in one private SharedPreferences file. Every method
 * goes through prefs, so all keys share that file whatever method name a caller uses.
 */
package com.dorretro.vacation.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences 存取（定位、登录信息、记住密码等），各调用处的方法名都读写同一个文件
 */
public class LocationUtil {
    private static final String FILE_NAME = "vacation_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * put and saveValue only forward to putString.
     */
    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveValue(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * A missing key yields an empty string rather than null; readPref does the same.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String readPref(Context context, String key) {
        return getString(context, key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
