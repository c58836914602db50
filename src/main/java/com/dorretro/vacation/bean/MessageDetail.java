/*
 * A row holding a name, contact, title, author, content, time, like count and URL; name and
 * contact can only be set, and likeCount can only be read.
 */
package com.dorretro.vacation.bean;

/**
 * ==========================================
 * describe:  报名/消息行
 * ===========================================
 */
public class MessageDetail {

    private String name;
    private String contact;
    private String title;
    private String author;
    private String content;
    private String time;
    /**
     * likeCount has no setter in this class, so it stays 0 unless something else fills the field
     * directly.
     */
    private int likeCount;
    private String url;

    /**
     * name has only this setter, and no getter reads it back here.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
