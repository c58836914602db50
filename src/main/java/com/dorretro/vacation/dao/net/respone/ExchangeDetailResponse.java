/*
 * Gson fills this holder with a nested goods record and the user's points total.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 mall/confirmorder 的 data：兑换确认页（商品、我的积分）
 * ===========================================
 */
public class ExchangeDetailResponse {
    /**
     * Parsed into a nested GoodsDetail; it is null if the key is absent.
     */
    @SerializedName("good")
    private GoodsDetail good;
    /**
     * The user's points total, defaulting to 0 when missing.
     */
    @SerializedName("total_integral")
    private int totalIntegral;

    public GoodsDetail getGood() {
        return good;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }
}
