/*
 * Gson fills this holder with two lists, activity types and ads, each parsed into its own nested
 * static class. Either list is null when its key is absent.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 home/main（不带参数） 的 data
 * ===========================================
 */
public class HomeResponse {

    /**
     * A list of ActivityType entries, each holding an id and a name.
     */
    @SerializedName("activity_types")
    private List<ActivityType> activityTypes;
    /**
     * A list of Ad entries, read from the key ads.
     */
    @SerializedName("ads")
    private List<Ad> ads;

    public List<ActivityType> getActivityTypes() {
        return activityTypes;
    }

    public List<Ad> getAds() {
        return ads;
    }

    /**
     * A nested holder filled by Gson with an int id and a String name.
     */
    public static class ActivityType {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** 广告（首页、推荐、商城轮播共用） */
    public static class Ad {
        /**
         * Gson maps img_url, link, rich_text and has_rich_text onto these fields.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("link")
        private String link;
        @SerializedName("rich_text")
        private String richText;
        /**
         * An int rather than a boolean, so callers compare it numerically.
         */
        @SerializedName("has_rich_text")
        private int hasRichText;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLink() {
            return link;
        }

        public String getRichText() {
            return richText;
        }

        /**
         * Returns the raw int despite the boolean-style name, so callers compare the result with a
         * number.
         */
        public int hasRichText() {
            return hasRichText;
        }
    }
}
