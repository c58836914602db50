/*
 * A carousel entry holding an image, a link, a title, an integer sort key and an id, each with a
 * getter and a setter.
 */
package com.dorretro.vacation.bean;

/**
 * ==========================================
 * describe:  轮播图项
 * ===========================================
 */
public class BannerItem {

    private int id;
    private String image;
    /**
     * Image and link are plain strings, and nothing here checks their format.
     */
    private String link;
    private int sort;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
