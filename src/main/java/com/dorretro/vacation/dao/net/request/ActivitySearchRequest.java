/*
 * Collects the query values for the home activity list and search in eight String fields, which
 * are read back through getters named after the fields. Most setters carry other names, and
 * several pairs of them write the same field. When both setters of a pair are called, the one that
 * runs last decides the value.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  首页活动列表/搜索请求（home/main、home/mainmore）
 * ===========================================
 */
public class ActivitySearchRequest {

    private String activityType;
    private String searchType;
    private String isRecommend;
    private String page;
    private String lat;
    private String lng;
    private String useRegions;
    private String from;

    public String getActivityType() {
        return activityType;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getUseRegions() {
        return useRegions;
    }

    public String getFrom() {
        return from;
    }

    /**
     * setAtyId and setTypeId both write activityType. For example, setAtyId("3") followed by
     * setTypeId("5") leaves getActivityType() returning "5".
     */
    public void setAtyId(String value) {
        this.activityType = value;
    }

    public void setTypeId(String value) {
        this.activityType = value;
    }

    /**
     * setCategoryType and setHeaderType share searchType, so the later call overwrites the earlier
     * one.
     */
    public void setCategoryType(String value) {
        this.searchType = value;
    }

    public void setHeaderType(String value) {
        this.searchType = value;
    }

    /**
     * setSortType and setListType both land in isRecommend.
     */
    public void setSortType(String value) {
        this.isRecommend = value;
    }

    public void setListType(String value) {
        this.isRecommend = value;
    }

    /**
     * Writes the same field as setPage, so getPage() returns whichever of the two ran last.
     */
    public void setLastId(String value) {
        this.page = value;
    }

    /**
     * setLatitude and setLongitude feed lat and lng; each is stored independently as text.
     */
    public void setLatitude(String value) {
        this.lat = value;
    }

    public void setLongitude(String value) {
        this.lng = value;
    }

    /**
     * setType and setFlag share useRegions.
     */
    public void setType(String value) {
        this.useRegions = value;
    }

    public void setFlag(String value) {
        this.useRegions = value;
    }

    /**
     * The only setter for from.
     */
    public void setPlatform(String value) {
        this.from = value;
    }
}
