/*
 * Replacement for the ZBanner library's DragHelper (library not served): only the members the
 * held ZBannerRaw calls, handed on to the support library's ViewDragHelper. Programmatic slides
 * (smoothSlideView) run only while enabled, and not within the start delay after a drag.
 */
package com.fenveto.zbannerlibrary;

import android.os.SystemClock;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DragHelper {

    private final ViewDragHelper helper;
    private boolean enabled = true;
    private int startDelay;
    private long lastDragTime = Long.MIN_VALUE / 2;

    private DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public static DragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new DragHelper(ViewDragHelper.create(forParent, sensitivity, cb));
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        lastDragTime = SystemClock.uptimeMillis();
        helper.processTouchEvent(ev);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }

    /** Slides the view to (left, top), moving the others through the callback. */
    public boolean smoothSlideView(View child, int left, int top) {
        if (!enabled || child == null || SystemClock.uptimeMillis() - lastDragTime < startDelay) {
            return false;
        }
        return helper.smoothSlideViewTo(child, left, top);
    }

    /** Settles the released view at (left, top); called from Callback.onViewReleased. */
    public boolean smoothScrollTo(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public abstract static class Callback extends ViewDragHelper.Callback {
    }
}
