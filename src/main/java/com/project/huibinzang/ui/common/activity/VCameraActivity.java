/*
 * Runs a full-screen, portrait JCameraView capture screen and hands the outcome back to the caller
 * through setResult before finishing. The camera_type extra selects the feature set. A captured
 * picture comes back with result code 1058 and a video with 1059, both with the file location in a
 * "path" extra, and a camera error returns 103. The left button closes the screen without a
 * result. onStart reapplies the immersive system UI flags each time the screen becomes visible. A
 * Handler field copies msg.arg1 into the circular progress bar.
 */
package com.project.huibinzang.ui.common.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.a.b_2;
import com.cjt2325.cameralibrary.a.c_2;
import com.cjt2325.cameralibrary.a.d_2;
import com.cjt2325.cameralibrary.c.e_2;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.util.CirclePgBar;

import java.io.File;

public class VCameraActivity extends SimpleActivity {

    @BindView(R.id.jcameraview)
    JCameraView mCameraView;
    @BindView(R.id.pb_upload)
    CirclePgBar mProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void beforeSetContent() {
        // The window flags and orientation are set in this hook, which the base class runs before
        // the content view is set.
        super.beforeSetContent();
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void initViews() {
        // 按 camera_type 设置拍摄功能
        int cameraType = getIntent().getIntExtra("camera_type", 1);
        // camera_type falls back to 1 when absent. A value of 1 uses feature value 257 with an
        // empty tip; every other value uses 259.
        if (cameraType == 1) {
            mCameraView.setFeatures(257);
            mCameraView.setTip("");
        } else {
            mCameraView.setFeatures(259);
        }
        // Videos are written to a JCamera folder directly under the external storage root.
        mCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        mCameraView.setMediaQuality(1600000);
        mCameraView.setErrorLisenter(new c_2() {
            @Override
            public void a() {
                //错误监听
                Log.i("CJT", "camera error");
                Intent intent = new Intent();
                // An empty Intent with code 103 tells the caller that capture failed; no "path"
                // extra is included.
                setResult(103, intent);
                finish();
            }

            @Override
            public void b() {
                // The second error callback only shows a toast asking for recording permission,
                // and the screen stays open.
                Toast.makeText(VCameraActivity.this, "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        mCameraView.setJCameraLisenter(new d_2() {
            @Override
            public void a(Bitmap bm) {
                //获取图片bitmap
                String path = e_2.a("JCamera", bm);
                // The string returned for the bitmap is passed back under "path" with code 1058.
                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(1058, intent);
                finish();
            }

            @Override
            public void a(String url, Bitmap bitmap) {
                //获取视频路径
                Intent intent = new Intent();
                // Video result: only the url goes back under "path" with code 1059. The bitmap
                // argument is not returned.
                intent.putExtra("path", url);
                setResult(1059, intent);
                finish();
            }
        });
        //左边按钮点击事件
        mCameraView.setLeftClickListener(new b_2() {
            @Override
            public void a() {
                // Finishing without setResult leaves the caller with the default RESULT_CANCELED
                // and no data.
                finish();
            }
        });
        //右边按钮点击事件
        mCameraView.setRightClickListener(new b_2() {
            @Override
            public void a() {
                // The right button only shows a toast.
                Toast.makeText(VCameraActivity.this, "Right", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From API 19, immersive sticky mode hides both the status bar and the navigation bar, and
        // they reappear only briefly after a swipe. Older versions just hide the status bar.
        // Running this in onStart restores the flags each time the activity comes back into view.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.b();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.c();
    }

    @Override
    protected String getPageName() {
        return "视频拍摄";
    }

    /**
     * The field initializer runs while the activity is being constructed on the main thread, so
     * messages are handled there. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressBar.setProgress(msg.arg1);
            return false;
        }
    });
}
