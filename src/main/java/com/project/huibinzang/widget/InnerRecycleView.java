/*
 * A RecyclerView whose own touch handling is turned off, so drags on it do not scroll it.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

//内部RecycleView不处理触摸事件
public class InnerRecycleView extends RecyclerView {
    public InnerRecycleView(Context context) {
        super(context);
    }

    public InnerRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false skips RecyclerView's drag and fling handling and reports the event as
        // not consumed to the parent.
        return false;
    }
}
