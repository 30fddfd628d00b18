/*
 * Plays one video full screen with a dueeeke VideoView driven by a StandardVideoController, using
 * the URL and cover image passed in Intent extras. initViews passes the video_url extra through
 * App.getRefWatcher(this).a and plays whatever string comes back, with first_frame as the cover
 * image. The player is paused in onStop, resumed in onRestart and released both on back press and
 * in onDestroy. Back presses are ignored while the controller is locked.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.ProgressDialog;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.SimpleActivity;

public class VideoDetailActivity extends SimpleActivity {

    @BindView(R.id.player)
    VideoView mVideoView;
    StandardVideoController videoController;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initViews() {
        // The dialog is built with a fixed message and cannot be dismissed by touching outside it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");
        String videoURL = getIntent().getStringExtra("video_url");
        String firstFrame = getIntent().getStringExtra("first_frame");
        App app = (App) getApplication();
        videoURL = App.getRefWatcher(this).a(videoURL);
        playVideo(videoURL, firstFrame);
    }

    private void playVideo(String videoURL, String firstFrame) {
        videoController = new StandardVideoController(this);
        // Orientation switching is turned off because the player is put into full screen directly
        // below.
        videoController.setEnableOrientation(false);
        //准备播放界面
        PrepareView prepareView = new PrepareView(this);//construct
        // The cover ImageView comes from PrepareView's own layout. Glide loads the first_frame URL
        // into it so the cover shows before playback starts.
        ImageView thumb = prepareView.findViewById(R.id.thumb);//get thumb imageview
        Glide.with(this).load(firstFrame).into(thumb);//load thumb
        videoController.addControlComponent(prepareView);
        //自动完成播放界面
        CompleteView completeView = new CompleteView(this);
        videoController.addControlComponent(completeView);
        //错误界面
        ErrorView errorView = new ErrorView(this);
        videoController.addControlComponent(errorView);
        //标题界面
        TitleView titleView = new TitleView(this);
        videoController.addControlComponent(titleView);
        //vod控制界面
        VodControlView vodControlView = new VodControlView(this);
        videoController.addControlComponent(vodControlView);
        //手势控制
        GestureView gestureView = new GestureView(this);
        videoController.addControlComponent(gestureView);

        // Allows the controller to change the playback position.
        videoController.setCanChangePosition(true);

        //让VideoView和ControlView关联起来
        mVideoView.startFullScreen();
        mVideoView.setVideoController(videoController);
        //使用IjkPlayer解码
        mVideoView.setPlayerFactory(IjkPlayerFactory.create());
        //设置视频地址
        mVideoView.setUrl(videoURL);
        mVideoView.start();
    }

    @Override
    public void onBackPressed() {
        // While the controller is locked, back does nothing at all. Otherwise the player is
        // released before the activity finishes, and onDestroy releases it again.
        if (!videoController.isLocked()) {//锁定时不退出
            mVideoView.release();
            finish();
        }
    }

    @Override
    protected void onStop() {
        // onRestart follows only an earlier onStop, so resume runs only after a pause here and
        // never on the first launch.
        super.onStop();
        mVideoView.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears the activity down.
        mVideoView.release();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "视频详情";
    }
}
