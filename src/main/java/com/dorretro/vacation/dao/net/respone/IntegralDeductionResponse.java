/*
 * Holds the points figure returned for the release-init call, read by Gson from the integral key;
 * it is zero when the key is missing.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 activity/releaseinit 的 data
 * ===========================================
 */
public class IntegralDeductionResponse {

    /** 发布一次活动扣除的积分 */
    @SerializedName("integral")
    private int integral;

    public int getIntegral() {
        return integral;
    }
}
