/*
 * Extends the JiaoZi standard video player so that, after the base class handles a size change,
 * the texture view can be forced to a fixed width of 2600 at the container's height.
 */
package com.project.huibinzang.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.JZMediaManager;

public class JZPlayer extends JZVideoPlayerStandard {

    /**
     * Static, so one value governs every player instance; the forced size applies only when it is
     * false.
     */
    public static boolean isUpdaload = true;

    public JZPlayer(Context context) {
        super(context);
    }

    public JZPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
        if (JZMediaManager.textureView != null) {
            //设置默认宽高比
            if (!isUpdaload) {
                JZMediaManager.textureView.setVideoSize(2600, textureViewContainer.getHeight());
            }
            Log.i("JiaoZiVideoPlayer", "onVideoSizeChanged:getWidth1 " + textureViewContainer.getWidth());
            Log.i("JiaoZiVideoPlayer", "onVideoSizeChanged: getHeight2" + textureViewContainer.getHeight());
        }
    }
}
