/*
 * Lets the user pick one video. With no URL it shows only an add button; with a URL it shows a
 * preview player and a delete button. setVideoUrl drives these states and starts a background
 * thread that reads the first frame, passes it to e_2.a and posts the returned string back to the
 * UI thread as firstFrame and as the player's thumbnail. Add clicks go to the registered
 * OnAddClickListener, and delete clears the URL.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.project.huibinzang.R;

public class VideoSelectView extends FrameLayout {

    private ImageView addButton;
    private ImageView deleteButton;
    private JZVideoPlayerStandard previewPlayer;

    private String videoUrl;
    private String videoRemotePart;
    private String firstFrame;

    private OnAddClickListener callBack;

    /**
     * 添加按钮点击监听
     */
    public interface OnAddClickListener {
        public void onAddClick();
    }

    public VideoSelectView(Context context) {
        this(context,null);
    }

    public VideoSelectView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * All constructors end here. initView inflates getLayout(), so a subclass layout must still
     * contain iv_add, video_preview and iv_delete.
     */
    public VideoSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context,attrs);
    }

    protected void initView(final Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(getLayout(),this);

        addButton = findViewById(R.id.iv_add);
        previewPlayer = findViewById(R.id.video_preview);
        deleteButton = findViewById(R.id.iv_delete);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onAddClick();
            }
        });
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting goes through setVideoUrl(null), which resets the view to the add state
                // and leaves firstFrame as it was.
                setVideoUrl(null);
            }
        });

    }

    public void setVideoUrl(final String url){
        videoUrl = url;
        // TextUtils.isEmpty treats null and an empty string alike, so both show the add state.
        if(TextUtils.isEmpty(url)){

            addButton.setVisibility(VISIBLE);
            deleteButton.setVisibility(GONE);
            previewPlayer.setVisibility(GONE);

        }else {

            addButton.setVisibility(GONE);
            previewPlayer.setVisibility(VISIBLE);
            deleteButton.setVisibility(VISIBLE);
            previewPlayer.setUp(url,JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
            // Frame extraction reads the media source, so it runs off the UI thread; each call
            // with a non-empty URL starts one thread.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    final String frame;
                    try {
                        media.setDataSource(getContext(), Uri.parse(url));
                        // Asks for the sync frame nearest to time 0 microseconds.
                        Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        frame = com.cjt2325.cameralibrary.c.e_2.a("hbz", bitmap);
                    } catch (RuntimeException e) {
                        // On failure the thread exits without posting anything, so firstFrame and
                        // the thumbnail keep their earlier values.
                        return;
                    } finally {
                        // The retriever is released whether extraction succeeded or not, and
                        // errors from release itself are ignored.
                        try {
                            media.release();
                        } catch (Exception ignored) {
                        }
                    }

                    ((Activity)getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Drops a stale result when setVideoUrl was called with another URL or
                            // with null while this frame was being read.
                            if (!TextUtils.equals(url, videoUrl)) {
                                return;
                            }
                            // Written on the UI thread once extraction finishes, so getFirstFrame
                            // returns the previous value or null until then.
                            firstFrame = frame;
                            Glide.with(getContext()).load(firstFrame).into(previewPlayer.thumbImageView);
                        }
                    });

                }
            }).start();

        }

    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoRemotePart() {
        return videoRemotePart;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    protected int getLayout(){
        return R.layout.layout_video_select;
    }

    public void setCallBack(OnAddClickListener callBack) {
        this.callBack = callBack;
    }

}
