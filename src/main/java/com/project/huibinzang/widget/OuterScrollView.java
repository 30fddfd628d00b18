/*
 * A NestedScrollView that reports its vertical scroll offset to one optional listener after each
 * scroll change.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

//外部ScrollView
public class OuterScrollView extends NestedScrollView {
    /**
     * There is only one listener. Setting a new one replaces the old one, and null stops the
     * callbacks.
     */
    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public OuterScrollView(Context context) {
        super(context);
    }

    public OuterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OuterScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new vertical offset t is passed on. Horizontal offsets and the old values
            // are dropped. This runs after super, so the scroll state is already updated.
            scrollListener.onScroll(t);
        }
    }

    /**
     * Gets the current scrollY each time the scroll position changes.
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
