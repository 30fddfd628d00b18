// Stand-in for Umeng share's platform keys (com.umeng.socialize.PlatformConfig): keeps which
// platforms the app has configured; ShareAction shares only to those.
package com.umeng.socialize;

import com.umeng.socialize.c.b_2;

public class PlatformConfig {

    private static String weixinAppId;
    private static String qqZoneAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
    }

    static boolean isConfigured(b_2 platform) {
        if (platform == b_2.WEIXIN || platform == b_2.WEIXIN_CIRCLE) {
            return weixinAppId != null;
        }
        return qqZoneAppId != null;
    }
}
