/*
 * Replacement for DKPlayer's ErrorView (library not served): shown when the video can't be
 * played; a tap opens it again.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends ControlComponent {

    public ErrorView(Context context) {
        super(context);
        addCentreButton("播放出错，点击重试", v -> controller.getVideoView().start());
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == VideoView.STATE_ERROR;
    }
}
