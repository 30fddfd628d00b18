/*
 * Replacement for DKPlayer's StandardVideoController (library not served): only the members the
 * app calls, plus what VideoView and the parts use. A layer over the VideoView that holds the
 * parts added to it (each later part lies under the earlier ones), hands each the play state,
 * and has a lock button: while locked, the parts are hidden.
 */
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public class StandardVideoController extends FrameLayout {
    private final List<ControlComponent> components = new ArrayList<>();
    private final TextView lockView;
    private VideoView videoView;
    private int playState = VideoView.STATE_IDLE;
    private boolean locked;
    private boolean canChangePosition;
    private boolean enableOrientation = true;
    private boolean adaptCutout;

    public StandardVideoController(Context context) {
        super(context);
        lockView = ControlComponent.makeButton(context, "锁定");
        lockView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                lockView.setText(locked ? "解锁" : "锁定");
                setPlayState(playState);
            }
        });
        addView(lockView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void addControlComponent(ControlComponent... parts) {
        for (ControlComponent part : parts) {
            components.add(part);
            part.attach(this);
            addView(part, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            part.onPlayStateChanged(playState);
        }
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        for (ControlComponent part : components) {
            part.onPlayStateChanged(playState);
        }
        boolean started = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED;
        lockView.setVisibility(started ? VISIBLE : GONE);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public boolean canChangePosition() {
        return canChangePosition;
    }

    /** Whether the screen turns with the device while the player is shown. */
    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    /** Whether the video may be laid out under a display cutout. */
    public void setAdaptCutout(boolean adaptCutout) {
        this.adaptCutout = adaptCutout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        if (enableOrientation) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        if (adaptCutout && Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }
}
