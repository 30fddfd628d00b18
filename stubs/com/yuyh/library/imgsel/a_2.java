/*
 * Replacement for the image selector's navigator (library not served), under the name its
 * callers write: a() is the instance, a(loader) sets how images are shown, and
 * a(activity, config, requestCode) opens the list or the camera screen for a result.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.c.c_2;
import com.yuyh.library.imgsel.d.b_2;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class a_2 {
    private static final a_2 instance = new a_2();
    private c_2 imageLoader;

    public static a_2 a() {
        return instance;
    }

    public void a(c_2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    public c_2 getImageLoader() {
        return imageLoader;
    }

    public void a(Activity activity, b_2 config, int requestCode) {
        Intent intent = new Intent(activity, ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    public void a(Activity activity, com.yuyh.library.imgsel.d.a_2 config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISCameraActivity.class), requestCode);
    }
}
