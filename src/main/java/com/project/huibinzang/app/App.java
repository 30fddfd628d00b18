/*
 * Sets up the application process: the constructor registers share-platform keys, and onCreate
 * then initialises in sequence the context holder, preferences, Glide-backed loaders for the
 * nine-grid and the image picker, analytics, push, HTTP helpers, the chatroom manager and the RTC
 * engine. It also keeps two lazily created per-process objects, the signed-in user and a
 * DataCache, which presenters reach by casting getApplication() to App. getRefWatcher applies the
 * same lazy caching to an f instance held on the App.
 */
package com.project.huibinzang.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.b.a.f;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.d.a.a.g;
import com.lzy.ninegrid.NineGridView;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.ui.homepage.live.ChatroomManager;
import com.project.huibinzang.ui.homepage.live.data.LiveRoomState;
import com.project.huibinzang.util.ContextHolder;
import com.project.huibinzang.util.SharedPreUtils;
import com.umeng.socialize.PlatformConfig;
import com.yuyh.library.imgsel.c.c_2;

import org.ar.rtcp_kit.ARRtcpEngine;

public class App extends Application {

    private UserInfoBean userInfo;
    private DataCache dataCache;

    /**
     * Runs before onCreate, so the share keys are registered before any component of the app
     * starts.
     */
    public App() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * Never returns null: when no user has been set, it builds one holding only the account id
     * saved under "accountId", with "0" as the default, and a non-numeric stored value makes
     * parseInt throw. Passing null to setUserInfo makes the next call rebuild the user from
     * preferences.
     */
    public UserInfoBean getUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfoBean();
            userInfo.setAccountId(Integer.parseInt(SharedPreUtils.getInstance(this).getValue("accountId", "0")));
        }
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public DataCache getDataCache() {
        if (dataCache == null) {
            dataCache = new DataCache();
        }
        return dataCache;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before every other initialiser here; MainPresenter later reads the context through
        // ContextHolder.getContext().
        ContextHolder.init(this);

        com.project.huibinzang.util.SharedPreUtils.getInstance(this);
        NineGridView.setImageLoader(new GlideImageLoader2());
        //图片选取框架初始化
        com.yuyh.library.imgsel.a_2.a().a(new c_2() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                com.bumptech.glide.Glide.with(context).load(path).into(imageView);
            }
        });
        SharedPreUtils.getInstance().init(this);
        // A null channel is reported to analytics as "Debug".
        String channel = g.a(this.getApplicationContext());
        com.umeng.b.a_2.a(this, "YOUR_UMENG_APP_KEY", channel == null ? "Debug" : channel, 1, "");
        JPushInterface.setDebugMode(true);// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     // 初始化 JPush
        // Read straight after init; it is also sent to the server as the argument of
        // getAccountDetail in MainPresenter.
        String registrationID = JPushInterface.getRegistrationID(this);
        System.out.println("JPUSH-RegistrationID:" + registrationID);
        // The alias is set only for a non-empty registration ID; otherwise push is kept running
        // so that registration can complete.
        if (registrationID != null && !registrationID.equals("")) {
            JPushInterface.setAlias(this, 1, registrationID);// 设置别名
        }
        com.umeng.a.c_2.a(false);
        org.xutils.x.Ext.init(this);
        ChatroomManager.init(this, LiveRoomState.DEFAULT);
        ARRtcpEngine.Inst().initEngine(this, "YOUR_ANYRTC_APP_ID", "YOUR_ANYRTC_APP_TOKEN");
    }


    /**
     * Feeds NineGridView images through Glide. It shows no_banner while loading and on failure,
     * and DiskCacheStrategy.ALL keeps both the source image and the resized image on disk.
     */
    private class GlideImageLoader2 implements NineGridView.a_2 {

        @Override
        public void a(Context context, ImageView imageView, String url) {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.mipmap.no_banner)
                    .error(R.mipmap.no_banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            com.bumptech.glide.Glide.with(context).load(url).apply(options).into(imageView);
        }

        /**
         * Always returns null, so this loader supplies no bitmap for a URL.
         */
        @Override
        public Bitmap a(String url) {
            return null;
        }
    }

    /**
     * Casts the application context to App, so the context must belong to this app. The first call
     * creates an f and stores it in refWatcher, and later calls return that same instance.
     */
    public static f getRefWatcher(Context context) {
        App application = (App) context.getApplicationContext();
        f refWatcher = application.refWatcher;
        if (refWatcher == null) {
            refWatcher = application.createRefWatcher();
            application.refWatcher = refWatcher;
        }
        return refWatcher;
    }

    private f refWatcher;

    private f createRefWatcher() {
        return new f(this);
    }

}
