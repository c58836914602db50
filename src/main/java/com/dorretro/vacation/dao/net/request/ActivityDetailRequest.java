/*
 * Request body holding only an integer content id, which defaults to 0 until it is set.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  广告/内容详情请求
 * ===========================================
 */
public class ActivityDetailRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
