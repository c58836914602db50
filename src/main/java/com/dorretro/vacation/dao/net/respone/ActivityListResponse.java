/*
 * Gson fills this holder with one page of activities plus a paging block.
 */
package com.dorretro.vacation.dao.net.respone;

import com.dorretro.vacation.bean.ActivityItem;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 home/applylist 的 data
 * ===========================================
 */
public class ActivityListResponse {

    /**
     * The JSON key list maps to activities; the field is null if the key is absent.
     */
    @SerializedName("list")
    private List<ActivityItem> activities;
    /**
     * Paging details come as a nested PageInfo object.
     */
    @SerializedName("page")
    private PageInfo page;

    public List<ActivityItem> getActivities() {
        return activities;
    }

    public PageInfo getPage() {
        return page;
    }
}
