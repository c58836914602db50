/*
 * Gson maps the login reply's access_token and has_realname fields onto this bean, and
 * LoginPresenter copies both into the session User and passes them to the view.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  登录响应bean
 * ===========================================
 */
  public class LoginResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("has_realname")
    private int    hasRealname;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getHasRealname() {
        return hasRealname;
    }

    public void setHasRealname(int hasRealname) {
        this.hasRealname = hasRealname;
    }
}
