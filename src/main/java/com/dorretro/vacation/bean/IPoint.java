/*
 * Read-only view of a points record: its type, the points amount as text, and the creation time.
 */
package com.dorretro.vacation.bean;

/**
 * 积分记录项
 */
public interface IPoint {

    String gettype();

    String integral();

    String created_at();
}
