package com.project.huibinzang.util;

import android.content.Context;

/**
 * 保存 Application 的 Context, 供没有 Context 的地方使用
 */
public class ContextHolder {

    private static Context context;

    public static void init(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
