/*
 * Parses one page of the like record: LikeItem rows plus a PageInfo block. Rows are read through
 * the ILike interface, which exposes the activity and user ids, the user's name and avatar, the
 * activity image and the like date as given.
 */
package com.dorretro.vacation.dao.net.respone;

import com.dorretro.vacation.bean.ILike;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 my/activitylikerecord 的 data
 * ===========================================
 */
public class ResponeLikeList {

    @SerializedName("list")
    private List<LikeItem> list;
    @SerializedName("page")
    private PageInfo page;

    public List<LikeItem> getList() {
        return list;
    }

    public PageInfo getPage() {
        return page;
    }

    /** 列表项 */
    public static class LikeItem implements ILike {
        /**
         * Both ids are ints that default to 0 when missing, so 0 cannot be told apart from an
         * absent id.
         */
        @SerializedName("activity_id")
        private int activity_id;
        @SerializedName("user_id")
        private int user_id;
        @SerializedName("username")
        private String usnerName;
        @SerializedName("avatar")
        private String avtar;
        @SerializedName("activitygraph")
        private String activitygraph;
        /**
         * likedate is kept as the server's string.
         */
        @SerializedName("likedate")
        private String likedate;

        @Override
        public int activity_id() {
            return activity_id;
        }

        @Override
        public int user_id() {
            return user_id;
        }

        @Override
        public String usnerName() {
            return usnerName;
        }

        @Override
        public String avtar() {
            return avtar;
        }

        @Override
        public String activitygraph() {
            return activitygraph;
        }

        @Override
        public String likedate() {
            return likedate;
        }
    }
}
