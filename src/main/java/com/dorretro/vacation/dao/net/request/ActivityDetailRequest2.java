/*
 * Request parameters for activity detail, sign-up list and comment list calls: an access token,
 * the activity id, and latitude, longitude and page number held as Strings. setToken and
 * setActivityId write the same fields as setAccessToken and setId, so either setter can be used.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  活动相关请求（详情、报名列表、评论列表）
 * ===========================================
 */
public class ActivityDetailRequest2 {

    private String accessToken;
    private int id;
    /**
     * lat, lng and page are Strings, so callers must convert cached coordinates and page numbers
     * to text before setting them.
     */
    private String lat;
    private String lng;
    private String page;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Alias of setAccessToken; it writes the same field.
     */
    public void setToken(String value) {
        this.accessToken = value;
    }

    /**
     * Alias of setId; it writes the same field.
     */
    public void setActivityId(int value) {
        this.id = value;
    }
}
