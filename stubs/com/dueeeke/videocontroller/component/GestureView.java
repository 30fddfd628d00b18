/*
 * Replacement for DKPlayer's GestureView (library not served): over the playing video, a tap
 * pauses or plays on, and a sideways drag across the whole width seeks over the whole length,
 * when the controller lets the position change.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dueeeke.videoplayer.player.VideoView;

public class GestureView extends ControlComponent {
    private final GestureDetector detector;
    private int startPosition;
    private int seekTarget = -1;

    public GestureView(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                startPosition = controller.getVideoView().getCurrentPosition();
                seekTarget = -1;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlay();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
                float dx = move.getX() - down.getX();
                if (controller.canChangePosition() && getWidth() > 0 && Math.abs(dx) > Math.abs(move.getY() - down.getY())) {
                    VideoView videoView = controller.getVideoView();
                    int duration = videoView.getDuration();
                    int target = startPosition + (int) (dx / getWidth() * duration);
                    seekTarget = Math.max(0, Math.min(duration, target));
                }
                return true;
            }
        });
    }

    /**
     * In DKPlayer the gesture component only shows feedback for slides that its controller
     * detects; here the view reads the touches itself and seeks just once, when the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && seekTarget >= 0) {
            controller.getVideoView().seekTo(seekTarget);
            seekTarget = -1;
        }
        return true;
    }

    @Override
    protected boolean isShownIn(int playState) {
        return playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED;
    }
}
