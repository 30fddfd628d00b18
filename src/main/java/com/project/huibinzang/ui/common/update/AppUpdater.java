/*
 * Downloads an update APK from a given URL and hands it to the system installer. The constructor
 * sets up FileDownloader, fixes the APK path in the app cache and deletes any file already there,
 * then builds a horizontal progress dialog. checkPermissionAndUpdate asks for storage write
 * permission and, once it is granted, starts the download and shows the dialog. Download callbacks
 * fill one shared DownloadProgress object and post messages to a Handler that updates the dialog;
 * on completion the file is opened with an install intent.
 */
package com.project.huibinzang.ui.common.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 下载并安装更新模块
 */
public class AppUpdater {
    /**
     * Used for dialogs, toasts, paths and starting the installer; checkPermissionAndUpdate casts
     * it to Activity, so that path needs an Activity context.
     */
    private Context context;

    /**
     * One object reused for every progress message, so the handler reads whatever values are
     * current when it processes the message.
     */
    private DownloadProgress progress;
    /**
     * Message codes the handler switches on; the two values only need to differ.
     */
    private final int progressMsgWhat = 111;
    private final int completeMsgWhat = 222;

    private String url;
    private String apkPath;

    private ProgressDialog progressDialog;

    /**
     * Built without an explicit Looper, so it binds to the Looper of the thread that constructs
     * the AppUpdater and runs its messages there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case progressMsgWhat:
                    DownloadProgress downloadProgress = (DownloadProgress) msg.obj;
                    progressDialog.setMessage(downloadProgress.getMessage());
                    progressDialog.setProgress(downloadProgress.getPercent());
                    break;
                case completeMsgWhat:
                    progressDialog.setMessage("下载完成");
                    progressDialog.setProgress(100);
                    break;
            }

            return false;
        }
    });

    public AppUpdater(Context context, String url) {
        this.context = context;
        this.url = url;
        this.initDownloader();
        this.initDialog();
    }

    private void initDialog() {
        this.progress = new DownloadProgress();

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在更新");
        progressDialog.setMessage("");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);

        // An empty number format hides the byte counter until the first progress callback sets
        // one.
        progressDialog.setProgressNumberFormat("");
    }

    /**
     * 检查权限，并下载安装
     */
    public void checkPermissionAndUpdate() {
        AndPermission.with(this.context)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new Rationale() {
                    @Override
                    public void showRationale(final Context context, final List<String> permissions, final RequestExecutor executor) {
                        // Cancel aborts the permission request and OK continues it; on denial
                        // PermissionDeniedAction runs and nothing is downloaded.
                        new AlertDialog.Builder(context)
                                .setTitle("温馨提示")
                                .setMessage("我们需要" + Permission.transformText(context, permissions) + "权限才能正常使用该功能")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                })
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();
                                    }
                                }).show();
                    }
                }).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // The dialog appears after the download starts, and the callbacks update it from
                // then on.
                downloadApk(url);
                progressDialog.show();
            }
        }).onDenied(new PermissionDeniedAction((Activity) context)).start();

    }


    //推荐将apk缓存到外部空间里
    public static File getApkCacheDir(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache is used then.
        File dir = context.getExternalCacheDir();
        if (null == dir) {
            return context.getCacheDir();
        } else {
            return dir;
        }
    }

    public boolean deleteApkFile(String apkPath) {
        File apkFile = new File(apkPath);
        // Short-circuits: it returns false for a missing path or a directory without deleting
        // anything, and true only when delete succeeds.
        return apkFile.exists() && apkFile.isFile() && apkFile.delete();
    }

    public void installApk(String apkPath) {
        File apkFile = new File(apkPath);

        // isFile is false for both a missing file and a directory, so either case shows the error
        // toast.
        if (!apkFile.isFile()) {
            Toast.makeText(context, "安装出错", Toast.LENGTH_LONG).show();
            return;
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri uri;

        if (Build.VERSION.SDK_INT < 24) {//Android 7.0以前版本通过Uri.fromFile()转换uri
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(apkFile);
        } else {//Android 7.0以后应用间共享文件需通过FileProvider获取
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String authority = context.getPackageName() + ".provider";
            uri = FileProvider.getUriForFile(context, authority, apkFile);
        }

        i.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, which both branches
        // set.
        context.getApplicationContext().startActivity(i);
    }

    private void initDownloader() {
        FileDownloader.setup(context);

        // Fixed file name, so each update reuses the same path.
        apkPath = AppUpdater.getApkCacheDir(context).getAbsolutePath() + "/hbzUpdateApk.apk";
        //如果之前已经有了，先删除
        this.deleteApkFile(apkPath);
    }

    public void downloadApk(String url) {
        // A null or empty URL starts no download.
        if (TextUtils.isEmpty(url)) return;

        FileDownloader.getImpl().create(url)
                .setPath(apkPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Floats keep the division from truncating: 512000 of 2048000 bytes gives
                        // 0.25 * 100 = 25 percent, where int division would give 0.
                        float progress = soFarBytes;
                        float total = totalBytes;
                        float speed = task.getSpeed();//获取下载速度

                        AppUpdater.this.progress.setPercent((int) (progress / total * 100));
                        AppUpdater.this.progress.setMessage("下载速度：" + speed + "kb/s");

                        // Bytes become megabytes with two decimals: 512000 and 2048000 bytes
                        // divided by 1024 twice read 0.49M/1.95M.
                        progressDialog.setProgressNumberFormat(new DecimalFormat("##0.00").format(soFarBytes / 1024f / 1024f)
                                + "M" + "/" + new DecimalFormat("##0.00").format(totalBytes / 1024f / 1024f) + "M");

                        // Progress goes through the handler so the dialog's message and bar are
                        // set on the handler's thread.
                        Message msg = new Message();
                        msg.what = progressMsgWhat;
                        msg.obj = AppUpdater.this.progress;
                        AppUpdater.this.handler.sendMessage(msg);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Message msg = new Message();
                        msg.what = completeMsgWhat;

                        AppUpdater.this.handler.sendMessage(msg);

                        // Installation starts right after the completion message is queued, and
                        // the dialog is dismissed afterwards.
                        AppUpdater.this.installApk(apkPath);
                        progressDialog.dismiss();
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        progressDialog.dismiss();
                        Toast.makeText(context, "下载出错", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * Holder for the latest percent and speed text, passed to the handler as msg.obj.
     */
    class DownloadProgress {
        private int percent;
        private String message;

        public int getPercent() {
            return this.percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public String getMessage() {
            return this.message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
