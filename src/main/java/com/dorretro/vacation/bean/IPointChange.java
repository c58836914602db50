/*
 * Read-only view of a redemption record: order number, goods name, image, points, count, status
 * and creation time.
 */
package com.dorretro.vacation.bean;

/**
 * 兑换记录项
 */
public interface IPointChange {

    String getordersn();

    String getgoodname();

    String getimage();

    int getintegral();

    int getcount();

    String getstatus();

    String getcreated_at();
}
