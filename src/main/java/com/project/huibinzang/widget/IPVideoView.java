/*
 * A VideoView whose measured size is just the space the parent gives it. The superclass's
 * aspect-ratio sizing is overwritten, so the video stretches to fill.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

// 按父布局给定的尺寸铺满，不保持视频比例
public class IPVideoView extends VideoView {
    public IPVideoView(Context context) {
        super(context);
    }

    public IPVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measure runs first. Its result is then replaced by the
        // setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //取父布局给定的宽高
        int height = getDefaultSize(0, heightMeasureSpec);
        int width = getDefaultSize(0, widthMeasureSpec);
        setMeasuredDimension(width, height);
        //打印宽高
        System.out.println("======onMeasure===width==="+width);
        System.out.println("======onMeasure===height==="+height);
    }
}
