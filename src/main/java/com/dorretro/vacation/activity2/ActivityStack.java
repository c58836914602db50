/*
 * Tracks the app's activities in one static list shared by all callers, plus a separate pointer to
 * the current one. push adds an activity and makes it current. Activities leave the list through
 * remove, finishActivity, finishCurrent or finishAll, and the finishing methods also call finish
 * on them. exitApp builds on finishAll and can also end the process.
 */
package com.dorretro.vacation.activity2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面堆栈
 */
public class ActivityStack {

	private static List<Activity> activities = new ArrayList<Activity>();

	private static Activity currentActivity;

	private ActivityStack() {

	}

	public static void push(Activity activity) {
		activities.add(activity);
		currentActivity = activity;
	}

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public static void remove(Activity activity) {
		activities.remove(activity);
		if (activity == currentActivity) {
			currentActivity = null;
		}
	}

	/**
	 * Compares by reference, so a null argument is never current, even when no activity is
	 * current.
	 */
	public static boolean isCurrent(Activity activity) {
		return activity != null && activity == currentActivity;
	}

	public static boolean contains(Activity activity) {
		return activities.contains(activity);
	}

	/**
	 * 判断任务栈里可以是单例的是否只有一个实例
	 */
	public static boolean isSingleInstance(Activity instanceClass) {
		// Counts list entries that are instances of the argument's runtime class, subclasses
		// included; two open copies give 2 and so false.
		int i = 0;
		Class clazz = instanceClass.getClass();
		for (int j = 0; j < activities.size(); j++) {
			if (clazz.isInstance(activities.get(j)))
				i++;
		}
		return (i == 1);
	}

	public static void finishCurrent() {
		if (currentActivity != null) {
			activities.remove(currentActivity);
			currentActivity.finish();
		}
	}

	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	public static void finishActivity(Activity activity) {
		if (activity == null) return;
		if (activity == currentActivity) {
			currentActivity = null;
		}
		activities.remove(activity);
		activity.finish();
	}
	
	public static void finishAll() {
		for (Activity activity : activities) {
			if (null != activity) {
				activity.finish();
			}
		}
		currentActivity = null;
		activities.clear();
	}

	/** 
	 * 获取栈顶的Activity名称 
	 */
	public static String getTopActivityName(Activity context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks the system for at most one running task, the foreground one, and returns its top
		// activity's component name as text.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		ActivityManager.RunningTaskInfo info = null;
		if (tasks != null) {
			info = tasks.get(0);
			return info.topActivity.toString();
		}else{
			return null;
		}
	}

	/**
	 * 结束所有Activity，isForce为false时同时退出进程
	 */
	public static void exitApp(boolean isForce) {
		ActivityStack.finishAll();
		// When isForce is true, only the activities are finished and the process keeps running.
		if (!isForce) {
			System.exit(0);
		}
	}
}
