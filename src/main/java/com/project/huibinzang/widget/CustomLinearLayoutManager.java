/*
 * A LinearLayoutManager with a switch that can turn off scrolling in both directions while keeping
 * the normal layout.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts as true, so the manager acts like a plain LinearLayoutManager until
     * setCanScroll(false) is called.
     */
    private boolean canScroll = true;

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 设置RecyclerView是否可以滚动
     *
     * @param canScroll
     */
    public void setCanScroll(boolean canScroll) {
        // Only changes the flag. RecyclerView sees the new value the next time it asks
        // canScrollHorizontally or canScrollVertically.
        this.canScroll = canScroll;
    }


    // RecyclerView能否滚动取决于LayoutManager的两个滚动判断方法，
    // 这里在其基础上加上canScroll开关

    @Override
    public boolean canScrollHorizontally() {
        return canScroll && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}
