/*
 * Holds a name, an image URL and a category, each with a getter and a setter; nothing is checked,
 * so any of them may be null.
 */
package com.dorretro.vacation.bean;

/**
 * ==========================================
 * describe:  消息列表行
 * ===========================================
 */
public class GoodsDetail {

    private String name;
    private String imageUrl;
    private String category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
