/*
 * The logged-in user's record: token, profile and count fields, most of them stored as strings.
 * Some fields have more than one accessor: getToken and getAccessToken both return accessToken,
 * getUid returns userId, and getGender returns sex. birthday, hasRealName and realName can be set
 * but have no getter in this class.
 */
package com.dorretro.vacation.bean;

/**
 * ==========================================
 * describe:  登录用户（UserSession 缓存）
 * ===========================================
 */
public class User {

    private String accessToken;
    private String attention;
    private String avatar;
    /**
     * Points, follow count and publish count are held as Strings, so arithmetic on them needs a
     * parse first.
     */
    private String integral;
    private String mobile;
    private String nickName;
    private String publish;
    private String signature;
    private String userId;
    private int sex;
    private String birthday;
    private int hasRealName;
    private String realName;
    private String location;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHasRealName(int hasRealName) {
        this.hasRealName = hasRealName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Same value as getAccessToken; both read the accessToken field.
     */
    public String getToken() {
        return accessToken;
    }

    /**
     * The only getter for userId.
     */
    public String getUid() {
        return userId;
    }

    /**
     * Returns the int sex field under a different name.
     */
    public int getGender() {
        return sex;
    }
}
