/*
 * Shows a recorded broadcast. On creation it fetches the record named by the "liveId" intent
 * extra, fills liveInfo from the response, and starts the video player about half a second later.
 * Every click action except the back button checks liveInfo first, so until that fetch succeeds
 * they do nothing. A download first asks the OSS SDK for the object's size and may prompt when it
 * is over 50 MB. It then posts to handler, which runs startDownload to enqueue a DownloadManager
 * request and register a receiver for its completion. onPause and onDestroy release every
 * JZVideoPlayer, and onDestroy also unregisters the last receiver.
 */
package com.project.huibinzang.ui.mine.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.model.bean.homepage.UserLiveInfo;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.LiveService;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.homepage.live.panel.CircleImageView;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.util.JZPlayer;
import com.project.huibinzang.util.ShareUtils;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.PasswordDialog;

import com.star.tool.util.StringUtils;

import io.rong.imlib.model.UserInfo;

import java.io.File;

public class RecordAndBroadcastDetailsActivity extends SimpleActivity {
    @BindView(R.id.iv_host_header)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_holder_name)
    TextView tvUserName;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_gz)
    TextView tv_gz;
    @BindView(R.id.iv_download)
    ImageView ivDownLoad;
    @BindView(R.id.videoView)
    JZPlayer jzVideoPlayerStandard;
    /**
     * Stays null until loadLiveInfo's response arrives. startDownload relies on it being set,
     * because it is only reached from the download click after that click's null check.
     */
    UserLiveInfo liveInfo = null;
    private Context context;
    ProgressDialog progressDialog;
    /**
     * Null until the first download. startDownload replaces it each time, and onDestroy
     * unregisters whichever instance is current.
     */
    private DownloadCompleteReceiver downloadReceiver;
    /**
     * Built in initViews. Its confirm listener dismisses it and then runs the same onBackPressed
     * logic as the back key.
     */
    PasswordDialog exitDialog;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_and_broadcast_details;
    }

    @Override
    protected void initViews() {
        // Portrait is fixed for the activity. The player's fullscreen button, made visible in
        // handleResult, is the way to a larger view.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Kept as a field so the anonymous observers, dialogs and callbacks below can use the
        // activity as a Context.
        context = this;
        // It cannot be closed by touching outside it. loadLiveInfo shows it, and both the success
        // path and the error path dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("努力加载中...");
        exitDialog = new PasswordDialog(this, 3);
        exitDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordConfirmed(EditText editText) {
                exitDialog.dismiss();
                onBackPressed();
            }
        });
        // Must come after the dialog setup, because loadLiveInfo shows progressDialog at once.
        loadLiveInfo();

    }

    private void loadLiveInfo() {
        // A missing extra gives null, which is passed to the request unchanged.
        String liveId = getIntent().getStringExtra("liveId");
        progressDialog.show();
        // The request runs on the IO scheduler and delivers on the main thread, so handleResult
        // and onError may touch views directly.
        RetrofitClient.createService(LiveService.class).
                initLiveViewer(liveId, "app", 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(context) {

                    public void handleResult(ObjectResp<LiveList> resp) {
                        progressDialog.dismiss();
                            LiveList respData = resp.getRespData();
                            Log.i("MainActivity", "onSuccess: " + respData);
                            // Stays null when the response has no head image, so UserInfo is then
                            // built with a null portrait Uri.
                            Uri uri = null;
                            if (respData.getLiveInfo().getHeadImage() != null) {
                                uri = Uri.parse(respData.getLiveInfo().getHeadImage());
                            }
                            // The numeric account id becomes UserInfo's string id, which the
                            // header click later sends as the accountId extra.
                            UserInfo userInfo = new UserInfo(String.valueOf(respData.getLiveInfo().getAccountId()), respData.getLiveInfo().getUserName(), uri);
                            liveInfo = new UserLiveInfo();
                            liveInfo.setConcern(respData.getLiveInfo().isConcern());
                            liveInfo.setUserInfo(userInfo);
                            liveInfo.setLiveId(respData.getLiveInfo().getLiveId());
                            liveInfo.setAccountId(respData.getLiveInfo().getAccountId());
                            liveInfo.setPlayUrl(respData.getLiveInfo().getDestinationPath());
                            // This is a static field, so the flag is shared by every JZPlayer, not
                            // only this activity's.
                            JZPlayer.isUpdaload = respData.getLiveInfo().isUploadRecord();
                            App application = (App) getApplication();
                            // The destination path is passed through the object returned by
                            // App.getRefWatcher, and the player is set up with the string that
                            // comes back. liveInfo keeps the raw path for download, SMS and
                            // clipboard use.
                            String proxyUrl = App.getRefWatcher(context).a(respData.getLiveInfo().getDestinationPath());
                            jzVideoPlayerStandard.setUp(proxyUrl, 0, "");
                            if (liveInfo != null) {
                                tvUserName.setText(liveInfo.getUserInfo().getName());
                                ImageLoader.getInstance().showWithHeadDefault(context, liveInfo.getUserInfo().getPortraitUri(), ivAvatar);
                                //判断自己还是它人
                                if (String.valueOf(respData.getLiveInfo().getAccountId()).equals(SharedPreUtils.getInstance(context).getValue("accountId", ""))) {
                                    // Reached only when the recording's account id, compared as
                                    // text, equals the "accountId" kept in shared preferences.
                                    ivDownLoad.setVisibility(View.VISIBLE);
                                } else {
                                    ivDownLoad.setVisibility(View.GONE);
                                }

                                // Follow is hidden for the viewer's own recording and for an
                                // account already followed, so it shows only for another,
                                // unfollowed account. This check reads App's user info, while the
                                // download check reads shared preferences.
                                if (((App) getApplication()).getUserInfo().getAccountId() == liveInfo.getAccountId()) {
                                    tv_gz.setVisibility(View.GONE);
                                } else {
                                    if (liveInfo.isConcern()) {
                                        tv_gz.setVisibility(View.GONE);
                                    } else {
                                        tv_gz.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Going back in this screen is handled by btn_black instead of the
                                // player's back arrow.
                                jzVideoPlayerStandard.backButton.setVisibility(View.INVISIBLE);
                                jzVideoPlayerStandard.fullscreenButton.setVisibility(View.VISIBLE);
                            }
                            // startVideo runs about 500 ms after setUp, back on the UI thread
                            // through runOnUiThread. An interrupt only shortens the wait.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Cleared right before each start, so this playback
                                            // runs with the player's SAVE_PROGRESS flag off.
                                            JZVideoPlayer.SAVE_PROGRESS = false;
                                            jzVideoPlayerStandard.startVideo();
                                        }
                                    });
                                }
                            }).start();


                    }

                    @Override
                    public void onSuccess(RespBaseBean baseResp) {
                        // Unchecked cast: this request's response is assumed to be an ObjectResp
                        // carrying a LiveList.
                        ObjectResp<LiveList> listObjectResp = (ObjectResp<LiveList>) baseResp;
                        handleResult(listObjectResp);
                    }

                    // super.onError runs first, then the progress dialog is closed. liveInfo stays
                    // null, so the click actions remain inert.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        progressDialog.dismiss();
                        Log.i("MainActivity", "onError: " + e.getMessage());
                    }
                });
    }


    /**
     * If JZVideoPlayer.backPress reports that it handled the press, the activity stays open.
     * Otherwise, or if that call throws, the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        try {
            if (JZVideoPlayer.backPress()) {
                return;
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    /**
     * Every player is released when the activity is paused. onResume only calls super, so playback
     * is not restarted on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            JZVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    /**
     * One handler serves all seven views that the binding class wires up, and it branches on the
     * clicked view's id.
     */
    @OnClick({R.id.iv_host_header, R.id.iv_download, R.id.tv_holder_name, R.id.rl_share, R.id.tv_gz, R.id.btn_black, R.id.btn_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_host_header:
            case R.id.tv_holder_name:
                // The accountId extra is the string id from UserInfo. ivAvatar is shared with the
                // next screen under the transition name "headImg".
                if (liveInfo == null) return;
                if (liveInfo.getUserInfo() == null) return;
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("accountId", liveInfo.getUserInfo().getUserId());
                intent.putExtra("jump_page", "live");
                startActivity(intent,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(this, ivAvatar, "headImg").toBundle());
                break;
            case R.id.rl_share:
                if (liveInfo != null) {
                    // The literal 10 is sent together with the recording's id and owner account.
                    // The returned URL, title, message and image go straight to ShareUtils.
                    RetrofitClient.createService(LiveService.class).getShareInfo(
                            liveInfo.getLiveId(), 10, liveInfo.getAccountId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ProgressObserver(context) {

                                @Override
                                public void onSuccess(RespBaseBean baseResp) {
                                    handleResult((ObjectResp<ShareInfoBean>) baseResp);
                                }

                                public void handleResult(ObjectResp<ShareInfoBean> resp) {
                                    ShareInfoBean respData = resp.getRespData();
                                    ShareUtils.getInstance(RecordAndBroadcastDetailsActivity.this).share(respData.getShareURL(), respData.getShareTitle(),
                                            respData.getShareMessge(), respData.getShareImage());
                                }
                            });

                }
                break;

            case R.id.tv_gz:
                if (liveInfo != null) {
                    RetrofitClient.createService(CommonApi.class).followAccount(liveInfo.getAccountId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ProgressObserver(context) {

                                @Override
                                public void onSuccess(RespBaseBean baseResp) {
                                    handleResult((CelebrityFocusResp) baseResp);
                                }

                                public void handleResult(CelebrityFocusResp resp) {
                                    // Only a respData of 1 counts as followed. Any other value
                                    // leaves the button visible and shows no message.
                                    boolean flag = (resp.getRespData() == 1 ? true : false);
                                    if (flag) {
                                        tv_gz.setVisibility(View.GONE);
                                        Toast.makeText(RecordAndBroadcastDetailsActivity.this, "已关注", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_download:
                if (liveInfo == null) return;
                if (StringUtils.isEmpty(liveInfo.getPlayUrl())) return;//空判断
                // A new OSS client is built on every tap, and its only use is the size lookup
                // below.
                OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
                // The setting oss.endpoint points the lookup elsewhere, e.g. at a local server.
                OSS oss = new OSSClient(getApplicationContext(), System.getProperty("oss.endpoint", "http://oss-cn-shanghai.aliyuncs.com"), credentialProvider);
                // The object key is everything after the first ".com/" in the play URL. For
                // example, a play URL whose remaining path is rec/v1.mp4 gives the key rec/v1.mp4,
                // which is looked up in the community-out bucket.
                String spit = liveInfo.getPlayUrl().split(".com/")[1];
                HeadObjectRequest get = new HeadObjectRequest("community-out", spit);
                // Only object metadata is requested, so the size is known before any video bytes
                // are fetched.
                oss.asyncHeadObject(get, new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
                    @Override
                    public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {
                        // The SDK calls back on its own thread; the dialog is shown on the main one.
                        runOnUiThread(() -> {
                        // 文件超过50M时先提示
                        long length = result.getMetadata().getContentLength();
                        // Bytes are cut down to whole megabytes with truncation. For example,
                        // 78,643,200 bytes gives 75, which is over 50, so the prompt appears.
                        // 52,953,088 bytes gives 50, which is not over 50, so the download starts
                        // directly.
                        int size = (int) (length / 1024L / 1024L);
                        if (size > 50) {
                            new android.support.v7.app.AlertDialog.Builder(context).setCancelable(true)
                                    .setTitle("视频" + size + "M" + "大小，下载时间过长，建议您保存视频链接定期查看")
                                    .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // handler's callback ignores the message contents, so
                                            // this message simply triggers startDownload.
                                            handler.sendEmptyMessage(1);
                                        }
                                    })
                                    .setNegativeButton("复制链接", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // This button copies the play URL to the clipboard as
                                            // plain text and does not download anything.
                                            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            //创建一个新的文本clip对象
                                            ClipData clipData = ClipData.newPlainText("Label", liveInfo.getPlayUrl());
                                            cmb.setPrimaryClip(clipData);
                                        }
                                    })
                                    .show();
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                        });
                    }

                    @Override
                    public void onFailure(HeadObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // The toast is posted to the UI thread, while logging stays on the
                        // callback thread. Either exception may be null, so each is checked before
                        // use.
                        runOnUiThread(() -> Toast.makeText(context, "视频下载失败", Toast.LENGTH_SHORT).show());
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                    }
                });
                break;

            case R.id.btn_black://返回
                // Routed through onBackPressed so the player's backPress check runs before the
                // activity closes.
                onBackPressed();
                break;
            case R.id.btn_send_sms:
                if (liveInfo != null) {
                    // The positive button fetches the share info and opens an SMS composer
                    // ("smsto:" with no recipient) with the share URL as sms_body. The negative
                    // button only closes the dialog.
                    new android.support.v7.app.AlertDialog.Builder(context).setCancelable(true)
                            .setTitle("链接复制成功，可以在短信内黏贴分享")
                            .setPositiveButton("去分享", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    RetrofitClient.createService(LiveService.class).getShareInfo(
                                            liveInfo.getLiveId(), 10, liveInfo.getAccountId())
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new ProgressObserver(context) {

                                                @Override
                                                public void onSuccess(RespBaseBean baseResp) {
                                                    handleResult((ObjectResp<ShareInfoBean>) baseResp);
                                                }

                                                public void handleResult(ObjectResp<ShareInfoBean> resp) {
                                                    Uri uri = Uri.parse("smsto:");
                                                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                                    intent.putExtra("sms_body", resp.getRespData().getShareURL());
                                                    startActivity(intent);
                                                }
                                            });
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // startDownload unregisters the previous receiver before registering a new one, so at most
        // one is registered and a single unregister here covers it.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        try {
            JZVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    private void startDownload() {
        String downloadUrl = liveInfo.getPlayUrl();
        // The file name is the text after the last "/", so rec/v1.mp4 gives v1.mp4. A URL with no
        // "/" is used whole, because lastIndexOf returns -1 and substring(0) keeps everything.
        String name = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);  //获取文件名
        String filepath = name;
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(filepath);
        request.setMimeType("video/mp4");
        // This is the same path that setDestinationInExternalFilesDir targets below: the app's
        // external files dir, then Downloads, then the same name. An earlier download with that
        // name is therefore deleted before the new one is enqueued.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filepath);
        if (file.exists()) {
            file.delete();
        }
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, filepath);
        long downloadId = downloadManager.enqueue(request);
        Log.d("RecordAndBroadcastDetai", "downloadId:" + downloadId);
        Toast.makeText(context, "开始下载视频", Toast.LENGTH_SHORT).show();

        // The filter covers completion, notification clicks and view-downloads. onReceive shows
        // the finished toast for any of these actions and does not read the intent.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        // Unregistering first keeps one receiver registered across repeated downloads.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadCompleteReceiver(file);
        registerReceiver(downloadReceiver, intentFilter);
    }

    /**
     * Created along with the activity on the main thread, so it posts to the main looper. The
     * callback starts a download for every message whatever its what value, and returning false
     * lets Handler's own handleMessage run afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            startDownload();
            return false;
        }
    });

    /**
     * Created by startDownload with the target file. onReceive shows its toast through the
     * activity's context field rather than the broadcast's context.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        private final File file;

        public DownloadCompleteReceiver(File file) {
            this.file = file;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(RecordAndBroadcastDetailsActivity.this.context, "视频已下载完成", Toast.LENGTH_SHORT).show();
        }
    }
}
