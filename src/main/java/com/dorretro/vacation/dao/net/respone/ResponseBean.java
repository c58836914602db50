/*
 * The shared envelope of code, msg and a data payload. The payload type T is fixed by the type the
 * caller declares, since Gson needs the full generic type to build T.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口统一返回：{code, msg, data}
 * ===========================================
 */
public class ResponseBean<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * code == 200 为成功；其余 code 均为失败，msg 为失败提示（BaseSubscriber 直接显示）
     */
    public boolean isSuccess() {
        // Only exactly 200 counts as success; the 0 left when code is absent is a failure.
        return code == 200;
    }

    /**
     * Returns the same msg as getMsg.
     */
    public String getMessage() {
        return msg;
    }
}
