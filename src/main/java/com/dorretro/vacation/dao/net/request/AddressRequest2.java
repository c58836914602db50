/*
 * Holds the token and the fields of one delivery address as plain Strings, filled and read through
 * matching getters and setters without any validation.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  收货地址新增/修改请求
 * ===========================================
 */
public class AddressRequest2 {

    private String accessToken;
    /**
     * Unlike the int ids in some other requests, this id is a String, so an unset value reads as
     * null rather than 0.
     */
    private String id;
    private String clientName;
    /**
     * The contact phone is stored as given, with no format check.
     */
    private String clientPhone;
    /**
     * Province, city and district are kept as three separate text fields rather than one combined
     * address.
     */
    private String province;
    private String city;
    private String district;
    /**
     * The street-level part of the address, stored apart from the region fields above.
     */
    private String exactLocation;
    /**
     * A String rather than a boolean, so the exact text the caller passes is what the reader gets.
     */
    private String isDefault;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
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

    public String getExactLocation() {
        return exactLocation;
    }

    public void setExactLocation(String exactLocation) {
        this.exactLocation = exactLocation;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
