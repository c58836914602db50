/*
 * Read-only view of a follow or follower entry: user id, name, signature, state, avatar and date.
 */
package com.dorretro.vacation.bean;

/**
 * 关注/粉丝列表项
 */
public interface IAttention {

    int userId();

    String usnerName();

    String usnerSig();

    int usnerState();

    String avtar();

    String attentiondate();
}
