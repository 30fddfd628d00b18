// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), under the obfuscated names
// the app calls: a(String)/b(String) = page start/end, b(Context)/a(Context) = resume/pause.
// There is no analytics service here, so nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void a(String pageName) {
    }

    public static void b(String pageName) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
