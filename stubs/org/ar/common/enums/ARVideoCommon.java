// Stand-in for anyRTC's video option enums (org.ar.common.enums.ARVideoCommon): the values the app uses.
package org.ar.common.enums;

public class ARVideoCommon {

    public enum ARMediaType {
        Video
    }

    public enum ARVideoOrientation {
        Portrait
    }

    public enum ARVideoProfile {
        ARVideoProfile720x960
    }

    public enum ARVideoFrameRate {
        ARVideoFrameRateFps15
    }
}
