/*
 * Carries a token, phone number, real name and verification code for binding a phone number.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  实名绑定手机请求
 * ===========================================
 */
public class BindRequest {

    private String accessToken;
    private String phone;
    /**
     * The field is spelled realname but is filled through setRealName, while getRealname reads it
     * back.
     */
    private String realname;
    private String code;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getCode() {
        return code;
    }

    /**
     * Writes realname; there is no setter named after the field.
     */
    public void setRealName(String value) {
        this.realname = value;
    }

    /**
     * Stores the code that getCode returns; no length or digit check is made.
     */
    public void setVerificationCode(String value) {
        this.code = value;
    }
}
