/*
 * Holds the activity type in static state; getAtyType hands back a new empty object, not null,
 * while nothing is set.
 */
package com.dorretro.vacation.session;

import com.dorretro.vacation.bean.AtyType;

/**
 * 活动类型
 */
public class AtyTypeCache {

    private static AtyType atyType;

    public static AtyType getAtyType() {
        if (atyType == null) {
            return new AtyType();
        }
        return atyType;
    }

    public static void setAtyType(AtyType atyType) {
        AtyTypeCache.atyType = atyType;
    }

}
