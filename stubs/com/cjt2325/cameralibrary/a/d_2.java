// Stand-in for the CJT camera view's result listener (obfuscated com.cjt2325.cameralibrary.a.d_2):
// a(Bitmap) = photo taken, a(String, Bitmap) = video recorded, with its first frame.
package com.cjt2325.cameralibrary.a;

import android.graphics.Bitmap;

public interface d_2 {
    void a(Bitmap bitmap);

    void a(String url, Bitmap firstFrame);
}
