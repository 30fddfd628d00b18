// Stand-in for anyRTC's RTCP event callbacks (org.ar.rtcp_kit.ARRtcpEvent). ARRtcpKit calls them
// on the main thread; each does nothing until overridden.
package org.ar.rtcp_kit;

import org.ar.common.enums.ARNetQuality;

/**
 * Each callback is empty, so subclasses override only what they need; the ARRtcpKit stub raises
 * only onPublishOK/Failed, onSubscribeOK/Failed and onRTCOpenRemoteVideoRender.
 */
public abstract class ARRtcpEvent {

    public void onPublishOK(String rtcpId, String liveInfo) {
    }

    public void onPublishFailed(int code, String message) {
    }

    public void onPublishExOK(String rtcpId, String liveInfo) {
    }

    public void onPublishExFailed(int code, String message) {
    }

    public void onSubscribeOK(String rtcpId) {
    }

    public void onSubscribeFailed(String rtcpId, int code, String message) {
    }

    public void onRTCOpenRemoteVideoRender(String rtcpId) {
    }

    public void onRTCCloseRemoteVideoRender(String rtcpId) {
    }

    public void onRTCOpenRemoteAudioTrack(String rtcpId) {
    }

    public void onRTCCloseRemoteAudioTrack(String rtcpId) {
    }

    public void onRTCRemoteAVStatus(String rtcpId, boolean audioOn, boolean videoOn) {
    }

    public void onRTCRemoteAudioActive(String rtcpId, int volume, int vad) {
    }

    public void onRTCLocalAudioActive(int volume, int vad) {
    }

    public void onRTCRemoteNetworkStatus(String rtcpId, int kbps, int loss, ARNetQuality quality) {
    }

    public void onRTCLocalNetworkStatus(int kbps, int loss, ARNetQuality quality) {
    }
}
