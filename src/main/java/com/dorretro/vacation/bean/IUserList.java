/*
 * Read-only view of an activity in the personal centre: id, title, image, cost, allowed
 * participants, status and the publisher's grade.
 */
package com.dorretro.vacation.bean;

/**
 * 个人中心活动列表项
 */
public interface IUserList {

    int Id();

    String title();

    String activitygraph();

    int activitycost();

    int can_participants();

    int activity_status();

    int publisher_membergrade();
}
