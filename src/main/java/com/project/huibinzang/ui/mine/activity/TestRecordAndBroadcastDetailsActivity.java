/*
 * Shows one recorded broadcast: it loads the host's details and plays the video. initViews sets up
 * the dialogs, then calls loadLiveInfo, which requests the live info for the "liveId" intent
 * extra. On the main thread, handleResult fills userLiveInfo, shows the host's name, avatar and
 * follow button, and then calls initPlayer to build the controller and start playback.
 * userLiveInfo is the shared state: the share and follow clicks do nothing until it is set. The
 * lifecycle overrides pause, resume and release mVideoView.
 */
package com.project.huibinzang.ui.mine.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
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
import com.project.huibinzang.ui.homepage.live.panel.CircleImageView;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.util.ShareUtils;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.PasswordDialog;

import io.rong.imlib.model.UserInfo;

/**
 * 测试录播
 */
public class TestRecordAndBroadcastDetailsActivity extends SimpleActivity {
    /**
     * Holds the activity itself, so the anonymous observers and the player components can use it
     * where `this` would mean the inner class.
     */
    Context context;
    /**
     * Glide options that round all four corners by 6 dp, converted to pixels in initViews.
     */
    RequestOptions options;
    PrepareView prepareView;
    CompleteView completeView;
    TitleView titleView;
    ErrorView errorView;
    StandardVideoController videoController;
    @BindView(R.id.mPlayerContainer)
    FrameLayout mPlayerContainer;
    @BindView(R.id.player)
    VideoView mVideoView;
    @BindView(R.id.tv_holder_name)
    TextView tvUserName;
    @BindView(R.id.iv_host_header)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_gz)
    TextView tv_gz;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    /**
     * Stays null until the first successful load, so share and follow taps made before then are
     * ignored.
     */
    UserLiveInfo userLiveInfo = null;
    ProgressDialog progressDialog;
    /**
     * Its confirm listener closes the dialog and then goes through onBackPressed, so a locked
     * player keeps the screen open.
     */
    PasswordDialog tipDialog;

    @Override
    protected void initViews() {
        // Fixes the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        options = new RequestOptions().
                transform(new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(context, 6.0F), com.youth.banner.transform.CornerTransform.CornerType.ALL));


        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("努力加载中...");

        // Confirming the dialog only dismisses it and leaves the screen.
        tipDialog=new PasswordDialog(this,3);
        tipDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordConfirmed(EditText editText) {
                tipDialog.dismiss();
                onBackPressed();
            }
        });
        // Called last so that context and progressDialog are already set when the request starts.
        loadLiveInfo();


    }


    private void loadLiveInfo() {
        // A missing extra gives null, which is passed to the request unchanged.
        String liveId = getIntent().getStringExtra("liveId");
        // The dialog stays up until handleResult or onError dismisses it. setCanceledOnTouchOutside(false) in
        // initViews stops a tap outside it from closing it.
        progressDialog.show();
        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // handlers below can touch views directly.
        RetrofitClient.createService(LiveService.class)
                .initLiveViewer(liveId, "app", 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(context) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((ObjectResp<LiveList>) bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base ProgressObserver handling runs first, then this screen's own
                        // loading dialog is closed.
                        super.onError(e);
                        progressDialog.dismiss();
                        Log.i("MainActivity", "onError: " + e.getMessage());

                    }

                    public void handleResult(ObjectResp<LiveList> resp) {
                        progressDialog.dismiss();
                        LiveList liveList = resp.getRespData();
                        Log.i("MainActivity", "onSuccess: " + liveList);
                        // headImage stays null when the host has no head image, so UserInfo gets a
                        // null portrait URI instead of a failed parse.
                        Uri headImage = null;
                        if (liveList.getLiveInfo().getHeadImage() != null) {
                            headImage = Uri.parse(liveList.getLiveInfo().getHeadImage());
                        }
                        // The numeric account id is turned into a string to serve as the UserInfo
                        // id.
                        UserInfo userInfo = new UserInfo(String.valueOf(liveList.getLiveInfo().getAccountId()), liveList.getLiveInfo().getUserName(), headImage);

                        userLiveInfo = new UserLiveInfo();
                        userLiveInfo.setConcern(liveList.getLiveInfo().isConcern());
                        userLiveInfo.setUserInfo(userInfo);
                        userLiveInfo.setLiveId(liveList.getLiveInfo().getLiveId());
                        userLiveInfo.setAccountId(liveList.getLiveInfo().getAccountId());

                        if (userLiveInfo != null) {
                            tvUserName.setText(userLiveInfo.getUserInfo().getName());
                            ImageLoader.getInstance().showWithHeadDefault(context, userLiveInfo.getUserInfo().getPortraitUri(), ivAvatar);

                            // The follow button is hidden when the viewer's account id equals the
                            // host's, or when the viewer already follows the host. Example: viewer
                            // 5 and host 5 gives GONE; viewer 5 and host 7, not followed, gives
                            // VISIBLE.
                            if (((App) getApplication()).getUserInfo().getAccountId() == userLiveInfo.getAccountId()) {
                                tv_gz.setVisibility(View.GONE);
                            } else if (userLiveInfo.isConcern()) {
                                tv_gz.setVisibility(View.GONE);
                            } else {
                                tv_gz.setVisibility(View.VISIBLE);
                            }
                        }


                        // The player is built only here, because the cover image and video URL
                        // come from liveList. If the load fails, no player is ever set up.
                        initPlayer(liveList);

                    }
                });

    }

    private void initPlayer(LiveList liveList) {
        // A new controller is built on each call and replaces the one onBackPressed checks.
        videoController = new StandardVideoController(context);
        videoController.setAdaptCutout(true);

        // The prepare view's thumb image shows the cover until playback starts.
        prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        //封面图用Glide加载
        Glide.with(this).load(liveList.getLiveInfo().getCoverImg()).into(thumb);

        //错误界面
        errorView = new ErrorView(context);
        videoController.addControlComponent(errorView);

        //播放完成界面
        completeView = new CompleteView(context);
        videoController.addControlComponent(completeView);

        //标题栏
        titleView = new TitleView(context);
        videoController.addControlComponent(titleView);

        //准备播放界面
        videoController.addControlComponent(prepareView);
        // The gesture layer is added last, after the error, complete, title and prepare
        // components.
        videoController.addControlComponent(new GestureView(context));

        // The controller is attached before start, so its components are in place when playback
        // begins.
        mVideoView.setVideoController(videoController);

        videoController.setCanChangePosition(true);

        // The tiny-screen width is fixed at 2600. The height is read from the saved "height"
        // preference and falls back to 0 when it is unset.
        int[] playerSize = {2600, SharedPreUtils.getInstance().getValue("height", 0)};
        mVideoView.setTinyScreenSize(playerSize);
        //使用IjkPlayer解码
        mVideoView.setPlayerFactory(IjkPlayerFactory.create());
        //设置播放地址
        mVideoView.setUrl(liveList.getLiveInfo().getDestinationPath());
        // Starts only after the decoder factory and URL are set.
        mVideoView.start();
    }


    @Override
    public void onBackPressed() {
        // 播放器处于锁定状态时不处理返回键
        if (videoController != null && videoController.isLocked()) {
            return;
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the activity: it pauses when the screen leaves the foreground.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // It resumes when the screen returns.
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown.
        mVideoView.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_record_and_broadcast_details;
    }

    @OnClick({R.id.btn_black, R.id.tv_gz, R.id.rl_share})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views; it picks the action by view id.
        switch (view.getId()) {
            case R.id.btn_black:
                onBackPressed();
                break;
            case R.id.rl_share:
                if (userLiveInfo != null) {
                    // Asks for share data for this live id and host account; the returned URL,
                    // title, message and image go straight to ShareUtils.
                    RetrofitClient.createService(LiveService.class).getShareInfo(userLiveInfo.getLiveId(), 10, userLiveInfo.getAccountId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ProgressObserver(context) {
                                @Override
                                public void onSuccess(RespBaseBean bean) {
                                    handleResult((ObjectResp<ShareInfoBean>) bean);
                                }

                                public void handleResult(ObjectResp<ShareInfoBean> resp) {
                                    ShareInfoBean shareInfoBean = resp.getRespData();
                                    ShareUtils.getInstance(TestRecordAndBroadcastDetailsActivity.this).share(shareInfoBean.getShareURL(), shareInfoBean.getShareTitle(),
                                            shareInfoBean.getShareMessge(), shareInfoBean.getShareImage());
                                }
                            });

                }

                break;
            case R.id.tv_gz:
                if (userLiveInfo != null) {

                    RetrofitClient.createService(CommonApi.class).followAccount(userLiveInfo.getAccountId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ProgressObserver(context) {
                                @Override
                                public void onSuccess(RespBaseBean bean) {
                                    handleResult((CelebrityFocusResp) bean);
                                }

                                public void handleResult(CelebrityFocusResp resp) {
                                    // The follow counts as done only when the response data equals
                                    // 1. Then the button is hidden and a toast appears; any other
                                    // value leaves the button visible and shows nothing.
                                    boolean isFollow = (resp.getRespData() == 1);
                                    if (isFollow) {
                                        tv_gz.setVisibility(View.GONE);
                                        Toast.makeText(TestRecordAndBroadcastDetailsActivity.this, "已关注", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }
                break;
        }
    }
}
