/*
 * Pairs an access token with one int id for requests that act on a single record.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  带 id 的请求（商品、地址、兑换）
 * ===========================================
 */
public class AddressIdRequest {

    private String accessToken;
    /**
     * A primitive int, so an id that is never set reads as 0 rather than null.
     */
    private int id;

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
}
