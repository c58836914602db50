/*
 * Parses the mall home call: a list of goods, the user's total points, and the ad list, whose
 * entries reuse HomeResponse.Ad. Goods rows are read through IMall. The field names here differ
 * from the JSON keys, so the SerializedName values, not the field names, govern parsing.
 */
package com.dorretro.vacation.dao.net.respone;

import com.dorretro.vacation.bean.IMall;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 mall/home 的 data
 * ===========================================
 */
public class ResponeMallHome {

    @SerializedName("goods")
    private List<GoodsItem> goods;
    /**
     * Zero when absent, which is indistinguishable from a true zero balance.
     */
    @SerializedName("total_integral")
    private int totalIntegral;
    @SerializedName("ads")
    private List<HomeResponse.Ad> ads;

    public List<GoodsItem> getGoods() {
        return goods;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public List<HomeResponse.Ad> getAds() {
        return ads;
    }

    /** 列表项 */
    public static class GoodsItem implements IMall {
        @SerializedName("id")
        private int productId;
        @SerializedName("name")
        private String productName;
        @SerializedName("image")
        private String productimage;
        /**
         * integral and original_price are both plain ints; any price display is left to callers.
         */
        @SerializedName("integral")
        private int productintegral;
        @SerializedName("original_price")
        private int productoriginalprice;

        @Override
        public int productId() {
            return productId;
        }

        @Override
        public String productName() {
            return productName;
        }

        @Override
        public String productimage() {
            return productimage;
        }

        @Override
        public int productintegral() {
            return productintegral;
        }

        @Override
        public int productoriginalprice() {
            return productoriginalprice;
        }
    }
}
