/*
 * A LinearLayoutManager whose smooth scrolls to a position move at a fixed 150 ms per inch,
 * whatever the screen density.
 */
package com.project.huibinzang.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 自定义LinearLayoutManager来控制平滑滚动的速度
 */

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    protected SmoothScrollLayoutManager() {
        // The constructor is protected, so only subclasses or classes in the same package can
        // create one.
        super(null);
    }

    //平滑滚动到指定位置时调用，position表示将要滚动到的position
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            //这个方法能设置滑动的速度
            //150表示每英寸移动的毫秒数
            //displayMetrics.densityDpi是指每英寸有多少个像素点
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // For example, at densityDpi 480 this gives 0.3125 ms per pixel, so 480 px, one
                // inch, take 150 ms on any screen.
                return 150f / displayMetrics.densityDpi;
            }
        };
        //这个参数表示将RecycleView滑动到指定的position
        smoothScroller.setTargetPosition(position);
        //调用smoothScrollToPosition只会触发回调，真正的滑动还需要在这调用startSmoothScroll
        startSmoothScroll(smoothScroller);
    }

}
