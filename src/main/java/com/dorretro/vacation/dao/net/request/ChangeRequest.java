/*
 * Carries a token, goods id, address id and quantity for one points-exchange order, all set and
 * read directly.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  积分兑换下单请求
 * ===========================================
 */
public class ChangeRequest {

    private String accessToken;
    /**
     * The goods id and address id are ints, so any id left unset is sent as 0.
     */
    private int goodId;
    private int addressId;
    /**
     * Defaults to 0, and nothing here rejects zero or negative quantities.
     */
    private int count;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
