/*
 * Wraps the list returned by the points-gain call, reusing RewardListResponse.Reward so both
 * endpoints parse entries the same way.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 my/integralgain（GET，OrderPresenter） 的 data
 * ===========================================
 */
public class NewsResponse {

    @SerializedName("list")
    private List<RewardListResponse.Reward> list;

    /**
     * Null when the response has no list key, so check it before iterating.
     */
    public List<RewardListResponse.Reward> getList() {
        return list;
    }
}
