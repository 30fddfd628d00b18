/*
 * Replacement for DKPlayer's CompleteView (library not served): a replay button shown when the
 * video has played to its end.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends ControlComponent {

    public CompleteView(Context context) {
        super(context);
        addCentreButton("重新播放", v -> controller.getVideoView().replay());
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == VideoView.STATE_PLAYBACK_COMPLETED;
    }
}
