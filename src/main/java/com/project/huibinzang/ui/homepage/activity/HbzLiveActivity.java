/*
 * Runs a live-streaming screen in one of two modes, chosen by the "isPublish" intent extra: a host
 * who publishes the camera through the RTC kit, or a viewer who subscribes to a room. initViews
 * sets up the window and the UI, then the RTC engine. A host's room id arrives in onPublishOK; a
 * viewer asks the presenter for the live details. showCollectLive then receives the LiveList,
 * stores roomId, liveList and hostUserInfo, and attaches the chat list, whose Handler feeds chat
 * room messages into handleMessage. Hearts, chat text, sharing and leaving all reuse that shared
 * state, and showLiveLoading tears everything down and finishes the activity.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rongcloud.chatroomdemo.HeartLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.mvp.contract.LiveShareContract;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.presenter2.LivePresenter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.homepage.adapter.ChatMsgAdapter;
import com.project.huibinzang.ui.homepage.live.ChatroomManager;
import com.project.huibinzang.ui.homepage.live.LiveVideoView;
import com.project.huibinzang.ui.homepage.live.RtcKitFactory;
import com.project.huibinzang.ui.homepage.live.message.ChatroomLike;
import com.project.huibinzang.ui.homepage.live.message.ChatroomUserQuit;
import com.project.huibinzang.ui.homepage.live.message.ChatroomWelcome;
import com.project.huibinzang.ui.homepage.live.model.HostInfoModel;
import com.project.huibinzang.ui.homepage.live.panel.BottomPanelFragment;
import com.project.huibinzang.ui.homepage.live.panel.CircleImageView;
import com.project.huibinzang.ui.homepage.live.panel.InputPanel;
import com.project.huibinzang.ui.homepage.live.panel.LoginPanel;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.util.ShareUtils;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.ChatScroller;
import com.project.huibinzang.widget.CloseLivePopup;
import com.project.huibinzang.widget.PasswordDialog;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.ar.common.enums.ARNetQuality;
import org.ar.common.enums.ARVideoCommon;
import org.ar.common.utils.ARAudioManager;
import org.ar.rtcp_kit.ARRtcpEngine;
import org.ar.rtcp_kit.ARRtcpEvent;
import org.ar.rtcp_kit.ARRtcpKit;
import org.greenrobot.eventbus.EventBus;

/**
 * 直播界面
 */
