// Stand-in for anyRTC's RTCP options (org.ar.rtcp_kit.ARRtcpOption): keeps the capture settings.
package org.ar.rtcp_kit;

import org.ar.common.enums.ARVideoCommon;

/**
 * Only stores the values; of them, ARRtcpKit reads just frontCamera, when it is constructed.
 */
public class ARRtcpOption {

    boolean frontCamera = true;
    ARVideoCommon.ARVideoOrientation orientation;
    ARVideoCommon.ARVideoProfile profile;
    ARVideoCommon.ARVideoFrameRate frameRate;

    public void setOptionParams(boolean frontCamera, ARVideoCommon.ARVideoOrientation orientation,
                                ARVideoCommon.ARVideoProfile profile, ARVideoCommon.ARVideoFrameRate frameRate) {
        this.frontCamera = frontCamera;
        this.orientation = orientation;
        this.profile = profile;
        this.frameRate = frameRate;
    }
}
