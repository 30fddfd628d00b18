/*
 * Each instance binds one activity and builds share actions with a web link, title, description
 * and optional thumbnail. The board form lets the user pick among four platforms, the other forms
 * share straight to one, and a single listener toasts the outcome.
 */
package com.project.huibinzang.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.c.b_2;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a link (url, title, message, thumbnail image) to WeChat or QQ: through a board of the
 * platforms, to a given platform, or to a platform by its type (0 WeChat friends, 1 WeChat
 * moments, 2 QQ, 3 QQ zone).
 */
public class ShareUtils {

    /**
     * The order matches the type numbers taken by share(int, ...), so the type is used directly as
     * an index; a type outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final b_2[] PLATFORMS = {b_2.WEIXIN, b_2.WEIXIN_CIRCLE, b_2.QQ, b_2.QZONE};

    private final Activity activity;

    private final UMShareListener listener = new UMShareListener() {
        // No toast at start; only result, error and cancel tell the user.
        @Override
        public void onStart(b_2 platform) {
        }

        @Override
        public void onResult(b_2 platform) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(b_2 platform, Throwable t) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(b_2 platform) {
            Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
        }
    };

    private ShareUtils(Activity activity) {
        this.activity = activity;
    }

    public static ShareUtils getInstance(Activity activity) {
        // A new instance on each call, tied to the given activity for toasts and the share action.
        return new ShareUtils(activity);
    }

    public void share(String url, String title, String message, String image) {
        newAction(url, title, message, image).setDisplayList(PLATFORMS).open();
    }

    public void share(int type, String url, String title, String message, String image) {
        share(url, title, message, image, PLATFORMS[type]);
    }

    public void share(String url, String title, String message, String image, b_2 platform) {
        newAction(url, title, message, image).setPlatform(platform).share();
    }

    private ShareAction newAction(String url, String title, String message, String image) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(message);
        // An empty or null image skips the thumbnail.
        if (!TextUtils.isEmpty(image)) {
            web.setThumb(new UMImage(activity, image));
        }
        return new ShareAction(activity).withMedia(web).setCallback(listener);
    }
}
