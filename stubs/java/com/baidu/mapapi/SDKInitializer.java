/*
 * Stand-in for the Baidu map SDK's initializer (com.baidu.mapapi.SDKInitializer), which no registry here serves.
 * There is no map engine behind it, so the set-up calls have nothing to do.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context ctx) {
    }

    public static void setCoordType(CoordType type) {
    }
}
