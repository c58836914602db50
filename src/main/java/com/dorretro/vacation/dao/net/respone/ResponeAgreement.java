/*
 * Carries the agreement text of the user agreement call as one content string, null when the
 * server omits it.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 user/agreement 的 data
 * ===========================================
 */
public class ResponeAgreement {

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
