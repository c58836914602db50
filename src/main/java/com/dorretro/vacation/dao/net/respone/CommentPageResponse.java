/*
 * Gson fills this holder with one page of comments and its paging block.
 */
package com.dorretro.vacation.dao.net.respone;

import com.dorretro.vacation.bean.ItemSummary;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * ==========================================
 * describe:  接口 home/activitycomment 的 data
 * ===========================================
 */
public class CommentPageResponse {

    /**
     * The JSON key list maps to comments, holding ItemSummary entries; it is null if absent.
     */
    @SerializedName("list")
    private List<ItemSummary> comments;
    /**
     * Paging details come as a nested PageInfo object.
     */
    @SerializedName("page")
    private PageInfo page;

    public List<ItemSummary> getComments() {
        return comments;
    }

    public PageInfo getPage() {
        return page;
    }
}
