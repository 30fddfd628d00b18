// Stand-in for the GL context that anyRTC's render views share (returned by ARRtcpEngine.Egl()).
// Nothing is drawn here, so it holds no context.
package org.ar.rtcp_kit;

public final class EglBase {
}
