/*
 * Stand-in for DKPlayer's ijk player factory: the ijk decoder is a native library, so this
 * factory hands out the framework's MediaPlayer like the default one.
 */
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
