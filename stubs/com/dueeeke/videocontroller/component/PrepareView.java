/*
 * Replacement for DKPlayer's PrepareView (library not served): the cover (an ImageView with the
 * app's id thumb) and a play button, shown until the video plays.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.VideoView;
import com.project.huibinzang.R;

public class PrepareView extends ControlComponent {

    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addCentreButton("播放", v -> controller.getVideoView().start());
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING;
    }
}
