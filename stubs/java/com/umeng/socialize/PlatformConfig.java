/* Stand-in for Umeng's platform settings (com.umeng.socialize.PlatformConfig): the WeChat keys go nowhere here. */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }
}
