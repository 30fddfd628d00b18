/*
 * Static helpers that each read from a Context or Activity: dp to pixels, screen and status bar
 * sizes, showing and hiding the soft keyboard, the app's package info, network state, and
 * comparing version names.
 */
package com.project.huibinzang.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 通用工具: 尺寸换算, 屏幕, 软键盘, 版本, 网络
 */
public class CommonUtils {

    public static int dp2Px(Context context, float dp) {
        // applyDimension returns a float that the cast truncates, so 10 dp at density 2.75 gives
        // 27, not 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度
     */
    public static int getStateBarHeight(Context context) {
        // The platform's status bar height is looked up by resource name, giving 0 when it is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 隐藏软键盘
     */
    public static void hintKeyBoard(Context context) {
        // The context must be an Activity, else the cast throws.
        Activity activity = (Activity) context;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Using the decor view's token covers the whole window rather than one field.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * EditText 获取焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // This only sets the window's soft input mode to visible; it does not call the input
        // method itself.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package is not found, so callers must check.
            return null;
        }
    }

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info and so false.
        return info != null && info.isConnected();
    }

    // Compares dotted version names numerically, part by part; missing parts count as 0.
    public static int compareVersion(String a, String b) {
        // Example: "1.10" against "1.9" compares 10 with 9 and returns 1; "2.0b" keeps only the
        // leading digits "0" of its part; "1.2" equals "1.2.0".
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D.*", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D.*", "") : "";
            long m = p.isEmpty() ? 0 : Long.parseLong(p);
            long n = q.isEmpty() ? 0 : Long.parseLong(q);
            if (m != n) return m < n ? -1 : 1;
        }
        return 0;
    }
}
