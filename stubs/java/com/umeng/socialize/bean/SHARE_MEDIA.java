/* Stand-in for Umeng's platform names (com.umeng.socialize.bean.SHARE_MEDIA). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
