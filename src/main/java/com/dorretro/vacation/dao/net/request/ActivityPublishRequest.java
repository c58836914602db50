/*
 * Holds the values of one activity-publish request so a caller can fill them through setters and
 * read them back through getters. No method checks, trims or converts anything. Every field except
 * the cover file and the picture list is a String, so counts, coordinates, flags and times reach
 * the reader exactly as the caller set them. The picture list starts empty rather than null, so a
 * fresh request can be read or appended to before any setter runs.
 */
package com.dorretro.vacation.dao.net.request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ==========================================
 * describe:  发布活动请求
 * ===========================================
 */
public class ActivityPublishRequest {

    private String accessToken;
    /**
     * Kept as text with no check; null until setCid runs.
     */
    private String cid;
    /**
     * A String rather than a boolean, so the reader gets the caller's exact text, or null if never
     * set.
     */
    private String isOnline;
    private String title;
    private String phone;
    private String sponsor;
    /**
     * Also text rather than a boolean; nothing here limits it to particular values.
     */
    private String whetherCheck;
    /**
     * The start and end times are stored unparsed, and nothing checks that the start comes before
     * the end.
     */
    private String activityStart;
    private String activityEnd;
    /**
     * The participant count and person limit are Strings, so a value such as "abc" is stored as
     * readily as "20".
     */
    private String canParticipants;
    private String personLimit;
    private String province;
    private String city;
    private String district;
    private String location;
    /**
     * The latitude and longitude are kept as separate Strings with no range check, so the pair is
     * only meaningful when both are set.
     */
    private String lat;
    private String lng;
    /**
     * The cost is stored as text, so any currency or decimal format passes through unchanged.
     */
    private String activityCost;
    /**
     * The application window times are stored unparsed, like the activity times, with no ordering
     * check.
     */
    private String applyStart;
    private String applyEnd;
    private String activityDetail;
    /**
     * The only binary attachment is a File reference. It is null until set, and nothing checks
     * that the file exists.
     */
    private File activityGraph;
    /**
     * Starts as an empty ArrayList so getPictureGroup returns a usable list even if
     * setPictureGroup is never called.
     */
    private List<String> pictureGroup = new ArrayList<>();

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getWhetherCheck() {
        return whetherCheck;
    }

    public void setWhetherCheck(String whetherCheck) {
        this.whetherCheck = whetherCheck;
    }

    public String getActivityStart() {
        return activityStart;
    }

    public void setActivityStart(String activityStart) {
        this.activityStart = activityStart;
    }

    public String getActivityEnd() {
        return activityEnd;
    }

    public void setActivityEnd(String activityEnd) {
        this.activityEnd = activityEnd;
    }

    public String getCanParticipants() {
        return canParticipants;
    }

    public void setCanParticipants(String canParticipants) {
        this.canParticipants = canParticipants;
    }

    public String getPersonLimit() {
        return personLimit;
    }

    public void setPersonLimit(String personLimit) {
        this.personLimit = personLimit;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getActivityCost() {
        return activityCost;
    }

    public void setActivityCost(String activityCost) {
        this.activityCost = activityCost;
    }

    public String getApplyStart() {
        return applyStart;
    }

    public void setApplyStart(String applyStart) {
        this.applyStart = applyStart;
    }

    public String getApplyEnd() {
        return applyEnd;
    }

    public void setApplyEnd(String applyEnd) {
        this.applyEnd = applyEnd;
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public File getActivityGraph() {
        return activityGraph;
    }

    public void setActivityGraph(File activityGraph) {
        this.activityGraph = activityGraph;
    }

    /**
     * Returns the list object the request holds, so adding to the returned list changes the
     * request directly.
     */
    public List<String> getPictureGroup() {
        return pictureGroup;
    }

    /**
     * Replaces the list reference outright. Passing null makes later getPictureGroup calls return
     * null instead of the empty default.
     */
    public void setPictureGroup(List<String> pictureGroup) {
        this.pictureGroup = pictureGroup;
    }
}
