/*
 * Gson fills the single attention value.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 my/attention 的 data：attention 为关注状态
 * ===========================================
 */
public class AttentionResponse {

    /**
     * Kept as a raw int, defaulting to 0 if the key is absent.
     */
    @SerializedName("attention")
    private int attention;

    public int getAttention() {
        return attention;
    }
}