public class HbzLiveActivity extends BaseActivity<LiveShareContract.Presenter> implements Handler.Callback, LiveShareContract.View {
    /**
     * messageCount counts non-system chat messages added to the list, and the first one creates a
     * ChatScroller; joinCount counts viewer passes through showCollectLive, and the welcome
     * message is skipped when it equals 2.
     */
    int messageCount, joinCount;
    @BindView(R.id.iv_host_header)
    CircleImageView ivHostHeader;
    @BindView(R.id.tv_holder_name)
    TextView tvHolderName;
    @BindView(R.id.tv_room_onlive_people)
    TextView tvRoomOnlivePeople;
    @BindView(R.id.tv_gz)
    TextView mTvGz;
    @BindView(R.id.layout_host)
    LinearLayout layout_host;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.chat_listview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_send_sms)
    ImageView btnSendSms;
    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    @BindView(R.id.background)
    LinearLayout linearLayout;
    @BindView(R.id.btn_camare)
    ImageButton btnCamare;
    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;
    @BindView(R.id.login_panel)
    LoginPanel loginPanel;
    /**
     * Owns the render views inside rlVideo; it is created in initRtcEngine and released on
     * teardown and in onDestroy.
     */
    private LiveVideoView videoRenderManager;
    private ProgressDialog progressDialog;
    private ARRtcpKit rtcpKit;
    private ARRtcpEvent rtcpEvent;
    private ARAudioManager audioManager = null;
    private PasswordDialog exitDialog;
    private BottomPanelFragment bottomPanel;
    private ChatMsgAdapter chatAdapter;
    private CloseLivePopup publishDialog;
    private CloseLivePopup viewerDialog;
    private boolean isPublish;
    private boolean shareToSms = false;
    /**
     * This starting value is replaced by publishId in onPublishOK for a host, or by the LiveInfo
     * room id in showCollectLive for a viewer; it is the target of every chat message and the
     * argument of each loadLiveComments call.
     */
    private String roomId = "X0005niY19wu3kAUNqgK"; // 当前房间号
    /**
     * Room ids passed to rtcpKit.subscribe, kept so that teardown can unsubscribe each one; a
     * repeated showCollectLive adds the same id again.
     */
    private List<String> subscribedIds = new ArrayList<>();                             // 当前订阅的id列表
    /**
     * The activity is its own Handler.Callback, so chat room messages posted to this handler end
     * up in handleMessage once setupChatList registers it.
     */
    private Handler handler = new Handler(HbzLiveActivity.this);
    private Random random = new Random();
    /**
     * lastHeartTime and heartCount together let scheduleLikeReport merge a burst of heart taps
     * into one like message.
     */
    private long lastHeartTime = 0;
    private int heartCount = 0;
    private String liveId;
    private ColorStateList redColors;
    private View infoView;
    private TextView infoTextView;
    /**
     * Set on the first gain of window focus, so the opening popup is built only once; share and
     * follow clicks also require it.
     */
    boolean hasFocused = false;
    @Override
    protected void initPresenter() {

        // The contract's view callbacks below (showLiveReport, showCollectLive, showLiveLoading
        // and the rest) are the results of the calls made on this presenter.
        presenter = new LivePresenter();

    }

    @Override
    protected void initViews() {
        // Keeps the display awake while streaming or watching, for the whole time this window is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)

                .keyboardEnable(true)
                .init();
        // initUi must run first because initRtcEngine reads isPublish and liveId, which initUi
        // takes from the intent.
        initUi();
        initRtcEngine();
    }

    private void initUi() {

        //设置弹窗
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("请求中...");

        //底部弹窗
        bottomPanel = (BottomPanelFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_bar);
        // The activity itself receives the bottom panel's callbacks; text sending is wired
        // separately later, in setupChatList.
        bottomPanel.setPanelListener(this);

        //从intent中获取当前界面的状态（主播or观众）
        isPublish = getIntent().getBooleanExtra("isPublish", false);
        //接收直播id
        liveId = getIntent().getStringExtra("LiveId");

        //退出提示
        exitDialog = new PasswordDialog(activity, 1, isPublish);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // A popup needs an attached window to anchor to, so it is shown here on the first focus
        // gain rather than in initViews. Both modes build a CloseLivePopup without a LiveList and
        // show it at the top of rlTest; the dismiss branch applies only if the constructor already
        // shows it.
        if (hasFocus && !hasFocused) {
            hasFocused = true;
            if (isPublish) {
                publishDialog = new CloseLivePopup(activity,null, ((App) getApplication()).getUserInfo(),true);
                if (publishDialog.isShowing()) {
                    publishDialog.dismiss();
                } else {
                    publishDialog.showAtLocation(rlTest, Gravity.TOP, 0, 0);
                    publishDialog.setListener(new CloseLivePopup.PopupActionListener() {
                        @Override
                        public void onClose() {
                            // Closing the popup starts the same leave request that the exit dialog
                            // uses, keyed by the current roomId.
                            presenter.loadLiveComments(roomId);
                        }

                        @Override
                        public void onFollow() {

                        }
                    });
                }
            } else {
                // Kept in viewerDialog, separate from publishDialog, so that showLiveReport can
                // dismiss this first popup before it shows one built with the loaded LiveList.
                viewerDialog = new CloseLivePopup(activity,null, ((App) getApplication()).getUserInfo(),true);
                if (viewerDialog.isShowing()) {
                    viewerDialog.dismiss();
                } else {
                    viewerDialog.showAtLocation(rlTest, Gravity.TOP, 0, 0);
                    viewerDialog.setListener(new CloseLivePopup.PopupActionListener() {
                        @Override
                        public void onClose() {
                            presenter.loadLiveComments(roomId);
                        }

                        @Override
                        public void onFollow() {

                        }
                    });
                }
            }
        }
    }

    @Override
    protected String getPageName() {
        return "直播页面";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hbz_live;
    }

    /**
     * ButterKnife routes taps on all the listed ids to this method, which dispatches on the view
     * id.
     */
    @OnClick({R.id.background, R.id.btn_camare, R.id.btn_send_sms,  R.id.btn_black, R.id.iv_heart, R.id.iv_host_header, R.id.tv_holder_name,R.id.tv_gz, 2131296680, 2131296712})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.background:
                // Tapping the video background closes the bottom panel and hides the login panel.
                bottomPanel.hidePanel();
                loginPanel.setVisibility(View.GONE);
                break;
            case R.id.btn_camare:
                // The camera can only be switched once the kit exists; the button's selected state
                // flips on each switch so its look tracks which camera is active.
                if (rtcpKit != null) {
                    rtcpKit.switchCamera();
                    if (btnCamare.isSelected()) {
                        btnCamare.setSelected(false);
                    } else {
                        btnCamare.setSelected(true);
                    }
                }
                break;
            case R.id.btn_send_sms:
                // Sharing needs the live and account ids from liveList, so taps before
                // showCollectLive are ignored.
                if (liveList == null) {
                    break;
                }
                // The flag is read later by showShareInfo to choose the SMS path over the share
                // sheet.
                shareToSms = true;
                presenter.reportLive(liveList.getLiveInfo().getLiveId(), 9, liveList.getLiveInfo().getAccountId());
                break;
            case R.id.btn_black:
                showExitDialog();
                break;
            case R.id.iv_share:
                // Same request as the SMS button, but with shareToSms cleared so that
                // showShareInfo uses ShareUtils instead.
                if (hasFocused && liveList != null) {
                    shareToSms = false;
                    presenter.reportLive(liveList.getLiveInfo().getLiveId(), 9, liveList.getLiveInfo().getAccountId());
                }
                break;
            case R.id.iv_heart:
                // Each tap adds one heart at once with a random color; nextInt(255) gives each
                // channel a value from 0 to 254.
                heartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                        heartLayout.addHeart(color);
                    }
                });
                // The tap is counted and timestamped so that scheduleLikeReport can tell whether
                // later taps followed it.
                heartCount++;
                lastHeartTime = System.currentTimeMillis();
                scheduleLikeReport(lastHeartTime);
                break;
            case R.id.iv_host_header:
            case R.id.tv_holder_name:
                // hostUserInfo is only set in showCollectLive, so the host profile cannot open
                // before the live data has loaded.
                if (hostUserInfo == null) {
                    return;
                }
                Intent i = new Intent(activity, PersonalHomePageActivity.class);
                i.putExtra("accountId", hostUserInfo.getUserId());
                i.putExtra("jump_page", "live");
                // "headImg" names the shared element, so the tapped view animates into the profile
                // page's matching view.
                startActivity(i, ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "headImg").toBundle());
                break;
            case R.id.tv_gz:
                // Only reacts after the first focus and once liveList is loaded, and asks for the
                // host's share info using the host's account id.
                if (hasFocused && liveList != null) {
                    presenter.loadLiveShareInfo(liveList.getLiveInfo().getAccountId());
                }
                break;
            default:
                break;
        }
    }

    private void initRtcEngine() {
        //开启音频管理
        audioManager = ARAudioManager.create(this);
        // The audio manager must be started before capture or playback; the device-change callback
        // is left empty, so route changes are not reflected in the UI.
        audioManager.start(new ARAudioManager.AudioManagerEvents() {
            @Override
            public void onAudioDeviceChanged(ARAudioManager.AudioDevice audioDevice, Set<ARAudioManager.AudioDevice> set) {
            }
        });

        //摄像头配置
        ARRtcpEngine.Inst().getARRtcpOption().setOptionParams(true, ARVideoCommon.ARVideoOrientation.Portrait,
                ARVideoCommon.ARVideoProfile.ARVideoProfile720x960, ARVideoCommon.ARVideoFrameRate.ARVideoFrameRateFps15);

        // The kit is created per liveId by the factory; every publish, subscribe and render call
        // below goes through this instance.
        rtcpKit = RtcKitFactory.getInstance().createRtcpKit(liveId);

        // Several of these callbacks change views or shared fields, and those ones hop to the UI
        // thread with runOnUiThread before doing so.
        rtcpEvent = new ARRtcpEvent() {
            @Override
            public void onPublishOK(String publishId, String pushLiveUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // From here on, chat messages, likes and leave requests use the published
                        // stream's id as the room.
                        roomId = publishId;
                        Log.i("HbzLiveActivity", "onPublishOK: " + publishId);
                        // The stream details are sent to the presenter one second after publishing
                        // succeeds; any exception from that call is swallowed, so a failure leaves
                        // the stream running without a report.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    presenter.commentLive(liveId, publishId, pushLiveUrl);
                                }catch (Exception e){

                                }
                            }
                        }, 1000);
                        Log.i("HbzLiveActivity", "onPublishOK: " + pushLiveUrl);

                    }
                });
            }

            @Override
            public void onPublishFailed(final int errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("HbzLiveActivity", "OnPublishFailed:code=" + errorCode);
                    }
                });
            }

            @Override
            public void onPublishExOK(String publishId, String pushLiveUrl) {
                Log.i("HbzLiveActivity", "onPublishExOK: ");
            }

            @Override
            public void onPublishExFailed(int errorCode, String errorMsg) {
                Log.i("HbzLiveActivity", "onPublishExFailed: " + errorCode);
            }

            @Override
            public void onSubscribeOK(String subId) {
                Log.d(HbzLiveActivity.class.getName(), "OnSubscribeOK:" + subId);
            }

            @Override
            public void onSubscribeFailed(String subId, final int errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("HbzLiveActivity", "onSubscribeFailed: " + errorCode);
                    }
                });
            }

            //打开远端视频的渲染
            @Override
            public void onRTCOpenRemoteVideoRender(final String rtcpId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("HbzLiveActivity", "onRTCOpenRemoteVideoRender: " + rtcpId);
                    Log.d(HbzLiveActivity.class.getName(), "OnRTCOpenVideoRender rtcpId=" + rtcpId);
                        // Asks the render manager for the view of this remote id and hands its
                        // native render pointer to the kit, so decoded frames are drawn into that
                        // view.
                        long renderPointer = videoRenderManager.getRenderView(rtcpId).GetRenderPointer();
                        rtcpKit.setRemoteVideoRender(rtcpId, renderPointer);

                        // One second after remote video starts, the opening popup held in
                        // publishDialog is dismissed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                publishDialog.dismiss();
                            }
                        }, 1000);


                    }
                });
            }

            //关闭远端视频的渲染
            @Override
            public void onRTCCloseRemoteVideoRender(final String rtcpId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("HbzLiveActivity", "onRTCCloseRemoteVideoRender: " + rtcpId);
                        // This runs on the UI thread after a hop, so the kit may already be gone
                        // by the time it executes.
                        if (rtcpKit == null) {
                            return;
                        }
                        // A render pointer of 0 detaches the kit from the view, and this happens
                        // before the view is removed so that frames are never drawn into a removed
                        // view.
                        rtcpKit.setRemoteVideoRender(rtcpId, 0);
                        videoRenderManager.removeRenderView(rtcpId);
                    }
                });
            }

            //  回调远程音频轨道已打开 用户可利用此回调更新界面
            @Override
            public void onRTCOpenRemoteAudioTrack(String rtcpId) {
                Log.i("HbzLiveActivity", "onRTCOpenRemoteAudioTrack: " + rtcpId);
            }

            //  回调远程音频轨道已关闭 用户可利用此回调更新界面
            @Override
            public void onRTCCloseRemoteAudioTrack(String rtcpId) {
                Log.d(HbzLiveActivity.class.getName(), "onRTCCloseRemoteAudioTrack:" + rtcpId);
            }

            // 回调远程端的视频和音频的状态 音视频的变化 混流等状态
            @Override
            public void onRTCRemoteAVStatus(String rtcpId, boolean videoStatus, boolean audioStatus) {
                Log.i("HbzLiveActivity", "onRTCRemoteAVStatus: " + rtcpId);
            }

            // 回调远程用户的音频输出信息 包括音量和静音状态
            @Override
            public void onRTCRemoteAudioActive(String rtcpId, int volume, int vad) {
                Log.i("HbzLiveActivity", "onRTCRemoteAudioActive: " + rtcpId);
            }

            // 回调本地音频的状态信息
            @Override
            public void onRTCLocalAudioActive(int volume, int vad) {
                Log.i("HbzLiveActivity", "onRTCLocalAudioActive: " + volume);
            }

            // 回调远程用户的网络质量信息 包括上下行的网络质量状态 以及网速
            @Override
            public void onRTCRemoteNetworkStatus(String rtcpId, int kbps, int loss, ARNetQuality quality) {
                Log.i("HbzLiveActivity", "onRTCRemoteNetworkStatus: " + rtcpId);
            }

            // 回调本地的上下行网络质量状态
            @Override
            public void onRTCLocalNetworkStatus(int kbps, int loss, ARNetQuality quality) {
                Log.i("HbzLiveActivity", "onRTCLocalNetworkStatus: ");
            }
        };
        // The event handler is attached before any publish or subscribe call, so their result
        // callbacks are not missed.
        rtcpKit.setRtcpEvent(rtcpEvent);
        // Render views are added into rlVideo and share the engine's EGL context, which the native
        // renderer needs to draw into them.
        videoRenderManager = new LiveVideoView(rlVideo, ARRtcpEngine.Inst().Egl(), this, false);
        videoRenderManager.setLayout(true, Gravity.CENTER, 1);

        //开始直播
        if (isPublish) {
            // A host's local camera frames are drawn into the local render view, then publishing
            // starts with an empty token; success comes back through onPublishOK.
            rtcpKit.setLocalVideoCapturer(videoRenderManager.getLocalRenderView().GetRenderPointer());
            rtcpKit.publishByToken("", ARVideoCommon.ARMediaType.Video, true);
        } else {
            // A viewer cannot subscribe yet because the room id is unknown; that happens only
            // after the detail result reaches showCollectLive.
            presenter.loadLiveDetail(liveId);
        }
    }

    /**
     * Debounces heart taps. Each tap schedules a check 500 ms later, and only the check whose
     * timestamp still equals lastHeartTime sends a like, carrying every tap counted so far.
     * Example: taps at 0, 200 and 400 ms give checks at 500 and 700 ms that find a newer time and
     * do nothing, and one at 900 ms that sends a count of 3.
     */
    public void scheduleLikeReport(final long heartTime) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (heartTime == lastHeartTime) {
                    ChatroomLike like = new ChatroomLike();
                    like.setCounts(heartCount);
                    if (isPublish) {
                        // A host sends as the host user built from LiveInfo and a viewer sends as
                        // the current chat user; when neither exists, nothing is sent.
                        if (hostUserInfo != null)
                            like.setUserInfo(hostUserInfo);
                    } else
                        like.setUserInfo(ChatroomManager.getCurrentUser());
                    if (like.getUserInfo() != null)
                        ChatroomManager.sendMessage(like, like.getUserInfo(), roomId);
                    // The count is reset even when no sender was available, so those taps are
                    // dropped and not carried into the next like.
                    heartCount = 0;
                }
            }
        }, 500);
    }

    /**
     * Registers the handler with the chat room manager and builds the message list, with a red
     * notice as its header row. It is called from each pass through showCollectLive, so a second
     * pass registers again and replaces the adapter.
     */
    private void setupChatList() {
        ChatroomManager.addListener(handler);
        infoView=LayoutInflater.from(this).inflate(R.layout.tv,null);
        infoTextView = (TextView) infoView.findViewById(R.id.tvicon);
        infoTextView.setGravity(Gravity.LEFT);
        redColors = getResources().getColorStateList(R.color.red);
        infoTextView.setTextColor(redColors);
        infoTextView.setText("欢迎进入直播间，青禾提醒您，请注重绿色网络环境，文明上网，从我做起，不发表违法言论，违者封号处理。");
        infoTextView.setBackgroundResource(R.drawable.shape_msg_info);
        // A vertical layout that is not reversed, so new messages are appended at the bottom;
        // handleMessage scrolls down to them.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        chatAdapter = new ChatMsgAdapter(activity);
        chatAdapter.addHeaderView(infoView);
        recyclerView.setAdapter(chatAdapter);
        bottomPanel.setInputListener(inputListener);
    }

    /**
     * Only type 1 (plain text) is sent; other input types are ignored. The sender follows the same
     * host/viewer rule as likes, and the text is dropped when no user info is available.
     */
    InputPanel.SendListener inputListener = new InputPanel.SendListener() {
        @Override
        public void onSend(String text, int type) {
            if (type == 1) {
                TextMessage content = TextMessage.obtain(text);
                if ( isPublish) {
                    if (hostUserInfo != null)
                        content.setUserInfo(hostUserInfo);
                }else
                    content.setUserInfo(ChatroomManager.getCurrentUser());
                if (content.getUserInfo() == null)
                    return;
                ChatroomManager.sendMessage(content, content.getUserInfo(), roomId);
            }
        }
    };

    /**
     * Incremented on each password confirmation and reset to 0 as soon as it reaches 1, so every
     * confirmation triggers the leave request.
     */
    int exitCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to the exit dialog, so the default finish never
        // runs; onBackPressed routes to the same dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Leaving goes through a confirmation dialog, and a confirmation sends
     * loadLiveComments(roomId) and closes the dialog. If showing the dialog throws, the activity
     * finishes directly without the teardown done in showLiveLoading.
     */
    private void showExitDialog() {
        try {
            exitDialog.show();
            // The listener is set again on each show; the dialog keeps only the most recent one.
            exitDialog.setListener(new PasswordDialog.PasswordListener() {
                @Override
                public void onPasswordConfirmed(EditText password) {
                    exitCount++;
                    if (exitCount == 1) {
                        presenter.loadLiveComments(roomId);
                        exitCount = 0;
                        exitDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            finish();
        }
    }

    //判断当前的点击是否就是第一次
    int hostLikeCount = 0;
    /**
     * Null until showCollectLive stores it; click handlers check for null, but the like handling
     * in handleMessage uses it directly.
     */
    LiveList liveList=null;
    /**
     * Chat messages arrive with what 0 or 1, and both are handled alike. System conversation
     * messages are not listed and instead trigger the leave request. Others are appended and
     * scrolled into view, then handled by content type. Returning false reports the message as not
     * fully handled.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // 收到聊天室消息
            case 0:
            case 1:
                MessageContent content = ((io.rong.imlib.model.Message) message.obj).getContent();
                if (((io.rong.imlib.model.Message) message.obj).getConversationType() == Conversation.ConversationType.SYSTEM) {
                    presenter.loadLiveComments(roomId);
                    break;
                }
                messageCount++;
                chatAdapter.addData((io.rong.imlib.model.Message) message.obj);
                try {
                    // Wrapped in try because the scroll can throw; a failure is only logged and
                    // the message stays in the list.
                    recyclerView.smoothScrollToPosition(chatAdapter.getItemCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (messageCount == 1) {
                    new ChatScroller(recyclerView);
                }

                if (content instanceof ChatroomWelcome) {
                    // 欢迎消息只显示在列表中
                } else if (content instanceof ChatroomLike) {
                    // On the host side, only the first like received makes the like icon visible;
                    // later likes just increase hostLikeCount.
                    if (isPublish) {
                        hostLikeCount++;
                        if (hostLikeCount == 1) {
                            bottomPanel.likeIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    // On the viewer side, each like message sends its count to the presenter and
                    // plays that many hearts, each posted as its own runnable so that they animate
                    // one by one.
                    if (!isPublish) {
                        //更新点赞数
                        presenter.followLive(liveList.getLiveInfo().getLiveId(), ((ChatroomLike) content).getCounts());
                        //播放点赞动画
                        for (int i = 0; i < ((ChatroomLike) content).getCounts(); i++) {
                            heartLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                                    heartLayout.addHeart(color);
                                }
                            });
                        }
                    }else if (isPublish){
                        // On the host side, after 500 ms a zero count is sent to the presenter,
                        // then the like's hearts are played.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                presenter.followLive(liveList.getLiveInfo().getLiveId(), 0);
                                for (int i = 0; i < ((ChatroomLike) content).getCounts(); i++){
                                    heartLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                                            heartLayout.addHeart(color);
                                        }
                                    });
                                }
                            }
                        }, 500);
                    }
                } else if (content instanceof ChatroomUserQuit) {
                    // The stored "userId" preference holds the host's account id, written in
                    // showCollectLive. A quit message from that id means the host has left, so the
                    // viewer releases rendering, unsubscribes, stops listening, announces its own
                    // exit, posts MessageEvent(0) and finishes.
                    UserInfo userInfo = content.getUserInfo();
                    String userId = SharedPreUtils.getInstance().getValue("userId", "");
                    Log.i("HbzLiveActivity", "handleMessage: " + userInfo.getUserId()+"=====主播===="+userId);
                    if (userInfo.getUserId().equals(userId)) {
                        videoRenderManager.release();
                        for (int i = 0; i < subscribedIds.size(); i++) {
                            rtcpKit.unSubscribe(subscribedIds.get(i));
                        }
                        ChatroomManager.removeListener(handler);
                        ChatroomUserQuit chatroomUserQuit = new ChatroomUserQuit();
                        chatroomUserQuit.setUserInfo(ChatroomManager.getCurrentUser());
                        ChatroomManager.sendMessage(chatroomUserQuit, chatroomUserQuit.getUserInfo(), roomId);
                        EventBus.getDefault().post( new MessageEvent(0));
                        finish();
                    }
                }
                break;
        }
        return false;
    }


    @Override
    public void showShareInfo(ShareInfoBean shareInfo) {
        // The SMS path shows a dialog whose confirm button opens the messaging app through an
        // smsto: URI, with the share URL placed in the sms_body extra; otherwise the URL, title,
        // message and image go to ShareUtils.
        if (shareToSms) {
            new AlertDialog.Builder(activity).setCancelable(true)
                    .setTitle("链接复制成功，可以在短信内黏贴分享")
                    .setPositiveButton("去分享", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri smsToUri = Uri.parse("smsto:");
                            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                            sendIntent.putExtra("sms_body", shareInfo.getShareURL());
                            startActivity(sendIntent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            ShareUtils.getInstance(this).share(shareInfo.getShareURL(), shareInfo.getShareTitle(), shareInfo.getShareMessge(), shareInfo.getShareImage());
        }
    }

    @Override
    public void showLiveState(boolean isFollow) {
        // The follow button is hidden and a success toast is shown whatever value isFollow has.
        mTvGz.setVisibility(View.GONE);
        Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT).show();
    }


    /**
     * Leaves the live session. A MessageEvent(0) is posted first. A host stops publishing and
     * capture, releases rendering and, once liveList is known, reports the end with its live id; a
     * viewer releases rendering and unsubscribes every recorded id. Both then stop listening for
     * chat, send a quit message and finish.
     */
    @Override
    public void showLiveLoading() {
        EventBus.getDefault().post( new MessageEvent(0));
        if (isPublish) {
            rtcpKit.unPublish();
            rtcpKit.stopCapture();
            videoRenderManager.release();
            if(liveList!=null){
                presenter.collectLive(liveList.getLiveInfo().getLiveId());
            }
        } else {
            videoRenderManager.release();
            for (int i = 0; i < subscribedIds.size(); i++) {
                rtcpKit.unSubscribe(subscribedIds.get(i));
            }
        }
        ChatroomManager.removeListener(handler);
        ChatroomUserQuit chatroomUserQuit = new ChatroomUserQuit();
        // The quit message carries the host identity for a host and the current chat user for a
        // viewer, and is skipped when neither is available; finish runs on every path, including
        // when sending throws.
        try {

            if ( isPublish ) {
                if(hostUserInfo!= null)
                    chatroomUserQuit.setUserInfo(hostUserInfo);
            }else
                chatroomUserQuit.setUserInfo(ChatroomManager.getCurrentUser());
            if (chatroomUserQuit.getUserInfo() != null)
                ChatroomManager.sendMessage(chatroomUserQuit, chatroomUserQuit.getUserInfo(), roomId);

            if ((isPublish) ) {
                finish();
            }else{
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }


    @Override
    public void showLiveComment(String liveIds) {
        // The received string is shown as the like count in the bottom panel.
        bottomPanel.likeCountText.setText(liveIds + "");
    }

    @Override
    public void showLiveEmpty() {

    }


    @Override
    public void showLiveDetail(LiveList liveList) {
        // The detail is requested again using the live id carried in the result; any exception,
        // such as missing live info, is ignored and nothing further happens.
        try {
            presenter.loadLiveDetail(liveList.getLiveInfo().getLiveId());
        } catch (Exception e) {

        }
    }


    @Override
    public void showLiveReport(final LiveList liveList) {
        // A non-empty token means the live is usable. The presenter is then asked to continue, and
        // a viewer's first popup is swapped for one built with this LiveList, whose follow action
        // loads share info for the host. An empty token shows a popup built with the false flag
        // instead, and a viewer's first popup is dismissed after one second. Any exception,
        // including a null token, finishes the activity.
        try {
            if (!liveList.getToken().equals("")) {
                presenter.likeLive(liveList);
                if (!isPublish){
                    viewerDialog.dismiss();
                    publishDialog = new CloseLivePopup(activity,liveList, ((App) getApplication()).getUserInfo(),true);
                    if (publishDialog.isShowing()) {
                        publishDialog.dismiss();
                    } else {
                        publishDialog.showAtLocation(rlTest, Gravity.TOP, 0, 0);
                        publishDialog.setListener(new CloseLivePopup.PopupActionListener() {
                            @Override
                            public void onClose() {
                                presenter.loadLiveComments(roomId);
                            }

                            @Override
                            public void onFollow() {
                                presenter.loadLiveShareInfo(liveList.getLiveInfo().getAccountId());
                            }
                        });
                    }
                }
            } else {
                if (!isPublish){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewerDialog.dismiss();
                        }
                    }, 1000);
                }
                CloseLivePopup closeLivePopup = new CloseLivePopup(activity,liveList, ((App) getApplication()).getUserInfo(),false);
                if (closeLivePopup.isShowing()) {
                    closeLivePopup.dismiss();
                } else {
                    closeLivePopup.showAtLocation(rlTest, Gravity.TOP, 0, 0);
                    closeLivePopup.setListener(new CloseLivePopup.PopupActionListener() {
                        @Override
                        public void onClose() {
                            presenter.loadLiveComments(roomId);
                        }

                        @Override
                        public void onFollow() {
                            presenter.loadLiveShareInfo(liveList.getLiveInfo().getAccountId());
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void showLikeLive(LiveList live) {
        try {
           // Hands the LiveList on to the next presenter step; if that throws, the activity
           // closes.
           presenter.shareLive(live);
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Identity used for the host's likes, text and quit messages and for opening the host profile;
     * it is built from LiveInfo in showCollectLive and stays null until then.
     */
    UserInfo hostUserInfo = null;

    /**
     * Central setup once the live data arrives. The host account id is saved as "userId", the
     * value handleMessage later checks against quit messages. A missing head image leaves headUri
     * null. A host gets the follow and like controls hidden or disabled. A viewer gets the follow
     * button unless already following, gets the like count, and joins and subscribes to the room.
     * The host header and the chat list are then set up.
     */
    @Override
    public void showCollectLive(LiveList liveList) {
        SharedPreUtils.getInstance().saveValue("userId",String.valueOf(liveList.getLiveInfo().getAccountId()));
        this.liveList = liveList;
        Uri headUri = null;
        if (liveList.getLiveInfo().getHeadImage() != null) {
            headUri = Uri.parse(liveList.getLiveInfo().getHeadImage());
        }
        hostUserInfo = new UserInfo(String.valueOf(liveList.getLiveInfo().getAccountId()), liveList.getLiveInfo().getUserName(), headUri);
        if (isPublish) {
            mTvGz.setVisibility(View.GONE);
            bottomPanel.likeIcon.setVisibility(View.INVISIBLE);
            bottomPanel.likeButton.setEnabled(false);
        } else {
            if (liveList.getLiveInfo().isConcern()) {
                mTvGz.setVisibility(View.GONE);
            } else {
                mTvGz.setVisibility(View.VISIBLE);
            }
            bottomPanel.likeIcon.setVisibility(View.VISIBLE);
            btnCamare.setEnabled(false);
            btnCamare.setVisibility(View.INVISIBLE);
            bottomPanel.likeCountText.setText(liveList.getLikeCount() + "");
            bottomPanel.likeButton.setEnabled(true);
            // From here the viewer's chat, likes and leave request target the room id taken from
            // the live info.
            roomId = liveList.getLiveInfo().getRoomId();
            joinCount++;
            ChatroomWelcome welcome = new ChatroomWelcome();
            welcome.setUserInfo(ChatroomManager.getCurrentUser());
            // Example: the first pass sets joinCount to 1 and sends a welcome, the second pass
            // sets it to 2 and skips it, and a third pass sends again.
            if (joinCount != 2) {
                ChatroomManager.sendMessage(welcome, welcome.getUserInfo(), roomId);
            }
            // Subscribing with an empty token; the remote video view is attached later, in
            // onRTCOpenRemoteVideoRender. The id is recorded so that teardown can unsubscribe it.
            rtcpKit.subscribe(roomId, "");
            subscribedIds.add(roomId);
        }


        layout_host.setVisibility(View.VISIBLE);
        HostInfoModel model = new HostInfoModel();
        model.setUserName(liveList.getLiveInfo().getUserName());
        model.setHeadUri(headUri);
        tvHolderName.setText(model.getDisplayName());
        ImageLoader.getInstance().showWithHeadDefault(activity, model.getHeadUri(), ivHostHeader);

        // Runs for both modes and only after hostUserInfo and roomId are set, because sending chat
        // messages depends on them.
        setupChatList();
        if (isPublish) {
            // The host's opening popup, created on first focus, is dismissed one second after the
            // live data has been shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    publishDialog.dismiss();
                }
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed first so that no chat message reaches handleMessage while
        // rendering and capture are being shut down; audio stops last, and super.onDestroy runs at
        // the end.
        ChatroomManager.removeListener(handler);
        videoRenderManager.release();
        rtcpKit.stopCapture();
        if (audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The immersion bar setup is applied again when a configuration change is delivered to
        // this activity.
        ImmersionBar.with(activity).init();
    }
}
