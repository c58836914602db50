/*
 * Holds static string constants for the service base addresses plus a single-space separator;
 * BwCateringApi.getUploadUrl appends image names to UPLOAD_URL.
 */
package com.dorretro.vacation.dao.net;

/**
 * 接口地址常量
 */
public class ApiUrls {
    public static final String UPLOAD_URL = "http://203.0.113.10:8080/areward/upload/";
    public static final String DISH_API_URL = "http://192.168.0.198/web/api.php?c=site&a=entry&m=weisrc_dish&do=";
    public static final String API_BASE_URL = "http://api.example/api/web/index.php/";
    public static final String SPACE = " ";


}
