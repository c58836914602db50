/*
 * Names the keys under which login details, the token, the last location and the remember-password
 * flag are cached locally; LoginPresenter writes USERNAME, PASSWORD and ACCESS_TOKEN and reads
 * IS_REMEMBER.
 */
package com.dorretro.vacation.constant;

/**
 * ==========================================
 * describe:  缓存字段定义
 * ===========================================
 */
public interface PrefKeys {
     String USERNAME ="username";
     String PASSWORD = "password";
     String ACCESS_TOKEN="access_token";
     String LATITUDE="latitude ";
     String LONGITUDE="longitude ";
     String CITY="city ";
     String IS_REMEMBER = "ISREMEMBER";
}
