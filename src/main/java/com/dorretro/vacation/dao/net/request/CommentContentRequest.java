/*
 * Pairs a token with the text of one feedback message.
 */
package com.dorretro.vacation.dao.net.request;

/**
 * ==========================================
 * describe:  意见反馈请求
 * ===========================================
 */
public class CommentContentRequest {

    private String accessToken;
    /**
     * Stored as given, with no trimming or length limit.
     */
    private String content;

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
}
