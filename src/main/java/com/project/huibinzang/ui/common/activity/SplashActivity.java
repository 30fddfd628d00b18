/*
 * Runs the launch screen: it asks the presenter for launch settings, stores them in shared
 * preferences, and then shows an update dialog, shows a cached ad, or moves on. Ad videos and
 * images are cached in an "hbzSpash" folder on external storage, and one is shown with a skip
 * countdown while missing files download for later launches. Every path ends in jumpToNext, which
 * opens the intro, starts auto-login or opens login. The fields adClicked and currentAdv are
 * shared by timers, tap handlers and the video completion handler, so an ad tap stops the
 * automatic move-on.
 */
package com.project.huibinzang.ui.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.huibinzang.R;
import com.project.huibinzang.presenter.SplashPresenter;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.SplashContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.LoadingDataBean;
import com.project.huibinzang.model.bean.common.SplashAdvListBean;
import com.project.huibinzang.ui.common.update.AppUpdater;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.DateUtil;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.util.MyCallBack;
import com.project.huibinzang.util.NotFastMediaPlayerOnComletion;
import com.project.huibinzang.util.NotFastOnClick;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.util.Util;
import com.project.huibinzang.widget.IVideoView;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class SplashActivity extends BaseActivity<SplashContract.SplashPresenter> implements SplashContract.SplashView {

    /**
     * 点击广告的标志
     */
    private boolean adClicked = false;

    /**
     * The ad being played as a video, set only in chooseSplashAd's video branch and read by the
     * video touch handler to report the click.
     */
    private SplashAdvListBean currentAdv = null;
    /**
     * Counts touches on the video view and is only ever incremented, so only the first touch, and
     * only while playing, can register an ad click.
     */
    private int touchCount;
    /**
     * These fields are filled by ButterKnife.bind in onCreate; the methods below mostly look the
     * same views up again with findViewById.
     */
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.videoview)
    IVideoView videoView;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.rl_top)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_go)
    TextView tvGo;

    @Override
    protected void beforeSetContent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        // Cleared at the start so a fresh launch of this screen never inherits a click from
        // before.
        adClicked = false;
        tvUrl.setTextColor(activity.getResources().getColor(R.color.grey));
        tvUrl.setText("@appvendor.example,all rights reserved");
        // The installed version name is sent with the platform string; the reply comes back
        // through onLoadingDataLoaded or onLoadingDataFailed.
        String versionName = CommonUtils.getPackageInfo(this).versionName;
        presenter.loadLoadingData(versionName, "android");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so the annotated fields are null until
        // then.
        ButterKnife.bind(this);
    }

    /**
     * Common exit of every splash path; it waits 1500 ms on a Handler tied to the calling thread's
     * looper before choosing the next screen.
     */
    private void jumpToNext() {

        // Read when jumpToNext is called, not when the delayed task runs; a missing key counts as
        // a first launch, which leads to the intro screen.
        final boolean isFirstOpen = SharedPreUtils.getInstance().getValue("isFirstOpenApp",true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isFirstOpen) {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, IntroActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    try {
                        // With auto-login on, the stored mobile and password go to the presenter
                        // and no screen is started or finished here; a later view callback has to
                        // move on.
                        if (SharedPreUtils.getInstance().getValue("isAutoLogin", false)) {
                            presenter.login(SharedPreUtils.getInstance().getValue("login_mobile",""), SharedPreUtils.getInstance().getValue("login_pwd",""));
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        }, 1500);
    }

    @Override
    protected void initPresenter() {
        presenter = new SplashPresenter();
    }

    @Override
    public void onLoadingDataLoaded(LoadingDataBean bean) {
        Log.i("SplashActivity", "showInfo: " + bean.getSplashAdvList());
        // Server settings are saved before any branch is taken, so other screens can read them
        // even when an update dialog blocks this one.
        SharedPreUtils.getInstance().saveValue("userProtocol", bean.getUserprotocol());
        SharedPreUtils.getInstance().saveValue("serviceTel", bean.getTel());
        SharedPreUtils.getInstance().saveValue("explainURL", bean.getExplainURL());
        SharedPreUtils.getInstance().saveValue("broadcastProtocol", bean.getBroadcastProtocol());
        SharedPreUtils.getInstance().saveValue("liveVideoOpen", bean.getLiveVideoOpen());//直播是否开启
        SharedPreUtils.getInstance().saveValue("forceUpdate", bean.getForceUpdate());
        SharedPreUtils.getInstance().saveValue("updated", bean.getUpdated());
        final String apkUrl = bean.getApkURL();
        // Forced update takes precedence: the dialog cannot be cancelled and has no negative
        // button, so this path never calls jumpToNext and the app waits on the updater.
        if ("1".equals(bean.getForceUpdate())) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("版本更新")
                    .setMessage(bean.getUpdateContent())
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUpdater appUpdater = new AppUpdater(SplashActivity.this, apkUrl);
                            appUpdater.checkPermissionAndUpdate();
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if ("1".equals(bean.getUpdated())) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("版本更新")
                    .setMessage(bean.getUpdateContent())
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUpdater appUpdater = new AppUpdater(SplashActivity.this, apkUrl);
                            appUpdater.checkPermissionAndUpdate();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jumpToNext();
                        }
                    })
                    .show();
        } else {

            // Builds the list of media to cache: each ad adds its video address and its image
            // address when non-empty, so an ad with only a video adds one URL and an ad with both
            // adds two.
            if (bean.getSplashAdvList() != null) {
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < bean.getSplashAdvList().size(); i++) {
                    if (!bean.getSplashAdvList().get(i).getVideoAddr().equals("")) {
                        urls.add(bean.getSplashAdvList().get(i).getVideoAddr());
                    }
                    if (!bean.getSplashAdvList().get(i).getImageAddr().equals("")) {
                        urls.add(bean.getSplashAdvList().get(i).getImageAddr());
                    }
                }
                if (bean.getSplashAdvList() != null) {
                    // An empty ad list skips caching; downloadAdvFiles is only reached with at
                    // least one ad, which chooseSplashAd relies on for
                    // random.nextInt(datas.size()).
                    if (bean.getSplashAdvList().size() > 0) {
                        try {
                            downloadAdvFiles(urls, bean.getSplashAdvList());
                        } catch (Exception e) {
                            jumpToNext();
                        }
                    } else {
                        jumpToNext();
                    }
                } else {
                    jumpToNext();
                }
            } else {
                jumpToNext();
            }
        }


    }

    @Override
    public void onAdvShowReported(RespBaseBean bean) {
        // Only a data code of 1 counts as success; any other code just shows the server message
        // and the splash flow carries on.
        if (bean.getDataCode() != 1) {
            Toast.makeText(activity,bean.getRespMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdvClicked(RespBaseBean bean, SplashAdvListBean data) {
        // On success the activity finishes whichever branch runs; when category and target URL are
        // both empty no activity is started, so the app simply closes this screen.
        if (bean.getDataCode() == 1) {
            if (!data.getCategory().equals("")) {
                // A non-empty category is parsed as a URI and handed to MainActivity as intent
                // data instead of the URL extras.
                Uri uri = Uri.parse(data.getCategory());
                Intent intent = new Intent(this, MainActivity.class);
                intent.setData(uri);
                startActivity(intent);
            } else {
                if (!data.getTargetUrl().equals("")) {
                    // The target URL goes under "string_url" with the ad title, or a fixed default
                    // title when the ad has none.
                    if (!data.getTitle().equals("")) {
                        Intent intent = new Intent(this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("string_url", data.getTargetUrl());
                        bundle.putString("title", data.getTitle());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("string_url", data.getTargetUrl());
                        bundle.putString("title", "慧殡葬");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
            finish();
        } else {
            // A rejected click report falls back to the normal launch path and shows the server
            // message.
            jumpToNext();
            Toast.makeText(this, bean.getRespMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadingDataFailed() {
        // A failed launch-data request still continues the normal path, so the splash does not
        // wait on the server.
        jumpToNext();
    }

    @Override
    public void onAdvClickFailed() {
        jumpToNext();
    }

    @Override
    public void onAdvShowFailed() {
        jumpToNext();
    }

    @Override
    public void navigateToMain() {
        // Finishing here keeps the back button from returning to the splash.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void navigateToLogin() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Requests external-storage write access through AndPermission; the rationale dialog either
     * cancels the request or runs it, and only a grant leads to prepareAdvFiles.
     */
    public void downloadAdvFiles(final List<String> urls, final List<SplashAdvListBean> datas) {
        com.yanzhenjie.permission.AndPermission.with(activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new com.yanzhenjie.permission.Rationale() {
                    @Override
                    public void showRationale(final Context context, List<String> permissions, final RequestExecutor request) {
                        new android.support.v7.app.AlertDialog.Builder(context)
                                .setTitle("温馨提示")
                                .setMessage("我们需要" + com.yanzhenjie.permission.Permission.transformText(context, permissions) + "权限才能正常使用该功能")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        request.cancel();
                                    }
                                })
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        request.execute();
                                    }
                                })
                                .show();
                    }
                })
                .onGranted(new com.yanzhenjie.permission.Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //授权成功执行代码
                        prepareAdvFiles(urls, datas);
                    }
                })
                .onDenied(new PermissionDeniedAction(this)).start();
    }

    /**
     * With both lists given, cached file names are compared with ad URLs, one cached ad is chosen,
     * and only URLs not yet cached are downloaded; with either list null, a random cached file is
     * shown without ad data.
     */
    private void prepareAdvFiles(List<String> urls, List<SplashAdvListBean> datas) {
        if (urls != null && datas != null) {
            String Path = Environment.getExternalStorageDirectory() + "/hbzSpash";
            File file = new File(Path);
            if (!file.exists()) {
                // The folder is created on first use so listFiles below can return an empty array
                // instead of failing.
                file.mkdirs();
            }
            File[] files = new File(Path).listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    String url = files[i].getPath();
                    String imageUrl = "";
                    // Both branches reduce a path to its last segment:
                    // "/sdcard/hbzSpash/intro.mp4" gives "intro.mp4", since for a name ending in
                    // ".mp4" the last '4' is the final character.
                    if (url.endsWith(".mp4")) {
                        imageUrl = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("4") + 1);
                    } else {
                        imageUrl = url.substring(url.lastIndexOf("/") + 1, url.length());
                    }
                    // An ad URL whose last segment equals this cached file's name is dropped, so
                    // it is not downloaded again.
                    for (int i1 = 0; i1 < urls.size(); i1++) {
                        if (urls.get(i1).endsWith(".mp4")) {
                            String videoUrl = "";
                            videoUrl = urls.get(i1).substring(urls.get(i1).lastIndexOf("/") + 1, urls.get(i1).lastIndexOf("4") + 1);
                            if (imageUrl.equals(videoUrl)) {
                                urls.remove(i1);
                            }
                        } else {
                            String videoUrl = "";
                            videoUrl = urls.get(i1).substring(urls.get(i1).lastIndexOf("/") + 1, urls.get(i1).length());
                            if (imageUrl.equals(videoUrl)) {
                                urls.remove(i1);
                            }
                        }
                    }
                }


                // The choice uses only files that were cached before this call; the downloads
                // started below can first be shown on a later launch.
                chooseSplashAd(0, files, datas);

                for (int i = 0; i < urls.size(); i++) {
                    if (urls.get(i).endsWith(".mp4")) {
                        String a = urls.get(i).substring(urls.get(i).lastIndexOf("/") + 1, urls.get(i).lastIndexOf("4") + 1);
                        // Files are saved under the URL's last segment, the same naming the
                        // comparison above uses, so the next launch recognises them as cached.
                        downloadFile(urls.get(i), Path + "/" + a);
                    } else if (!urls.get(i).endsWith(".mp4")) {
                        String a = urls.get(i).substring(urls.get(i).lastIndexOf("/") + 1, urls.get(i).length());
                        downloadFile(urls.get(i), Path + "/" + a);
                    }
                }
            } else {
                for (int i = 0; i < urls.size(); i++) {
                    if (urls.get(i).endsWith(".mp4")) {
                        String a = urls.get(i).substring(urls.get(i).lastIndexOf("/") + 1, urls.get(i).lastIndexOf("4") + 1);
                        downloadFile(urls.get(i), Path + "/" + a);
                    } else {
                        String a = urls.get(i).substring(urls.get(i).lastIndexOf("/") + 1, urls.get(i).length());
                        downloadFile(urls.get(i), Path + "/" + a);
                    }
                }
                // With an empty cache nothing can be shown yet, so the screen moves on right after
                // queuing the downloads.
                jumpToNext();
            }
        } else {
            String Path = Environment.getExternalStorageDirectory() + "/hbzSpash";
            File file = new File(Path);
            if (!file.exists()) {
                file.mkdirs();
            }
            File[] files = new File(Path).listFiles();
            if (files != null && files.length > 0) {
                // nextInt returns an index from 0 to length minus 1, for example 0, 1 or 2 when
                // three files are cached.
                int Numberrandom = new Random().nextInt(files.length);

                if (files[Numberrandom].getPath().endsWith(".mp4")) {
                    playVideoSplash(files[Numberrandom].getPath());
                } else if (!files[Numberrandom].getPath().endsWith(".mp4")) {
                    ImageView imageView = (ImageView) findViewById(R.id.iv_splash);
                    ImageLoader.getInstance().showSplash(SplashActivity.this, files[Numberrandom], imageView);
                    // No ad data is passed, so tapping the image leads nowhere; only the countdown
                    // and the skip button move on.
                    setupAdView(null);
                } else {
                    RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_top);
                    layout.setVisibility(View.INVISIBLE);
                    jumpToNext();
                }
            } else {
                jumpToNext();
            }
        }
    }

    private void downloadFile(String url, String path) {
        Util.DownLoadFile(url, path, new MyCallBack() {

            @Override
            public void onSuccess(Object o) {
                // The success value is cast to File, so this callback expects the downloader to
                // deliver the saved file.
                logDownloaded((File) o);
            }

            public void logDownloaded(File o) {
                super.onSuccess(o);
                Log.i("SplashActivity", "onSuccess: " + o);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors go only to the base callback; there is no retry, and a failed file is
                // simply missing on the next launch.
                super.onError(ex, isOnCallback);

            }
        });
    }


    /**
     * Type 0 picks a random ad and looks for its cached video or image; the shown code only passes
     * type 0. If nothing valid is found, the screen moves on.
     */
    private void chooseSplashAd(int type, File[] files, List<SplashAdvListBean> datas) {
        boolean itemFound = false;

        if (type == 0) {
            // Two formatters with the same pattern are used so the current time and the end time
            // are both cut to whole seconds before comparison.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String nowDate = sdf.format(new Date());
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Random random = new Random();

            int value = random.nextInt(datas.size());

            String videoUrl = datas.get(value).getVideoAddr();
            String imageUrl = "";
            // A video-only ad is reduced to its file name; an image-only ad keeps its full image
            // address; an ad with both keeps the full video address and an empty image string.
            if (!datas.get(value).getVideoAddr().equals("") && datas.get(value).getImageAddr().equals("")) {
                if (videoUrl.endsWith(".mp4")) {
                    videoUrl = videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.lastIndexOf("4") + 1);
                }
            } else if (datas.get(value).getVideoAddr().equals("") && !datas.get(value).getImageAddr().equals("")) {
                imageUrl = datas.get(value).getImageAddr();
            }

            for (int i = 0; i < files.length; i++) {
                String url = files[i].getPath();
                if (url.endsWith(".mp4")) {
                    url = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("4") + 1);
                } else if (!url.endsWith(".mp4")) {
                    url = url.substring(url.lastIndexOf("/") + 1, url.length());
                }
                // contains lets a file name match either a trimmed name or a full address that
                // ends with it, for example "intro.mp4" inside ".../media/intro.mp4".
                if (videoUrl.contains(url)) {
                    if (!datas.get(value).getEndTime().equals("")) {
                        // End time is read as epoch milliseconds, formatted and parsed back, which
                        // drops the milliseconds; an empty end time means the ad is never shown.
                        String strR = s.format(new Date(Long.valueOf(datas.get(value).getEndTime())));
                        Date date = null;
                        Date endDaTa = null;
                        try {
                            date = sdf.parse(nowDate);
                            endDaTa = s.parse(strR);
                            String time1 = "";
                            time1 = DateUtil.calTime(endDaTa, date);
                            // Any calTime result other than "-1" lets the ad show; the show is
                            // reported only when a login token is stored.
                            if (!time1.equals("-1")) {
                                if (!SharedPreUtils.getInstance().getValue("loginToken", "").equals("")) {
                                    presenter.reportAdvShow(datas.get(value).getAdvId());
                                }
                                currentAdv = datas.get(value);
                                itemFound = true;
                                // Playing starts here, and break stops the scan so at most one ad
                                // is shown.
                                playVideoSplash(files[i].getPath());
                                break;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (imageUrl.contains(url)) {
                    if (files[i].getPath().contains(url) && !datas.get(value).getEndTime().equals("")) {
                        String strR = s.format(new Date(Long.valueOf(datas.get(value).getEndTime())));
                        Date date = null;
                        try {
                            date = sdf.parse(nowDate);

                            Date endDaTa = null;
                            endDaTa = s.parse(strR);
                            String time1 = "";
                            time1 = DateUtil.calTime(endDaTa, date);
                            if (!time1.equals("-1")) {
                                if (!SharedPreUtils.getInstance().getValue("loginToken", "").equals("")) {
                                    presenter.reportAdvShow(datas.get(value).getAdvId());
                                }

                                ImageView imageView = (ImageView) findViewById(R.id.iv_splash);
                                ImageLoader.getInstance().showSplash(SplashActivity.this.getApplicationContext(), files[i], imageView);
                                // Passing the ad makes the image tappable, so a tap can report the
                                // click.
                                setupAdView(datas.get(value));
                                itemFound = true;
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (type == 1) {
            // Type 1 picks a random cached file, checks the end time of the ad at the same index,
            // shows the file and attaches the ad whose image address equals the file path.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String nowDate = sdf.format(new Date());
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Random random = new Random();
            int value = random.nextInt(files.length);
            String url = files[value].getPath();

            String strR = s.format(new Date(Long.valueOf(datas.get(value).getEndTime())));
            Date date = null;
            try {
                date = sdf.parse(nowDate);
                Date endDaTa = null;
                endDaTa = s.parse(strR);
                String time1 = "";
                time1 = DateUtil.calTime(endDaTa, date);
                if (!time1.equals("-1")) {
                    if (!SharedPreUtils.getInstance().getValue("loginToken", "").equals("")) {
                        presenter.reportAdvShow(datas.get(value).getAdvId());
                    }
                    ImageView imageView = (ImageView) findViewById(R.id.iv_splash);
                    ImageLoader.getInstance().showSplash(SplashActivity.this.getApplicationContext(), url, imageView);
                    for (int i = 0; i < datas.size(); i++) {
                        if (!datas.get(i).getImageAddr().equals("") && url.equals(datas.get(i).getImageAddr())) {
                            setupAdView(datas.get(i));
                            itemFound = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Without a match, for example an expired ad or one not yet cached, the screen continues
        // instead of staying blank.
        if (!itemFound) {
            jumpToNext();
        }
    }


    /**
     * 初始化倒计时、广告页、广告值、点击事件
     */
    private void setupAdView(SplashAdvListBean bean) {
        activity.findViewById(R.id.tv_url).setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_top);
        relativeLayout.setVisibility(View.VISIBLE);
        // Six-second countdown ticking once a second; a tick with 4980 ms left shows 4 seconds,
        // since integer division drops the remainder.
        final CountDownTimer timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long l) {

                TextView tvSkip = (TextView) findViewById(R.id.tv_go);
                tvSkip.setVisibility(View.VISIBLE);
                String textLong = "跳过 " + l / 1000 + " S";
                try {
                    tvSkip.setVisibility(View.VISIBLE);
                    tvSkip.setText(textLong);
                } catch (Exception e) {
                    tvSkip.setVisibility(View.VISIBLE);
                    tvSkip.setText(textLong);
                }
            }

            @Override
            public void onFinish() {
                // An ad tap sets adClicked before cancelling, so a finish that still arrives does
                // not start a second jumpToNext.
                if (!adClicked) {
                    Log.i("SplashActivity", "下载次数initTask: " + adClicked);
                    jumpToNext();
                }
            }
        }.start();


        TextView tvSkip = (TextView) findViewById(R.id.tv_go);

        tvSkip.setOnClickListener(new NotFastOnClick() {
            @Override
            public void onClickListener(View v) {
                // Cancelling first stops onFinish from calling jumpToNext a second time.
                timer.cancel();
                jumpToNext();
            }
        });
        ImageView imageView = (ImageView) findViewById(R.id.iv_splash);
        imageView.setOnClickListener(new NotFastOnClick() {
            @Override
            public void onClickListener(View v) {
                try {
                    // With a null ad the call throws NullPointerException, which the catch below
                    // swallows, so the tap does nothing.
                    if (bean.getAdvId() != null) {
                        if (!bean.getAdvId().equals("")) {
                            // Without a login token the tap is not reported and the app just moves
                            // on; with a token the presenter reports it and onAdvClicked or
                            // onAdvClickFailed continues.
                            if (SharedPreUtils.getInstance().getValue("loginToken", "").equals("")) {
                                adClicked = true;

                                timer.cancel();
                                jumpToNext();
                            } else {
                                adClicked = true;
                                timer.cancel();
                                presenter.clickAdv(bean);
                            }
                        }
                    }
                } catch (NullPointerException e) {
                }

            }
        });
    }

    private void playVideoSplash(String url) {
        activity.findViewById(R.id.tv_url).setVisibility(View.GONE);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_top);
        layout.setVisibility(View.VISIBLE);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        long dur;
        try {
            mmr.setDataSource(url);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration comes back in milliseconds as text; a missing value makes parseDouble throw
            // NullPointerException, a RuntimeException, so unreadable files also jump on.
            dur = Math.round(Double.parseDouble(duration));
        } catch (RuntimeException e) {
            jumpToNext();
            return;
        }

        // The countdown covers the video plus 1.5 s, for example 6500 ms for a 5000 ms clip; its
        // empty onFinish leaves moving on to completion, skip or tap handlers.
        CountDownTimer timer = new CountDownTimer(1500 + dur, 1000) {
            @Override
            public void onTick(long l) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        TextView tvSkip = (TextView) findViewById(R.id.tv_go);
                        tvSkip.setVisibility(View.VISIBLE);
                        // Counts below 10 get two tabs before the number and larger ones one, so
                        // the label keeps a similar width.
                        String textLong = "跳过" + "\t\t" + l / 1000 + "\t" + "S";
                        String textShort = "跳过" + "\t" + l / 1000 + "\t" + "S";
                        try {
                            tvSkip.setVisibility(View.VISIBLE);
                            if (l / 1000 < 10) {
                                tvSkip.setText(textLong);
                            } else {
                                tvSkip.setText(textShort);
                            }
                        } catch (Exception e) {
                            tvSkip.setVisibility(View.VISIBLE);
                            if (l / 1000 < 10) {
                                tvSkip.setText(textLong);
                            } else {
                                tvSkip.setText(textShort);
                            }
                        }
                    }
                };
                // The runnable runs directly on the timer's callback thread, not posted, so this
                // is a plain call.
                runnable.run();
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
        setupVideoPlayer(timer, url);
    }

    private void setupVideoPlayer(final CountDownTimer timer, String url) {
        final VideoView videoView = (VideoView) findViewById(R.id.videoview);

        videoView.setVideoPath(url);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            VideoView vv = (VideoView) findViewById(R.id.videoview);
                            // The video view's background stays until the first frame is drawn,
                            // then turns transparent so the frames show.
                            vv.setBackgroundColor(Color.TRANSPARENT);
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

        // Sets both channels to zero so the splash video plays muted.
        setVideoVolume(0, videoView);

        videoView.start();
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                VideoView vv = (VideoView) findViewById(R.id.videoview);
                vv.stopPlayback();
                // Returning true marks the error as handled, so VideoView does not run its own
                // error handling; playback just stops.
                return true;
            }
        });
        videoView.setOnCompletionListener(new NotFastMediaPlayerOnComletion() {
            @Override
            public void onClick() {
                // Completion moves on only if the user has not tapped the ad, since a tap already
                // hands control to the click flow.
                if (!adClicked) {
                    timer.cancel();
                    videoView.pause();
                    jumpToNext();
                }
            }

            @Override
            public void show(String info) {
            }
        });

        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                IVideoView vv = (IVideoView) findViewById(R.id.videoview);
                try {
                    touchCount++;
                    // Only the first touch, while the video plays and an ad with a non-empty id is
                    // current, counts as an ad click.
                    if (touchCount == 1 && vv.isPlaying()) {
                        if (currentAdv != null && currentAdv.getAdvId() != null && !currentAdv.getAdvId().equals("")) {
                            if (SharedPreUtils.getInstance().getValue("loginToken", "").equals("")) {
                                adClicked = true;
                                timer.cancel();
                                vv.pause();
                                jumpToNext();
                            } else {
                                adClicked = true;
                                if (currentAdv != null) {
                                    timer.cancel();
                                    vv.pause();
                                    presenter.clickAdv(currentAdv);
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // Returning false leaves the touch unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            }
        });

        TextView tvSkip = (TextView) findViewById(R.id.tv_go);
        tvSkip.setOnClickListener(new NotFastOnClick() {
            @Override
            public void onClickListener(View v) {
                // Skip cancels the countdown and pauses the video before moving on.
                timer.cancel();
                videoView.pause();
                jumpToNext();
            }
        });

    }

    // Mutes the VideoView by reaching its private MediaPlayer via reflection
    private void setVideoVolume(float left, Object videoView) {
        try {
            // Reads the platform VideoView's private mMediaPlayer field; only the three reflection
            // exceptions are caught and printed.
            Field field = Class.forName("android.widget.VideoView").getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer mMediaPlayer = (MediaPlayer) field.get(videoView);
            mMediaPlayer.setVolume(left, left);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    @Override
    protected String getPageName() {
        // Fixed label returned to the base class for this screen.
        return "启动页";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole process is killed, which also drops any
        // pending delayed jumpToNext or running downloads.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
