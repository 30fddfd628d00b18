// Stand-in for anyRTC's RTCP kit (org.ar.rtcp_kit.ARRtcpKit): publishes the local camera and
// subscribes to remote streams. There is no media server or camera here: each call keeps its
// state and answers through the registered ARRtcpEvent on the main thread, as the server would.
package org.ar.rtcp_kit;

import android.os.Handler;
import android.os.Looper;

import org.ar.common.enums.ARVideoCommon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ARRtcpKit {

    private static final int ERROR_NOT_READY = 1;
    private static final int ERROR_NO_STREAM = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ARRtcpEvent rtcpEvent;
    private long localCapturer;
    private boolean frontCamera = ARRtcpEngine.Inst().getARRtcpOption().frontCamera;
    private String publishId;
    private final Map<String, Long> remoteRenders = new HashMap<>();

    public void setRtcpEvent(ARRtcpEvent rtcpEvent) {
        this.rtcpEvent = rtcpEvent;
    }

    public void setLocalVideoCapturer(long renderPointer) {
        localCapturer = renderPointer;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void stopCapture() {
        localCapturer = 0;
    }

    /**
     * The publish id that onPublishOK hands back is the stream id viewers subscribe to; the
     * second value is the token the publish was made with.
     */
    public void publishByToken(final String token, ARVideoCommon.ARMediaType mediaType, boolean hasCapturer) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!ARRtcpEngine.Inst().isInitialized() || localCapturer == 0) {
                    rtcpEvent.onPublishFailed(ERROR_NOT_READY, "engine or capturer not ready");
                    return;
                }
                publishId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
                rtcpEvent.onPublishOK(publishId, token);
            }
        });
    }

    public void unPublish() {
        publishId = null;
    }

    public void subscribe(final String rtcpId, String token) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (rtcpId == null || rtcpId.isEmpty()) {
                    rtcpEvent.onSubscribeFailed(rtcpId, ERROR_NO_STREAM, "no stream id");
                    return;
                }
                remoteRenders.put(rtcpId, 0L);
                rtcpEvent.onSubscribeOK(rtcpId);
                rtcpEvent.onRTCOpenRemoteVideoRender(rtcpId);
            }
        });
    }

    public void unSubscribe(String rtcpId) {
        remoteRenders.remove(rtcpId);
    }

    public void setRemoteVideoRender(String rtcpId, long renderPointer) {
        if (remoteRenders.containsKey(rtcpId)) {
            remoteRenders.put(rtcpId, renderPointer);
        }
    }
}
