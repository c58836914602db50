/*
 * Wraps Environment, Context and StatFs calls that locate storage directories and measure free
 * space. Most methods return absolute paths as strings. getCacheFilePath picks the external cache
 * while storage is mounted and otherwise falls back to the internal cache. getAvailableBytes
 * reports free bytes, or -1 on any error.
 */
package com.dorretro.vacation.system;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.dorretro.vacation.util.LogUtil;

import java.io.File;

/**
 * 手机存储使用工具类
 */
public class StorageUtils {
	/**
	 * 检验sd卡已经装载
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取外部存储根目录
	 */
	public static String getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 获取外部存储的缓存目录
	 */
	public static String getExternalCacheDirPath(Context context) {
		return context.getApplicationContext().getExternalCacheDir().getAbsolutePath();
	}

	/**
	 * 获取外部存储的缓存目录
	 */
	public static File getExternalCacheDir2(Context context) {
		return context.getApplicationContext().getExternalCacheDir();
	}

	/**
	 * 获取用户数据的目录 /data
	 */
	public static String getDataDirectoryPath() {
		return Environment.getDataDirectory().getAbsolutePath();
	}

	/**
	 * 获取文件下载缓存目录
	 */
	public static String getDownloadCacheDirectoryPath() {
		return Environment.getDownloadCacheDirectory().getAbsolutePath();
	}

	/**
	 * 返回外部存储的公共目录 type取自Environment.XXX常量如:Environment.DIRECTORY_DCIM
	 */
	public static String getPublicDirectoryPath(String type) {
		return Environment.getExternalStoragePublicDirectory(type)
				.getAbsolutePath();
	}

	/**
	 * 获取根目录 /system
	 */
	public static String getRootDirectoryPath() {
		return Environment.getRootDirectory().getAbsolutePath();
	}

	/**
	 * 获取缓存目录下指定名称的路径，优先使用外部缓存目录
	 */
	public static String getCacheFilePath(Context context, String dirName) {
		String cachePath = null;
		File externalCacheDir;
		// The external cache is tried only while storage is mounted; getExternalCacheDir can still
		// return null, which leaves the internal fallback.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			externalCacheDir = context.getExternalCacheDir();
			if (externalCacheDir != null) {
				cachePath = externalCacheDir.getPath();
			}
		}

		if (cachePath == null) {
			File cacheDir = context.getCacheDir();
			if (cacheDir != null && cacheDir.exists()) {
				cachePath = cacheDir.getPath();
			}

		}
		// The name is joined with the platform separator, e.g. a cache dir .../cache and dirName
		// img give .../cache/img; no directory is created.
		return cachePath + File.separator + dirName;
	}

	/**
	 * 获取路径所在存储的剩余空间，出错时返回-1
	 */
	public static long getAvailableBytes(File path) {
		try {
			final StatFs stats = new StatFs(path.getPath());
			// Both factors are cast to long before multiplying so large volumes don't overflow
			// int; e.g. 4096-byte blocks with 1,000,000 available give 4,096,000,000 bytes.
			return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
		} catch (Throwable e) {
			LogUtil.log(e.getMessage(), e);
			return -1;
		}
	}
}
