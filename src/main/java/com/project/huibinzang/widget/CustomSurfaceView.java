/*
 * A SurfaceView that starts a MediaPlayer once the player reports it is prepared and releases it
 * when the surface is destroyed. The view never creates a player itself. A player reaches it only
 * through onPrepared, so other code must register this view as that player's listener.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CustomSurfaceView extends SurfaceView implements MediaPlayer.OnPreparedListener, SurfaceHolder.Callback{
    private MediaPlayer mediaPlayer;
    private SurfaceHolder holder;


    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    private void initHolder() {//初始化
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {//准备完成回调
        // The prepared player is kept so that surfaceDestroyed can release it later.
        mediaPlayer = mp;
        mediaPlayer.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null){
            // After release the field is set to null. A second destroy then skips the block
            // instead of touching a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
