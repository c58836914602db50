/*
 * Paging block shared by the list responses: page is the zero-based current page and total_page
 * the page count, and the helper methods work out whether a next page exists and which page that
 * is; the get-prefixed variants return the same values.
 */
package com.dorretro.vacation.dao.net.respone;

import com.google.gson.annotations.SerializedName;

/**
 * ==========================================
 * describe:  列表分页信息：page 为当前页（从 0 开始），total_page 为总页数，total 为总条数
 * ===========================================
 */
public class PageInfo {

    @SerializedName("page")
    private int page;
    @SerializedName("total_page")
    private int totalPage;
    @SerializedName("total")
    private int total;

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotal() {
        return total;
    }

    /**
     * True while a later page exists: page 0 of 3 gives 1 < 3, true; page 2 of 3 gives 3 < 3,
     * false; with total_page 0 it is false.
     */
    public boolean hasNext() {
        return page + 1 < totalPage;
    }

    /**
     * Returns page + 1 whether or not hasNext holds, so check hasNext first.
     */
    public int nextPage() {
        return page + 1;
    }

    public int getPageNum() {
        return page;
    }

    public boolean hasNextPage() {
        return hasNext();
    }

    public int getNextPage() {
        return nextPage();
    }
}
