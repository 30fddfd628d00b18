/*
 * Shows a message as a toast, built and shown in one call.
 */
package com.project.huibinzang.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
