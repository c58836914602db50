/*
 * A comment entry parsed by Gson from JSON keys named by @SerializedName, holding an id, name,
 * icon, description, count and URL, with getters only.
 */
package com.dorretro.vacation.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  评论项（home/activitycomment）
 * ===========================================
 */
public class ItemSummary {

    /**
     * Gson sets these private fields by reflection; an absent key leaves id and count at 0 and
     * each String at null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("desc")
    private String desc;
    @SerializedName("count")
    private int count;
    @SerializedName("url")
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }
}
