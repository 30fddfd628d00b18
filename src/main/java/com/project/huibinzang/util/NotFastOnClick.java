/*
 * Click listener that forwards only the very first click in its lifetime; the counter is never
 * reset, so later clicks are ignored.
 */
package com.project.huibinzang.util;

import android.view.View;

/**
 * 功能描述：防止重复点击，只响应第一次click
 */
public abstract class NotFastOnClick implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 记录上次点击时间
     */
    private long lastClickTime = 0;
    private int click = 0;

    @Override
    public void onClick(View view) {
        click++;

        if (click == 1) {
            onClickListener(view);
        }
    }

    /**
     * 点击事件
     */
    public abstract void onClickListener(View view);
}
