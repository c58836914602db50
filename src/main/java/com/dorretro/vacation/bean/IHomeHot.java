/*
 * Read-only view of a home activity entry: id, title, image, cost, allowed and actual participant
 * counts, like count, distance, status and the publisher's grade.
 */
package com.dorretro.vacation.bean;

/**
 * 首页活动列表项
 */
public interface IHomeHot {

    int Id();

    String title();

    String activitygraph();

    int activitycost();

    int can_participants();

    int real_participants();

    String likecount();

    int distance();

    int status();

    int publisher_membergrade();
}
