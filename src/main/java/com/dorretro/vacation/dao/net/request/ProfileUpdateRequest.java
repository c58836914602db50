/*
 * Holds the token and the editable profile fields as Strings, plus an avatar File and an avatar
 * path. Some values are written through setters with different names from the fields they fill.
 */
package com.dorretro.vacation.dao.net.request;

import java.io.File;

/**
 * ==========================================
 * describe:  修改个人资料请求
 * ===========================================
 */
public class ProfileUpdateRequest {

    private String accessToken;
    private String nickname;
    /**
     * Filled by setSex and read by getGender.
     */
    private String gender;
    /**
     * The birthday is stored as unparsed text.
     */
    private String birthday;
    private String province;
    private String city;
    private String district;
    /**
     * The latitude and longitude are Strings, read through getLat and getLng.
     */
    private String lat;
    private String lng;
    private String realName;
    private String signature;
    /**
     * Two avatar fields exist: a File and a path String. setAvatar writes only the path.
     */
    private File avatarFile;
    private String avatarPath;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    /**
     * Writes gender, so the value passed here is what getGender returns.
     */
    public void setSex(String value) {
        this.gender = value;
    }

    /**
     * Stores the given String as avatarPath; avatarFile is not touched.
     */
    public void setAvatar(String value) {
        this.avatarPath = value;
    }
}
