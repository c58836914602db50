/*
 * Parses one page of the mall integral record: PointItem rows, each with a type, a points amount
 * and a creation time, plus PageInfo for paging. Rows are read through IPoint.
 */
package com.dorretro.vacation.dao.net.respone;

import com.dorretro.vacation.bean.IPoint;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 mall/integralrecord 的 data
 * ===========================================
 */
public class ResponePonitList {

    @SerializedName("list")
    private List<PointItem> list;
    @SerializedName("page")
    private PageInfo page;

    public List<PointItem> getList() {
        return list;
    }

    public PageInfo getPage() {
        return page;
    }

    /** 列表项 */
    public static class PointItem implements IPoint {
        @SerializedName("type")
        private String gettype;
        /**
         * integral is a string here, unlike the int in other responses, so any arithmetic needs
         * parsing by the caller.
         */
        @SerializedName("integral")
        private String integral;
        @SerializedName("created_at")
        private String created_at;

        @Override
        public String gettype() {
            return gettype;
        }

        @Override
        public String integral() {
            return integral;
        }

        @Override
        public String created_at() {
            return created_at;
        }
    }
}
