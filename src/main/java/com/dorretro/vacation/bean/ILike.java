/*
 * Read-only view of a like entry: activity and user ids, name, avatar, activity image and date.
 */
package com.dorretro.vacation.bean;

/**
 * 喜欢列表项
 */
public interface ILike {

    int activity_id();

    int user_id();

    String usnerName();

    String avtar();

    String activitygraph();

    String likedate();
}
