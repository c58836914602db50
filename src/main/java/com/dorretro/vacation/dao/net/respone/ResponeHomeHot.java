/*
 * Parses a page of the home "more" activity list: HotItem rows and the PageInfo block for paging.
 * HotItem implements IHomeHot, so adapters read it through that interface. ResponeTuijian reuses
 * the same row type for its activity list, so a field change here affects both responses.
 */
package com.dorretro.vacation.dao.net.respone;

import com.dorretro.vacation.bean.IHomeHot;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 home/mainmore 的 data
 * ===========================================
 */
public class ResponeHomeHot {

    @SerializedName("list")
    private List<HotItem> list;
    /**
     * Holds the PageInfo from the page key, not a number, despite the field name.
     */
    @SerializedName("page")
    private PageInfo total;

    public List<HotItem> getList() {
        return list;
    }

    public PageInfo getTotal() {
        return total;
    }

    /** 列表项 */
    public static class HotItem implements IHomeHot {
        /**
         * Mapped from id; the capitalised field name matches the Id() accessor below.
         */
        @SerializedName("id")
        private int Id;
        @SerializedName("title")
        private String title;
        @SerializedName("activitygraph")
        private String activitygraph;
        @SerializedName("activitycost")
        private int activitycost;
        /**
         * can_participants and real_participants are separate ints; nothing here relates or clamps
         * them.
         */
        @SerializedName("can_participants")
        private int can_participants;
        @SerializedName("real_participants")
        private int real_participants;
        /**
         * likecount arrives as a string, unlike the other counts, and is returned without parsing.
         */
        @SerializedName("likecount")
        private String likecount;
        /**
         * distance is the raw int the server sends; no unit conversion happens here.
         */
        @SerializedName("distance")
        private int distance;
        @SerializedName("status")
        private int status;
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
        public int real_participants() {
            return real_participants;
        }

        @Override
        public String likecount() {
            return likecount;
        }

        @Override
        public int distance() {
            return distance;
        }

        @Override
        public int status() {
            return status;
        }

        @Override
        public int publisher_membergrade() {
            return publisher_membergrade;
        }
    }
}
