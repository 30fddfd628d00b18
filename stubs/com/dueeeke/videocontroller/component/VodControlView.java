/*
 * Replacement for DKPlayer's VodControlView (library not served): a bottom bar with a
 * play/pause button and a seek bar that follows the position each second and, when the
 * controller lets the position change, seeks.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends ControlComponent {
    private final TextView playButton;
    private final SeekBar seekBar;
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            VideoView videoView = controller.getVideoView();
            seekBar.setMax(videoView.getDuration());
            seekBar.setProgress(videoView.getCurrentPosition());
            if (videoView.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public VodControlView(Context context) {
        super(context);
        playButton = makeButton(context, "暂停");
        playButton.setOnClickListener(v -> togglePlay());
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // DKPlayer's bar seeks once, when the drag on the seek bar stops; this stub seeks
                // on every user change while the thumb moves, and its stop callback does nothing.
                if (fromUser && controller.canChangePosition()) {
                    controller.getVideoView().seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        bar.addView(playButton);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        playButton.setText(playState == VideoView.STATE_PLAYING ? "暂停" : "播放");
        removeCallbacks(progressUpdate);
        if (playState == VideoView.STATE_PLAYING) {
            post(progressUpdate);
        }
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED;
    }
}
