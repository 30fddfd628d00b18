/*
 * Replacement for DKPlayer's VideoView (library not served): only the members the app calls,
 * plus what its controller's parts use. A FrameLayout that plays a URL with the player its
 * factory makes, on a SurfaceView, with the controller laid over it; each change of state is
 * handed to the controller.
 */
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

import java.io.IOException;

public class VideoView extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private PlayerFactory playerFactory = new PlayerFactory();
    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private StandardVideoController controller;
    private String url;
    private int state = STATE_IDLE;
    /** The size of the small floating window; the app never opens that window. */
    private int[] tinyScreenSize;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        // The video draws on a SurfaceView here, unlike DKPlayer, which by default draws on a
        // TextureView.
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setVideoView(this);
        controller.setPlayState(state);
    }

    public void setTinyScreenSize(int[] tinyScreenSize) {
        this.tinyScreenSize = tinyScreenSize;
    }

    /** Opens the URL, or goes on playing once it is open. */
    public void start() {
        if (player == null || state == STATE_ERROR || state == STATE_IDLE) {
            openPlayer();
        } else if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETED) {
            player.start();
            setState(STATE_PLAYING);
        }
    }

    private void openPlayer() {
        if (player != null) {
            player.release();
        }
        player = playerFactory.createPlayer(getContext());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            player.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            player.start();
            setState(STATE_PLAYING);
        }
    }

    public void replay() {
        seekTo(0);
        start();
    }

    public void seekTo(int position) {
        if (player != null && state >= STATE_PREPARED) {
            player.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getDuration() {
        return player != null && state >= STATE_PREPARED ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return player != null && state >= STATE_PREPARED ? player.getCurrentPosition() : 0;
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        setState(STATE_IDLE);
    }

    /** Moves the player over the whole activity and hides the status bar. */
    public void startFullScreen() {
        // The context is cast straight to Activity, so a view built with a wrapped context throws
        // ClassCastException here; DKPlayer instead unwraps the context to find its activity.
        Activity activity = (Activity) getContext();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() != content) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setState(STATE_PREPARED);
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setState(STATE_ERROR);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
