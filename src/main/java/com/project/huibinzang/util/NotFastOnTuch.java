/*
 * Touch listener that reacts only to ACTION_DOWN and forwards it to onTouchClickListener at most
 * once per 1000 ms, calling show with a notice for presses inside that window.
 */
package com.project.huibinzang.util;

import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * 功能描述：防止快速点击按钮1秒内只执行一次click
 */
public abstract class NotFastOnTuch implements View.OnTouchListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 记录上次点击时间
     */
    private long lastClickTime = 0;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onTouchClickListener(view, motionEvent);
        } else {
            show("正在跳转中");
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }

    /**
     * 点击事件
     */
    public abstract void onTouchClickListener(View view, MotionEvent motionEvent);

    public abstract void show(String s);
}
