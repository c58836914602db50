/*
 * Holds the data of the activity release call: charge_info and need_pay arrive as strings and are
 * returned unparsed, null when absent.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 activity/release 的 data
 * ===========================================
 */
public class PaymentInfo {

    @SerializedName("charge_info")
    private String chargeInfo;
    @SerializedName("need_pay")
    private String needPay;

    public String getChargeInfo() {
        return chargeInfo;
    }

    public String getNeedPay() {
        return needPay;
    }
}
