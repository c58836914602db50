/*
 * Holds the current address in static state; getAddress never returns null and gives a fresh empty
 * bean while nothing is set.
 */
package com.dorretro.vacation.session;

import com.dorretro.vacation.bean.AdressBean;

/**
 * 缓存中的地址信息
 */
public class AddressCache {

    private static AdressBean address;

    public static AdressBean getAddress() {
        if (address == null) {
            return new AdressBean();
        }
        return address;
    }

    public static void setAddress(AdressBean address) {
        AddressCache.address = address;
    }
}
