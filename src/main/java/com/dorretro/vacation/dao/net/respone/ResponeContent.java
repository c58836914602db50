/*
 * Carries the content string of the home ad-detail call as sent, null if the key is missing.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 home/addetail 的 data
 * ===========================================
 */
public class ResponeContent {

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
