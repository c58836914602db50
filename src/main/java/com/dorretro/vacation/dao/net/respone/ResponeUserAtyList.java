/*
 * Parses one page of a user's activities: UserAtyItem rows plus PageInfo. UserAtyItem implements
 * IUserList and is also the row type of ResponePerson's list, so changing it changes how both
 * responses parse. Compared with ResponeHomeHot.HotItem it carries activity_status instead of
 * status and lacks real_participants, likecount and distance.
 */
package com.dorretro.vacation.dao.net.respone;

import com.dorretro.vacation.bean.IUserList;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 my/activitybypage 的 data
 * ===========================================
 */
public class ResponeUserAtyList {

    @SerializedName("list")
    private List<UserAtyItem> list;
    @SerializedName("page")
    private PageInfo page;

    public List<UserAtyItem> getList() {
        return list;
    }

    public PageInfo getPage() {
        return page;
    }

    /** 列表项 */
    public static class UserAtyItem implements IUserList {
        /**
         * Mapped from id and returned by Id(); 0 when absent.
         */
        @SerializedName("id")
        private int Id;
        @SerializedName("title")
        private String title;
        @SerializedName("activitygraph")
        private String activitygraph;
        @SerializedName("activitycost")
        private int activitycost;
        @SerializedName("can_participants")
        private int can_participants;
        /**
         * Mapped from activity_status; the raw int is returned unmapped.
         */
        @SerializedName("activity_status")
        private int activity_status;
        @SerializedName("publisher_membergrade")
        private int publisher_membergrade;

        @Override
        public int Id() {
            return Id;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public String activitygraph() {
            return activitygraph;
        }

        @Override
        public int activitycost() {
            return activitycost;
        }

        @Override
        public int can_participants() {
            return can_participants;
        }

        @Override
        public int activity_status() {
            return activity_status;
        }

        @Override
        public int publisher_membergrade() {
            return publisher_membergrade;
        }
    }
}
