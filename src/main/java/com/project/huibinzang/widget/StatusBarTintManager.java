package com.project.huibinzang.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.project.huibinzang.util.CommonUtils;

/**
 * Paints a colour behind a translucent status bar (API 19 and 20) with a view of the bar's
 * height at the top of the window.
 */
public class StatusBarTintManager {

    private final View tintView;

    public StatusBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getStateBarHeight(activity));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        decorView.addView(tintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
