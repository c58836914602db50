/*
 * Holds the profile values returned by a third-party login so they can be passed on. Several
 * setters and one getter use different capitalisation from the fields they touch.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  微信登录请求
 * ===========================================
 */
public class ThirdLoginRequest {

    /**
     * openid, nickname, headimgurl and unionid are written only through the alternate setters
     * setOpenId, setNickName, setHeadIcon and setUnionId.
     */
    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;
    /**
     * sex is kept as a String; no set of allowed values is enforced here.
     */
    private String sex;
    private String country;
    private String city;
    private String province;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Writes openid, which is read back by getOpenid.
     */
    public void setOpenId(String value) {
        this.openid = value;
    }

    public void setNickName(String value) {
        this.nickname = value;
    }

    /**
     * Returns the same field as getNickname, so the two getters always agree.
     */
    public String getNickName() {
        return nickname;
    }

    /**
     * Stores the avatar URL string in headimgurl.
     */
    public void setHeadIcon(String value) {
        this.headimgurl = value;
    }

    /**
     * Writes unionid, which is read back by getUnionid.
     */
    public void setUnionId(String value) {
        this.unionid = value;
    }
}
