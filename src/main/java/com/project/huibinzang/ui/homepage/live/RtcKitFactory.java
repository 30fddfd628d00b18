/*
 * One shared instance maps each live id to a kit; createRtcpKit builds the kit the first time an
 * id is asked for and returns that same kit afterwards.
 */
package com.project.huibinzang.ui.homepage.live;

import org.ar.rtcp_kit.ARRtcpKit;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the live-video kit of a live: one kit per live id.
 */
public class RtcKitFactory {

    private static final RtcKitFactory INSTANCE = new RtcKitFactory();

    private final Map<String, ARRtcpKit> kits = new HashMap<>();

    public static RtcKitFactory getInstance() {
        return INSTANCE;
    }

    public ARRtcpKit createRtcpKit(String liveId) {
        ARRtcpKit kit = kits.get(liveId);
        if (kit == null) {
            kit = new ARRtcpKit();
            kits.put(liveId, kit);
        }
        return kit;
    }
}
