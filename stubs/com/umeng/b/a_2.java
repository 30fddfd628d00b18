// Stand-in for Umeng's configuration entry (obfuscated com.umeng.b.a_2, the SDK's init):
// a(context, appKey, channel, deviceType, pushSecret). There is no Umeng service here, so
// nothing is set up.
package com.umeng.b;

import android.content.Context;

public class a_2 {

    public static void a(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
