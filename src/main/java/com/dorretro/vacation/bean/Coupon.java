/*
 * Carries a single settable code string and nothing else.
 */
package com.dorretro.vacation.bean;

/**
 * ==========================================
 * describe:  商城商品
 * ===========================================
 */
public class Coupon {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
