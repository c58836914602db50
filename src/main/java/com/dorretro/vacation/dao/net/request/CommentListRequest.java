/*
 * Carries a token and a comment id. Both are set only through the alternate names setToken and
 * setCommentId.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  按 id 删除请求（评论）
 * ===========================================
 */
public class CommentListRequest {

    private String accessToken;
    private String id;

    public String getAccessToken() {
        return accessToken;
    }

    public String getId() {
        return id;
    }

    public void setToken(String value) {
        this.accessToken = value;
    }

    /**
     * The id stays a String and is null until this runs.
     */
    public void setCommentId(String value) {
        this.id = value;
    }
}
