/*
 * Replacement for ImmersionBar (library not served): only the members the app calls. init()
 * lays the activity's content under a transparent status bar; with keyboardEnable(true) the
 * content is padded by the soft keyboard's height so it stays above the keyboard.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar keyboardEnable(boolean keyboardEnable) {
        this.keyboardEnable = keyboardEnable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        final View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            final View content = activity.findViewById(android.R.id.content);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visible = new Rect();
                    decorView.getWindowVisibleDisplayFrame(visible);
                    int keyboardHeight = Math.max(0, decorView.getHeight() - visible.bottom);
                    if (content.getPaddingBottom() != keyboardHeight) {
                        // The left, top and right padding become zero and the bottom padding
                        // becomes the keyboard height alone, whereas ImmersionBar keeps the
                        // content's own padding and adds the keyboard height to it.
                        content.setPadding(0, 0, 0, keyboardHeight);
                    }
                }
            });
        }
    }
}
