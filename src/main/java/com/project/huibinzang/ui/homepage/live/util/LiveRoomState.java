package com.project.huibinzang.ui.homepage.live.util;

/**
 * The live room state under the name the panels import.
 */
public class LiveRoomState extends com.project.huibinzang.ui.homepage.live.data.LiveRoomState {
}
