/*
 * Builds explicit or implicit intents and starts activities from them. Every class-based helper
 * funnels into startActivityInternal and differs only in the extras, flags and finish choice it
 * passes. startActivityWithFlags, unlike startActivityWithFlag, also finishes the calling
 * activity. The remaining helpers start a system viewer or the contact picker.
 */
package com.dorretro.vacation.system;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;

import com.dorretro.vacation.util.LogUtil;

/**
 * 启动 Activity 工具类
 */
public class IntentUtils {
	/**
	 * 根据class启动Activity
	 * clazz目标Activity的class
	 */
	public static void startActivity(Context context, Class<?> clazz) {
		startActivityInternal(context, clazz, null, false, null);
	}

	/**
	 * 根据class和Bundle启动Activity
	 */
	public static void startActivityWithBundle(Context context, Class<?> clazz,
											   Bundle options) {
		startActivityInternal(context, clazz, options, false, null);
	}

	/**
	 * 根据class和Flags启动Activity
	 */
	public static void startActivityWithFlag(Context context, Class<?> clazz,
											 Integer flags) {
		// The single flag is wrapped in an array; a null flag is then skipped by
		// startActivityInternal.
		startActivityInternal(context, clazz, null, false, new Integer[]{flags});
	}

	/**
	 * 根据class、Bundle和Flags启动Activity
	 * @param clazz    目标Activity的class
	 * @param options  对应的参数
	 */
	public static void startActivityWithBundleAndFlags(Context context,
													   Class<?> clazz, Bundle options,
													   Integer... flags) {
		startActivityInternal(context, clazz, options, false, flags);
	}

	/**
	 * 启动Activity并根据选项销毁当前Activity
	 *
	 * @param shouldFinish 销毁选项
	 */
	public static void startActivityOptionalFinish(Context context,
												   Class<?> clazz, boolean shouldFinish) {
		startActivityInternal(context, clazz, null, shouldFinish, null);
	}

	/**
	 * 启动Activity并根据选项销毁当前Activity
	 *
	 * @param options      参数
	 * @param shouldFinish 销毁选项
	 */
	public static void startActivityWithBundleOptionalFinish(Context context,
															 Class<?> clazz, Bundle options, boolean shouldFinish) {
		startActivityInternal(context, clazz, options, shouldFinish, null);
	}

	/**
	 * 根据Flag启动并销毁当前Activity
	 * clazz目标Activity的class flags启动模式
	 */
	public static void startActivityWithFlags(Context context, Class<?> clazz,
											  Integer... flags) {
		
		// Passes true for shouldFinish, so an Activity caller closes after launching the target.
		startActivityInternal(context, clazz, null, true, flags);
	}
	
	/**
	 * 启动Activity，从Application启动时自动添加 FLAG_ACTIVITY_NEW_TASK
	 */
	public static void startActivityInternal(Context context, Class<?> clazz,
			Bundle options, boolean shouldFinish, Integer[] mFlags) {
		Intent intent = new Intent(context, clazz);
		if (options != null) {
			intent.putExtras(options);
		}
		if (mFlags != null) {
			// Each non-null flag is ORed into the intent, so a duplicate has no extra effect.
			for (Integer flag : mFlags) {
				if (flag != null) {
					intent.addFlags(flag);
				}
			}
		}

		// Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK, so it
		// is added on top of any caller flags.
		if (context instanceof Application) {
			LogUtil.log("添加 FLAG_ACTIVITY_NEW_TASK 标签");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		// Finishing happens only after startActivity returns and only for an Activity context; for
		// any other context shouldFinish is ignored.
		if (shouldFinish && context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	/**
	 * 调用系统播放器播放视频
	 */
	public static void openVideo(Context context, String videoUrl) {
		Uri uri = Uri.parse(videoUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Log.v("URI:::::::::", uri.toString());
		// The MIME type is fixed as video/3gp whatever the URL points to, so the offered players
		// are those handling that type.
		intent.setDataAndType(uri, "video/3gp");
		context.startActivity(intent);
	}

	/**
	 * 根据URL打开相应的 Activity
	 */
	public static void openUri(Context context, String viewUri) {
		Intent it1 = new Intent();
		it1.setAction("android.intent.action.VIEW");
		it1.setData(Uri.parse(viewUri));
		// Starts whatever activity handles ACTION_VIEW for the parsed URI.
		context.startActivity(it1);
	}

	/**
	 * 调用系统联系人列表进行联系人选择
	 */
	public static void pickContact(Activity activity, int requestCode) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setData(ContactsContract.Contacts.CONTENT_URI);
		// The picked contact's URI comes back to the activity's onActivityResult under the given
		// requestCode.
		activity.startActivityForResult(intent, requestCode);
	}
}
