/*
 * Carries an access token and an optional phone number.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  只带 token 的请求（手机号可选）
 * ===========================================
 */
public class AddressRequest {

    private String accessToken;
    private String phone;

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

    /**
     * Writes the same field as setAccessToken, so either setter can supply the token and the later
     * call wins.
     */
    public void setToken(String value) {
        this.accessToken = value;
    }
}
