/*
 * Holds the personal data of the GET personal data call: avatar, username, sex, birthday, region
 * parts, real name and signature. Each field is returned as sent; strings are null and sex is 0
 * when a key is missing.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 my/personaldata（GET） 的 data
 * ===========================================
 */
public class UserProfile {

    @SerializedName("avatar")
    private String avatar;
    @SerializedName("username")
    private String userName;
    /**
     * sex is an int code, returned without mapping.
     */
    @SerializedName("sex")
    private int sex;
    /**
     * birthday is a string and is not parsed here.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("district")
    private String district;
    @SerializedName("real_name")
    private String realName;
    @SerializedName("signature")
    private String signature;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getRealName() {
        return realName;
    }

    public String getSignature() {
        return signature;
    }
}
