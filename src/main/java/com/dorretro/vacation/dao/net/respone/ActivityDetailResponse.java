/*
 * Gson fills this read-only holder from the activity detail data, matching each JSON key named in
 * @SerializedName to a field. A key missing from the JSON leaves its field at the Java default:
 * null for Strings and lists, 0 for ints and false for the boolean. Some flags come as ints and
 * one as a boolean, so callers must compare each one accordingly.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ==========================================
 * describe:  接口 home/activitydetail 的 data
 * ===========================================
 */
public class ActivityDetailResponse {

    @SerializedName("activitygraph")
    private String activityGraph;
    /**
     * The JSON key can_participants maps to maxParticipants, so the field name differs from the
     * key.
     */
    @SerializedName("can_participants")
    private int maxParticipants;
    /**
     * This flag is the only boolean here; isApply and isMine below are ints.
     */
    @SerializedName("is_collected")
    private boolean collected;
    @SerializedName("title")
    private String title;
    @SerializedName("activity_start")
    private String activityStart;
    @SerializedName("activity_end")
    private String activityEnd;
    @SerializedName("location")
    private String location;
    /**
     * The coordinates are Strings here, so callers must parse them before doing any maths.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;
    /**
     * A String here, whereas ActivitySummary reads activitycost as an int.
     */
    @SerializedName("activitycost")
    private String activityCost;
    /**
     * Together with maxParticipants, this lets a caller compare current sign-ups against capacity.
     */
    @SerializedName("real_participants")
    private int realParticipants;
    /**
     * A raw int with no named constants in this class.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("uid")
    private int uid;
    @SerializedName("publisher")
    private String publisher;
    @SerializedName("publisher_avatar")
    private String publisherAvatar;
    @SerializedName("activitydetail")
    private String activityDetail;
    /**
     * Null if the key is absent, not an empty list.
     */
    @SerializedName("picturegroup")
    private List<String> pictureGroup;
    /**
     * isApply and isMine are ints rather than booleans, so callers test them against numbers.
     */
    @SerializedName("is_apply")
    private int isApply;
    @SerializedName("is_mine")
    private int isMine;

    public String getActivityGraph() {
        return activityGraph;
    }

    public int getMaxParticipants() {
        return maxParticipants;
    }

    public boolean isCollected() {
        return collected;
    }

    public String getTitle() {
        return title;
    }

    public String getActivityStart() {
        return activityStart;
    }

    public String getActivityEnd() {
        return activityEnd;
    }

    public String getLocation() {
        return location;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getActivityCost() {
        return activityCost;
    }

    public int getRealParticipants() {
        return realParticipants;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublisherAvatar() {
        return publisherAvatar;
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public List<String> getPictureGroup() {
        return pictureGroup;
    }

    public int getIsApply() {
        return isApply;
    }

    public int getIsMine() {
        return isMine;
    }
}
