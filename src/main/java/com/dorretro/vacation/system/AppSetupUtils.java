/*
 * Reads manifest meta-data values and runs SQL scripts from the app's assets against a given
 * database.
 */
package com.dorretro.vacation.system;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dorretro.vacation.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AppSetupUtils {

	/**
	 * 获取application中的metadata，不存在时返回空字符串
	 */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey(key)) {
				// Appending an empty string turns any stored type, such as an integer, into its
				// text form.
				return appInfo.metaData.get(key) + "";
			}
			Log.e(AppSetupUtils.class.getSimpleName(), "The meta-data key is not exists." + key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 执行assets中的sql脚本
	 */
	public static void executeSqlScript(Context context, SQLiteDatabase db, String dbName) {
		// execSQL 每次只执行一条语句，所以按分号拆分后逐条执行
		BufferedReader in = null;
		try {
			String line;
			String buffer = "";
			in = new BufferedReader(new InputStreamReader(context.getAssets()
					.open(dbName)));
			// Lines are appended to the buffer until one ends with a semicolon; text after the
			// last such line is never executed.
			while ((line = in.readLine()) != null) {
				buffer += line;
				if (line.trim().endsWith(";")) {

					// Every semicolon in the collected statement is removed before it is passed to
					// execSQL.
					String sql = buffer.replace(";", "");
					LogUtil.log(sql);
					db.execSQL(sql);
					buffer = "";
				}
			}
			LogUtil.log("创建 db完成");
		} catch (IOException e) {
			// A missing asset or failed read is only logged, and statements already executed stay
			// applied.
			LogUtil.log("db-error: " + e.toString());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					LogUtil.log("db-error: " + e.toString());
				}
			}
		}
	}
}
