/*
 * Replacement for DKPlayer's player factory (library not served): makes the decoder that
 * VideoView plays with, here the framework's MediaPlayer.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

public class PlayerFactory {

    public MediaPlayer createPlayer(Context context) {
        return new MediaPlayer();
    }
}
