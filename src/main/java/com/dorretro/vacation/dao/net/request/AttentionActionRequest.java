/*
 * Carries a token and a target user id as a String. The id can also be supplied as an int, which
 * is converted to text.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  按用户 id 的请求（用户主页、关注）
 * ===========================================
 */
public class AttentionActionRequest {

    private String accessToken;
    private String uid;
    /**
     * Has a setter but no getter in this class, and defaults to 0.
     */
    private int uidType;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUidType(int uidType) {
        this.uidType = uidType;
    }

    /**
     * Converts the int to its decimal text and overwrites uid, so setUserId(42) makes getUid()
     * return "42".
     */
    public void setUserId(int value) {
        this.uid = String.valueOf(value);
    }
}
