/*
 * Debounces media completion events: onClick runs only if more than 1000 ms have passed since the
 * last accepted event; otherwise show receives a notice.
 */
package com.project.huibinzang.util;

import android.media.MediaPlayer;

import java.util.Calendar;

/**
 * 功能描述：防止快速点击播放器跳转按钮1秒内只执行一次click
 */
public abstract class NotFastMediaPlayerOnComletion implements MediaPlayer.OnCompletionListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 记录上次点击时间
     */
    private long lastClickTime = 0;

    @Override
    public void onCompletion(MediaPlayer mp) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // e.g. after an event accepted at 5000 ms, one at 5600 is refused and one at 6001 is
        // accepted.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onClick();
        } else {
            show("正在跳转中");
        }
    }

    /**
     * 点击事件
     */
    public abstract void onClick();

    public abstract void show(String s);
}
