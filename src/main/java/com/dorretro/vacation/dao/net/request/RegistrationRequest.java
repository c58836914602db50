/*
 * Carries the activity id, token, applicant name, phone and party size for signing up for an
 * activity or cancelling.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  活动报名/取消报名请求
 * ===========================================
 */
public class RegistrationRequest {

    /**
     * setId and setActivityId both write this field; the later call wins.
     */
    private int id;
    private String accessToken;
    private String realname;
    private String phone;
    /**
     * The party size is a String, filled only by setCount.
     */
    private String personnum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPersonnum() {
        return personnum;
    }

    /**
     * Same target as setId.
     */
    public void setActivityId(int value) {
        this.id = value;
    }

    /**
     * Same target as setAccessToken.
     */
    public void setToken(String value) {
        this.accessToken = value;
    }

    /**
     * Writes realname, which is then read through getRealname.
     */
    public void setName(String value) {
        this.realname = value;
    }

    /**
     * Stores the count as text, so setCount("2") makes getPersonnum() return "2" without any
     * numeric check.
     */
    public void setCount(String value) {
        this.personnum = value;
    }
}
