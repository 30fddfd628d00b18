// Stand-in for Umeng share's image (com.umeng.socialize.media.UMImage): an image by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
