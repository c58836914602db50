/*
 * Holds a comment id, a token and the reply text.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  写评论请求
 * ===========================================
 */
public class CommentReplyRequest {

    /**
     * Set only through setCommentsId; it reads as 0 until then.
     */
    private int id;
    private String accessToken;
    private String content;

    public int getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The only writer of id.
     */
    public void setCommentsId(int value) {
        this.id = value;
    }
}
