/*
 * Application subclass that, when the process starts, sets up the Baidu map SDK with BD09LL
 * coordinates, then the Umeng SDK and WeChat platform keys, and exposes itself and its application
 * context through static getters.
 */
package com.dorretro.vacation;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class AppBwApplication extends MultiDexApplication {
    /**
     * Readiness flag read and written through isReady and setReady; nothing in this class changes
     * it from true.
     */
    boolean ready = true;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public static AppBwApplication instance;
    private static Context appContext;
    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(getApplicationContext());
        // 使用百度坐标 BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // The statics are assigned only here, so getInstance and getAppContext return null until
        // onCreate has run.
        instance=this;
        appContext = getApplicationContext();

        initSdks();

    }

    private void initSdks() {

        /**友盟Share**/
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", 1, "");
        UMConfigure.setLogEnabled(true);
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    public static AppBwApplication getInstance() {
        return instance;
    }

    public static Context getAppContext(){
        return appContext;
    }

}
