/*
 * Parses the home main call made with parameters: a page of activities using
 * ResponeHomeHot.HotItem, its PageInfo, the activity type list, and the ads reusing
 * HomeResponse.Ad.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 home/main（带参数） 的 data
 * ===========================================
 */
public class ResponeTuijian {

    @SerializedName("list")
    private List<ResponeHomeHot.HotItem> activities;
    @SerializedName("page")
    private PageInfo page;
    @SerializedName("activity_types")
    private List<ActivityType> activityTypes;
    @SerializedName("ads")
    private List<HomeResponse.Ad> ads;

    public List<ResponeHomeHot.HotItem> getActivities() {
        return activities;
    }

    public PageInfo getPage() {
        return page;
    }

    public List<ActivityType> getActivityTypes() {
        return activityTypes;
    }

    public List<HomeResponse.Ad> getAds() {
        return ads;
    }

    /**
     * One activity type: an int id and a name.
     */
    public static class ActivityType {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        /**
         * Returns the id field; the accessor is named getId2, so callers must use that name.
         */
        public int getId2() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
