// Stand-in for anyRTC's video render view: a plain view that draws nothing, with the native
// render handle (GetRenderPointer) that ARRtcpKit.setLocalVideoCapturer / setRemoteVideoRender take.
package org.ar.rtcp_kit;

import android.content.Context;
import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

public class ARVideoRenderer extends View {

    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    private final long renderPointer = NEXT_POINTER.getAndIncrement();

    public ARVideoRenderer(Context context, EglBase eglBase) {
        super(context);
    }

    public long GetRenderPointer() {
        return renderPointer;
    }
}
