/*
 * Extracts a lowercase file extension from a file name.
 */
package com.dorretro.vacation.util;

/**
 * 图片文件名工具
 */
public class ImageFileUtil {

    /**
     * 文件扩展名（不带点，小写），没有扩展名时返回空串
     */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // Uses the last dot: "a.tar.GZ" gives "gz", and "name." gives an empty string.
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
    }
}
