// Stand-in for Umeng share's result listener (com.umeng.socialize.UMShareListener).
package com.umeng.socialize;

import com.umeng.socialize.c.b_2;

public interface UMShareListener {
    void onStart(b_2 platform);

    void onResult(b_2 platform);

    void onError(b_2 platform, Throwable t);

    void onCancel(b_2 platform);
}
