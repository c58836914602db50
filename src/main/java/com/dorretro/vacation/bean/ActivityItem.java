/*
 * Holds one sign-up list entry parsed by Gson, with each field bound to its JSON key through
 * @SerializedName and exposed read-only.
 */
package com.dorretro.vacation.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  报名列表项（home/applylist）
 * ===========================================
 */
public class ActivityItem {

    @SerializedName("cover")
    private String cover;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private String date;
    @SerializedName("location")
    private String location;
    @SerializedName("joined")
    private int joined;
    /**
     * max_people is kept as a String while joined is an int, so comparing the two needs a parse
     * first.
     */
    @SerializedName("max_people")
    private String maxPeople;
    @SerializedName("state")
    private int state;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public int getJoined() {
        return joined;
    }

    public String getMaxPeople() {
        return maxPeople;
    }

    public int getState() {
        return state;
    }
}
