/*
 * Gson fills this holder with the summary shown before an application is confirmed; missing keys
 * leave Java defaults.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 home/applyconfirmget 的 data
 * ===========================================
 */
public class ActivitySummary {

    @SerializedName("activitygraph")
    private String activityGraph;
    /**
     * Read from the key can_participants, the same key ActivityDetailResponse maps.
     */
    @SerializedName("can_participants")
    private int maxParticipants;
    /**
     * An int here, whereas ActivityDetailResponse reads the same key as a String.
     */
    @SerializedName("activitycost")
    private int activityCost;
    @SerializedName("title")
    private String title;
    /**
     * A single time String, not separate start and end values.
     */
    @SerializedName("activity_time")
    private String activityTime;
    /**
     * Parsed as an int and read through getIntegral.
     */
    @SerializedName("integral")
    private int integral;
    /**
     * The activity id arrives as a String here.
     */
    @SerializedName("activity_id")
    private String activityId;

    public String getActivityGraph() {
        return activityGraph;
    }

    public int getMaxParticipants() {
        return maxParticipants;
    }

    public int getActivityCost() {
        return activityCost;
    }

    public String getTitle() {
        return title;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public int getIntegral() {
        return integral;
    }

    public String getActivityId() {
        return activityId;
    }
}
