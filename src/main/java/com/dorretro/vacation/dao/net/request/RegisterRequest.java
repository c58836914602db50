/*
 * Holds the credentials for sign-up. The phone number becomes the username.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  注册请求
 * ===========================================
 */
public class RegisterRequest {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Writes username, so getUsername() returns the phone number passed here.
     */
    public void setPhone(String value) {
        this.username = value;
    }
}
