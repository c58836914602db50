/*
 * Holds the data of the daily-points call: the points value and a new_info count, both plain ints
 * that stay zero when their keys are absent.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 user/integraldaily 的 data
 * ===========================================
 */
public class IntegralResponse {

    @SerializedName("integral")
    private int integral;
    @SerializedName("new_info")
    private int newInfo;

    public int getIntegral() {
        return integral;
    }

    public int getNewInfo() {
        return newInfo;
    }
}
