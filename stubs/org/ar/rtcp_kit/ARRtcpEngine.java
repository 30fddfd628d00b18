// Stand-in for the anyRTC RTCP engine (org.ar.rtcp_kit.ARRtcpEngine). There is no media server
// here; the engine only records that it was set up and holds the options and the GL context
// handle that the kits and render views share.
package org.ar.rtcp_kit;

import android.content.Context;

public class ARRtcpEngine {

    private static final ARRtcpEngine INSTANCE = new ARRtcpEngine();

    private final ARRtcpOption option = new ARRtcpOption();
    private final EglBase egl = new EglBase();
    private boolean initialized;

    public static ARRtcpEngine Inst() {
        return INSTANCE;
    }

    public void initEngine(Context context, String appId, String token) {
        initialized = true;
    }

    boolean isInitialized() {
        return initialized;
    }

    public ARRtcpOption getARRtcpOption() {
        return option;
    }

    public EglBase Egl() {
        return egl;
    }
}
