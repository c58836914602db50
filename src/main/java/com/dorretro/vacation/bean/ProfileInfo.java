/*
 * Profile fields: nickname, avatar, bio, city and gender, each with a getter and a setter and no
 * validation.
 */
package com.dorretro.vacation.bean;

/**
 * ==========================================
 * describe:  积分规则行
 * ===========================================
 */
public class ProfileInfo {

    private String nickname;
    private String avatar;
    private String bio;
    private String city;
    /**
     * Gender is a String here, while User exposes it as an int through getGender, so moving a
     * value between the two needs a conversion.
     */
    private String gender;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
