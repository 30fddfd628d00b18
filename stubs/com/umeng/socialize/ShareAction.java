// Stand-in for Umeng share (com.umeng.socialize.ShareAction). There is no share service or
// platform app here: share() reports the share as done to a configured platform through the
// listener, on the main thread, and keeps the last share done (getLastShare). open() stands in
// for the share board: a plain list of the display list's platforms; picking one shares to it.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.c.b_2;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static ShareAction lastShare;

    private final Activity activity;
    private b_2 platform;
    private b_2[] displayList = new b_2[0];
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public static ShareAction getLastShare() {
        return lastShare;
    }

    public b_2 getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }

    public ShareAction setPlatform(b_2 platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(b_2... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!PlatformConfig.isConfigured(platform)) {
                    if (callback != null) {
                        callback.onError(platform, new IllegalStateException(platform + " is not configured"));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onStart(platform);
                }
                lastShare = ShareAction.this;
                if (callback != null) {
                    callback.onResult(platform);
                }
            }
        });
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setPlatform(displayList[which]).share();
            }
        }).show();
    }
}
