// Stand-in for the CJT camera view (com.cjt2325.cameralibrary.JCameraView), a device. There is
// no camera here: the view draws nothing, and the setters keep their values. What the camera would
// have taken is what the screen's starting intent hands it as the file in extra "path": on resume
// (b()) an image file comes back as a photo, any other file as a recorded video.
package com.cjt2325.cameralibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import com.cjt2325.cameralibrary.a.b_2;
import com.cjt2325.cameralibrary.a.c_2;
import com.cjt2325.cameralibrary.a.d_2;

import java.net.URLConnection;

public class JCameraView extends View {

    private String tip;
    private int features;
    private String saveVideoPath;
    private int mediaQuality;
    private c_2 errorLisenter;
    private d_2 jCameraLisenter;
    private b_2 leftClickListener;
    private b_2 rightClickListener;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setErrorLisenter(c_2 errorLisenter) {
        this.errorLisenter = errorLisenter;
    }

    public void setJCameraLisenter(d_2 jCameraLisenter) {
        this.jCameraLisenter = jCameraLisenter;
    }

    public void setLeftClickListener(b_2 leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(b_2 rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * onResume.
     */
    public void b() {
        if (!(getContext() instanceof Activity) || jCameraLisenter == null) {
            return;
        }
        final String path = ((Activity) getContext()).getIntent().getStringExtra("path");
        if (path == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                String type = URLConnection.guessContentTypeFromName(path);
                if (type != null && type.startsWith("image/")) {
                    jCameraLisenter.a(BitmapFactory.decodeFile(path));
                } else {
                    jCameraLisenter.a(path, null);
                }
            }
        });
    }

    /**
     * onPause: there is no camera to release.
     */
    public void c() {
    }
}
