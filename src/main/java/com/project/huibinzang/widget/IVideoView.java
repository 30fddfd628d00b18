/*
 * A VideoView that takes the parent's measure-spec sizes as its own size, whatever the video's
 * aspect ratio.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

// 按父布局给定的尺寸铺满，不保持视频比例
public class IVideoView extends VideoView {
    public IVideoView(Context context) {
        super(context);
    }

    public IVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //取父布局给定的宽高
        int height = getDefaultSize(0, heightMeasureSpec);
        int width = getDefaultSize(0, widthMeasureSpec);
        setMeasuredDimension(width, height);
        //设置自己的宽高
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        //打印宽高
        System.out.println("======onMeasure===width==="+width);
        System.out.println("======onMeasure===height==="+height);
    }
}
