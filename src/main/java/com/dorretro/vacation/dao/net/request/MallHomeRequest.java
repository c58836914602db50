/*
 * Carries only the access token.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  积分商城首页请求
 * ===========================================
 */
public class MallHomeRequest {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
