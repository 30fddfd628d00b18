/*
 * Watches the decor view's layouts and compares the visible frame height with the last one kept.
 * The first call only records it, a big drop calls keyBoardShow and a big rise calls keyBoardHide,
 * each with the change in pixels.
 */
package com.project.huibinzang.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int visibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged();
            }
        });
    }

    private void onLayoutChanged() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int height = r.height();
        // Zero means nothing is recorded yet.
        if (visibleHeight == 0) {
            visibleHeight = height;
            return;
        }
        // A change of less than 200 px is a bar or a resize, not the keyboard.
        if (visibleHeight - height > 200) {
            // Example: a kept 1800 and a new 1000 give keyBoardShow(800) and keep 1000; going back
            // to 1800 then gives keyBoardHide(800).
            listener.keyBoardShow(visibleHeight - height);
            // The kept height only moves on a reported change, so small shifts add up against the
            // old value.
            visibleHeight = height;
        } else if (height - visibleHeight > 200) {
            listener.keyBoardHide(height - visibleHeight);
            visibleHeight = height;
        }
    }
}
