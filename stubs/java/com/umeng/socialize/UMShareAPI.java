/*
 * Stand-in for Umeng's share/sign-in entry (com.umeng.socialize.UMShareAPI), which no registry here serves.
 * There is no WeChat app: getPlatformInfo answers the listener, on the main thread, with the fields of a
 * stand-in WeChat account set in system properties ("wechat.openid" and, optional, "wechat.name",
 * "wechat.iconurl", "wechat.gender" (男/女), "wechat.uid", "wechat.country", "wechat.province", "wechat.city"),
 * under the map keys the app reads; with no "wechat.openid" set it answers onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code of a user-info request. */
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                String openId = System.getProperty("wechat.openid");
                if (openId == null || openId.isEmpty()) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no WeChat account signed in"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openId);
                data.put("uid", System.getProperty("wechat.uid", openId));
                data.put("name", System.getProperty("wechat.name", ""));
                data.put("iconurl", System.getProperty("wechat.iconurl", ""));
                data.put("gender", System.getProperty("wechat.gender", ""));
                data.put("country", System.getProperty("wechat.country", ""));
                data.put("province", System.getProperty("wechat.province", ""));
                data.put("city", System.getProperty("wechat.city", ""));
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** The answer never goes through another activity here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
