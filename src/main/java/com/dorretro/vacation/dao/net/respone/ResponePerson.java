/*
 * Parses the personal page response shared by the my/home and my/finduser calls: a User block, a
 * UserInfo block, a page of the person's published activities with its PageInfo, and a new_info
 * count. The activity rows reuse ResponeUserAtyList.UserAtyItem, so one row type serves both
 * responses. Each block stays null when its key is missing, so callers should check the one they
 * need. getActivityPublished and getPageInfo return the same fields as getList and getPage under
 * other names.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 my/home 与 my/finduser 的 data
 * ===========================================
 */
public class ResponePerson {

    @SerializedName("user")
    private User user;
    @SerializedName("user_info")
    private UserInfo userInfo;
    /**
     * The list key holds UserAtyItem rows, the same type as the activity-by-page list.
     */
    @SerializedName("list")
    private List<ResponeUserAtyList.UserAtyItem> list;
    @SerializedName("page")
    private PageInfo page;
    /**
     * new_info defaults to 0 when the key is absent.
     */
    @SerializedName("new_info")
    private int newInfo;

    public User getUser() {
        return user;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<ResponeUserAtyList.UserAtyItem> getList() {
        return list;
    }

    public PageInfo getPage() {
        return page;
    }

    public int getNewInfo() {
        return newInfo;
    }

    /**
     * Returns the same list as getList, so callers may use either name.
     */
    public List<ResponeUserAtyList.UserAtyItem> getActivityPublished() {
        return list;
    }

    /**
     * Returns the same PageInfo as getPage.
     */
    public PageInfo getPageInfo() {
        return page;
    }

    /**
     * The user block: profile fields, mostly strings, including lat, lng, attention and publish,
     * all returned unparsed; only integral is an int.
     */
    public static class User {
        @SerializedName("gender")
        private String gender;
        @SerializedName("city")
        private String city;
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("district")
        private String district;
        @SerializedName("real_name")
        private String realName;
        /**
         * lat and lng are strings, so numeric use needs parsing and a check for null or empty
         * values.
         */
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        @SerializedName("attention")
        private String attention;
        @SerializedName("signature")
        private String signature;
        @SerializedName("publish")
        private String publish;
        @SerializedName("province")
        private String province;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("integral")
        private int integral;
        @SerializedName("mobile")
        private String mobile;

        public String getGender() {
            return gender;
        }

        public String getCity() {
            return city;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getDistrict() {
            return district;
        }

        public String getRealName() {
            return realName;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getAttention() {
            return attention;
        }

        public String getSignature() {
            return signature;
        }

        public String getPublish() {
            return publish;
        }

        public String getProvince() {
            return province;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIntegral() {
            return integral;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * The user_info block: display name, follow state, sex, location, avatar, code and integral,
     * plus four activity counts as ints that default to 0.
     */
    public static class UserInfo {
        @SerializedName("username")
        private String username;
        /**
         * follow_state is returned as the raw int with no mapping here.
         */
        @SerializedName("follow_state")
        private int followState;
        /**
         * sex is an int here while User.gender is a string, so the two blocks use different shapes
         * for similar data.
         */
        @SerializedName("sex")
        private int sex;
        @SerializedName("location")
        private String location;
        @SerializedName("signature")
        private String signature;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("integral")
        private int integral;
        @SerializedName("code")
        private String code;
        /**
         * The four counts are separate server values; nothing here sums or checks them.
         */
        @SerializedName("attention_count")
        private int attentionCount;
        @SerializedName("publish_count")
        private int publishCount;
        @SerializedName("join_count")
        private int joinCount;
        @SerializedName("like_count")
        private int likeCount;

        public String getUsername() {
            return username;
        }

        public int getFollowState() {
            return followState;
        }

        public int getSex() {
            return sex;
        }

        public String getLocation() {
            return location;
        }

        public String getSignature() {
            return signature;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIntegral() {
            return integral;
        }

        public String getCode() {
            return code;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getPublishCount() {
            return publishCount;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public int getLikeCount() {
            return likeCount;
        }
    }
}
