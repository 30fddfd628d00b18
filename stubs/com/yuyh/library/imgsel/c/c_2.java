/*
 * Replacement for the image selector's image loader (library not served), under the name its
 * callers write: the app hands in how a path is shown in an ImageView.
 */
package com.yuyh.library.imgsel.c;

import android.content.Context;
import android.widget.ImageView;

public interface c_2 {

    void displayImage(Context context, String path, ImageView imageView);
}
