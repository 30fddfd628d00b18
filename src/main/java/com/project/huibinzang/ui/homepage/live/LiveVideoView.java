/*
 * Creates and places the video render views of a live room inside one RelativeLayout, keyed by a
 * stream id, with the local camera under a fixed key. getRenderView adds a view on first request.
 * setLayout stores size, gravity and z and reapplies them to every view held. removeRenderView and
 * release take views out of both the map and the parent.
 */
package com.project.huibinzang.ui.homepage.live;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.ar.rtcp_kit.ARVideoRenderer;
import org.ar.rtcp_kit.EglBase;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The render views of a live room inside their parent: the local camera's and one per remote
 * stream, laid out by setLayout.
 */
public class LiveVideoView {

    private static final String LOCAL = "local";

    private final RelativeLayout parent;
    private final EglBase eglBase;
    private final Context context;
    private final boolean mirrorLocal;
    /**
     * Insertion order is kept, so setLayout walks the views in the order they were first
     * requested.
     */
    private final Map<String, ARVideoRenderer> renderViews = new LinkedHashMap<>();
    private boolean fillParent = true;
    private int gravity = Gravity.CENTER;
    private int zOrder;

    /**
     * mirrorLocal shows the local camera as in a mirror.
     */
    public LiveVideoView(RelativeLayout parent, EglBase eglBase, Context context, boolean mirrorLocal) {
        this.parent = parent;
        this.eglBase = eglBase;
        this.context = context;
        this.mirrorLocal = mirrorLocal;
    }

    /**
     * fillParent gives each view the parent's size, else the view's own height; gravity centres
     * them; zOrder draws them above the parent's children with a lower z.
     */
    public void setLayout(boolean fillParent, int gravity, int zOrder) {
        this.fillParent = fillParent;
        this.gravity = gravity;
        this.zOrder = zOrder;
        for (ARVideoRenderer view : renderViews.values()) {
            view.setLayoutParams(newLayoutParams());
            view.setZ(zOrder);
        }
    }

    public ARVideoRenderer getLocalRenderView() {
        // The mirror is applied on every call, flipping the view horizontally with scale -1.
        ARVideoRenderer view = getRenderView(LOCAL);
        view.setScaleX(mirrorLocal ? -1 : 1);
        return view;
    }

    public ARVideoRenderer getRenderView(String rtcpId) {
        ARVideoRenderer view = renderViews.get(rtcpId);
        // The first request for an id creates the view with the current z and layout; later
        // requests return the same view.
        if (view == null) {
            view = new ARVideoRenderer(context, eglBase);
            view.setZ(zOrder);
            parent.addView(view, newLayoutParams());
            renderViews.put(rtcpId, view);
        }
        return view;
    }

    public void removeRenderView(String rtcpId) {
        ARVideoRenderer view = renderViews.remove(rtcpId);
        if (view != null) {
            parent.removeView(view);
        }
    }

    public void release() {
        for (ARVideoRenderer view : renderViews.values()) {
            parent.removeView(view);
        }
        // Once the map is cleared, a later getRenderView builds fresh views.
        renderViews.clear();
    }

    private RelativeLayout.LayoutParams newLayoutParams() {
        // Width always fills the parent. Example: Gravity.CENTER adds both centre rules,
        // CENTER_HORIZONTAL alone adds only the horizontal one, and any other gravity adds none,
        // leaving the view at the top left.
        int height = fillParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        return params;
    }
}
