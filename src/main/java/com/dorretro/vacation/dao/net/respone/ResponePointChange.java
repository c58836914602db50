/*
 * Parses one page of the mall redeem record: ChangeItem rows plus PageInfo. Each row is an order
 * with its number, goods name, image, points, count, status and creation time, exposed through
 * IPointChange. The fields carry the get-prefixed names of the interface methods, while the JSON
 * keys come from the SerializedName values.
 */
package com.dorretro.vacation.dao.net.respone;

import com.dorretro.vacation.bean.IPointChange;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 mall/redeem 的 data
 * ===========================================
 */
public class ResponePointChange {

    @SerializedName("list")
    private List<ChangeItem> list;
    @SerializedName("page")
    private PageInfo page;

    public List<ChangeItem> getList() {
        return list;
    }

    public PageInfo getPage() {
        return page;
    }

    /** 列表项 */
    public static class ChangeItem implements IPointChange {
        @SerializedName("ordersn")
        private String getordersn;
        @SerializedName("goodname")
        private String getgoodname;
        @SerializedName("image")
        private String getimage;
        /**
         * integral and count are ints; no total is computed from them here.
         */
        @SerializedName("integral")
        private int getintegral;
        @SerializedName("count")
        private int getcount;
        /**
         * status is a string here, not an int, and is returned unmapped.
         */
        @SerializedName("status")
        private String getstatus;
        /**
         * created_at is kept as the server's string.
         */
        @SerializedName("created_at")
        private String getcreated_at;

        @Override
        public String getordersn() {
            return getordersn;
        }

        @Override
        public String getgoodname() {
            return getgoodname;
        }

        @Override
        public String getimage() {
            return getimage;
        }

        @Override
        public int getintegral() {
            return getintegral;
        }

        @Override
        public int getcount() {
            return getcount;
        }

        @Override
        public String getstatus() {
            return getstatus;
        }

        @Override
        public String getcreated_at() {
            return getcreated_at;
        }
    }
}
