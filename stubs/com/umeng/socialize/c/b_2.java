// Stand-in for Umeng share's platform list (obfuscated com.umeng.socialize.c.b_2, SHARE_MEDIA):
// the platforms the app configures in PlatformConfig.
package com.umeng.socialize.c;

public enum b_2 {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
