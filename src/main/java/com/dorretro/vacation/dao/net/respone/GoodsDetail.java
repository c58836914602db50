/*
 * Gson fills this holder with one goods record: its name, image, prices, stock and rich text.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  接口 mall/gooddetail 的 data
 * ===========================================
 */
public class GoodsDetail {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    /**
     * The points cost is an int, read through getIntegral.
     */
    @SerializedName("integral")
    private int integral;
    /**
     * The original price and delivery cost are ints, so any fractional amount would not fit these
     * fields.
     */
    @SerializedName("original_price")
    private int originalPrice;
    @SerializedName("delivery_cost")
    private int deliveryCost;
    /**
     * The remaining stock count, which defaults to 0 if the key is absent.
     */
    @SerializedName("remaining")
    private int remaining;
    /**
     * A raw rich-text String, passed through unchanged.
     */
    @SerializedName("rich_text")
    private String richText;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getIntegral() {
        return integral;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getDeliveryCost() {
        return deliveryCost;
    }

    public int getRemaining() {
        return remaining;
    }

    public String getRichText() {
        return richText;
    }
}
