/*
 * Replacement for the image selector's ImgSelector (library not served): opens the list screen
 * through the same navigator as the obfuscated name a_2.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;

import com.yuyh.library.imgsel.config.ImgSelConfig;

public class ImgSelector {
    private static final ImgSelector instance = new ImgSelector();

    public static ImgSelector getInstance() {
        return instance;
    }

    public void start(Activity activity, ImgSelConfig config, int requestCode) {
        a_2.a().a(activity, config, requestCode);
    }
}
