/*
 * Replacement for DKPlayer's control parts (library not served): what the parts share. A part is
 * a layer of the controller that shows only in the play states it names, and never while the
 * controller is locked.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;

public abstract class ControlComponent extends FrameLayout {
    protected StandardVideoController controller;

    public ControlComponent(Context context) {
        super(context);
    }

    public void attach(StandardVideoController controller) {
        this.controller = controller;
    }

    public void onPlayStateChanged(int playState) {
        setVisibility(!controller.isLocked() && isShownIn(playState) ? VISIBLE : GONE);
    }

    protected abstract boolean isShownIn(int playState);

    protected void addCentreButton(String text, OnClickListener listener) {
        TextView button = makeButton(getContext(), text);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected void togglePlay() {
        VideoView videoView = controller.getVideoView();
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    /** A text button, white on a dark translucent ground. */
    public static TextView makeButton(Context context, String text) {
        TextView button = new TextView(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0x99000000);
        return button;
    }
}
