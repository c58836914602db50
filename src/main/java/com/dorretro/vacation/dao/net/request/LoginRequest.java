/*
 * Holds a username and password for account login.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  账号密码登录请求
 * ===========================================
 */
public class LoginRequest {

    private String username;
    /**
     * Kept as a plain String in memory for as long as the request object lives.
     */
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
