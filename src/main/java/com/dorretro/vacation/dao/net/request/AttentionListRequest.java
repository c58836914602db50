/*
 * Holds paging and filter values for list requests. Several setters have alternate names that
 * write the same fields, and the user id arrives as text but is stored as an int.
 */
package com.dorretro.vacation.dao.net.request;

import android.text.TextUtils;

/**
 * ==========================================
 * describe:  分页列表请求（关注、喜欢、积分、用户活动）
 * ===========================================
 */
public class AttentionListRequest {

    private String accessToken;
    private String page;
    private String type;
    /**
     * Stored as an int, so a missing id becomes 0 rather than null.
     */
    private int uid;
    /**
     * uidType and status have setters but no getters here, and both default to 0.
     */
    private int uidType;
    private int status;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUidType(int uidType) {
        this.uidType = uidType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Same target as setAccessToken; the later call wins.
     */
    public void setToken(String value) {
        this.accessToken = value;
    }

    /**
     * Writes page, exactly as setPage does.
     */
    public void setLastId(String value) {
        this.page = value;
    }

    /**
     * Writes type, exactly as setType does.
     */
    public void setListType(String value) {
        this.type = value;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both store 0. "17" stores 17. Text that is
     * not an integer, such as "abc" or " ", makes Integer.parseInt throw NumberFormatException.
     */
    public void setUid(String uid) {
        this.uid = TextUtils.isEmpty(uid) ? 0 : Integer.parseInt(uid);
    }
}
