/*
 * A filter option pairing a display label with an integer count, both settable and unchecked.
 */
package com.dorretro.vacation.bean;

/**
 * ==========================================
 * describe:  类型筛选项
 * ===========================================
 */
public class CountItem {

    private int count;
    private String label;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
