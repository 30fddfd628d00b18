/*
 * Runs a live-stream room in which one activity serves both the host who publishes video and the
 * viewers who subscribe to it, chosen by the "isPublish" intent flag. The host path starts
 * publishing through the RTC kit, and onPublishOK passes the stream id and token to the presenter.
 * The viewer path asks the presenter for live details, and showCollectLive then subscribes to the
 * room's stream. Both paths share roomId, liveInfo and selfUserInfo, which later chat, like and
 * quit messages depend on. Chat arrives through chatHandler into handleMessage, and every exit
 * route ends in showLiveLoading, which stops the media, sends a quit message and finishes.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.bean.homepage.LiveList;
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
import com.project.huibinzang.presenter2.LivePresenter;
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

import org.ar.common.enums.ARNetQuality;
import org.ar.common.enums.ARVideoCommon;
import org.ar.common.utils.AR_AudioManager;
import org.ar.rtcp_kit.ARRtcpEngine;
import org.ar.rtcp_kit.ARRtcpEvent;
import org.ar.rtcp_kit.ARRtcpKit;

/**
 * 用途：直播页
 */
public class TestHbzLiveActivity extends BaseActivity<LiveShareContract.Presenter>
        implements Handler.Callback, LiveShareContract.View {
    /**
     * hostStatusDialog is reused for the host's start-up popup and, for viewers, for the
     * end-of-live popup built in showLiveReport, so a null check guards its dismissal in the
     * render callback.
     */
    private CloseLivePopup  hostStatusDialog, viewerStatusDialog;
    private PasswordDialog inputDialog;
    /**
     * Created with a "requesting" message in initIntentState; this file never shows or dismisses
     * it.
     */
    private ProgressDialog loadingDialog;
    private ChatMsgAdapter chatAdapter;
    private LiveVideoView liveVideoView;
    private BottomPanelFragment bottomPanel;
    private View headerView;//聊天列表头部提示View
    private ARRtcpKit rtcpKit;
    /**
     * Starting room id, overwritten with the stream id in onPublishOK for the host and with the
     * room id from live details for viewers; every chat, like and quit message goes to whatever
     * value this holds at send time.
     */
    private String roomId = "X0005niY19wu3kAUNqgK";
    private TextView tipTextView;
    private ColorStateList tipTextColor;
    @BindView(R.id.chat_listview)
    RecyclerView          recyclerView;
    @BindView(R.id.tv_room_onlive_people)
    TextView              tvRoomOnlivePeople;
    /**
     * Counts viewer calls to showCollectLive; the welcome message is skipped only when it equals
     * 2.
     */
    int joinCount;//观众进入房间计数
    /**
     * Only the first like received by the host makes the bottom panel's like icon visible; later
     * likes just increase this count.
     */
    int hostHeartCount;//主播收到点赞消息计数
    /**
     * When this reaches 1 on the first chat message, a ChatScroller is attached to the list once.
     */
    int messageCount;//收到消息的个数
    @BindView(R.id.tv_status)
    TextView              tvStatus;
    @BindView(R.id.iv_drop)
    ImageView             ivDrop;
    @BindView(R.id.rl_test)
    RelativeLayout        rlTest;
    @BindView(R.id.rl_video)
    RelativeLayout        rlVideo;
    @BindView(R.id.heart_layout)
    HeartLayout           heartLayout;
    @BindView(R.id.btn_camare)
    ImageButton           btnCamare;
    private String        liveId;//直播间id
    /**
     * Read once from the intent; it picks publish or subscribe in initRtcEngine and picks which
     * identity sends chat, like and quit messages.
     */
    private boolean       isPublisher;//判断是主播还是观众
    @BindView(R.id.iv_host_header)
    CircleImageView       ivHostHeader;
    @BindView(R.id.background)
    LinearLayout          linearLayout;
    @BindView(R.id.tv_gz)
    TextView              mTvGz;
    @BindView(R.id.login_panel)
    LoginPanel            loginPanel;
    @BindView(R.id.layout_host)
    LinearLayout          layout_host;
    @BindView(R.id.tv_holder_name)
    TextView              tvHolderName;
    /**
     * Null until showCollectLive runs, so the share and follow clicks check it, and the like
     * branch of handleMessage reads it to get the live id.
     */
    LiveList              liveInfo;
    /**
     * Set to null after close so that any later teardown path (quit message, showLiveLoading,
     * onDestroy) closes it only once.
     */
    private AR_AudioManager audioManager = null;
    /**
     * Every stream id this viewer subscribed to, walked on exit so each one is unsubscribed.
     */
    private List<String>    subscribedStreams = new ArrayList<>();
    /**
     * Receives chat room messages on the main thread because this activity is the callback; it is
     * registered in initChatList and removed on every exit path.
     */
    private Handler chatHandler = new Handler(this);
    private Random  random      = new Random();
    /**
     * lastLikeTime and pendingLikeCount together batch quick taps on the heart button into a
     * single like message; see sendLikeDelayed.
     */
    private long    lastLikeTime  = 0;
    private int     pendingLikeCount = 0;//给主播点赞数

    @Override
    protected void initPresenter() {
        presenter = new LivePresenter();
    }

    @Override
    protected void initViews() {
        // keyboardEnable lets the status bar library resize the layout when the chat keyboard
        // opens.
        ImmersionBar.with(this).keyboardEnable(true).init();
        // Intent state must be read before initRtcEngine, because that step branches on
        // isPublisher and needs liveId.
        initIntentState();
        initRtcEngine();
    }

    private void initIntentState() {
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("请求中...");
        bottomPanel = (BottomPanelFragment) getSupportFragmentManager()
                .findFragmentById(R.id.bottom_bar);
        // Passes this activity as the panel's listener.
        bottomPanel.setPanelListener(this);
        isPublisher = getIntent().getBooleanExtra("isPublish", false);
        // The exit dialog is built here once and reused by showExitDialog; it receives the host or
        // viewer role.
        inputDialog = new PasswordDialog(activity, 1, isPublisher);
        liveId = getIntent().getStringExtra("LiveId");
    }

    boolean hasStarted = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !hasStarted) {
            hasStarted = true;
            // Host and viewer each get a status popup built without live details and anchored at
            // the top of rlTest; its close action ends the activity.
            if (isPublisher) {
                hostStatusDialog = new CloseLivePopup(activity, null, ((App) getApplication()).getUserInfo(), true);
                //判断点击的若是已经展示的条目则隐藏，否则打开popu window 反之操作
                if (hostStatusDialog.isShowing()) {
                    hostStatusDialog.dismiss();
                } else {
                    hostStatusDialog.showAtLocation(rlTest, Gravity.TOP, 0, 0);
                    hostStatusDialog.setListener(new CloseLivePopup.PopupActionListener() {
                        @Override
                        public void onClose() {
                            finish();
                        }

                        @Override
                        public void onFollow() {

                        }
                    });
                }
            } else {
                viewerStatusDialog = new CloseLivePopup(activity, null, ((App) getApplication()).getUserInfo(), true);
                //判断点击的若是已经展示的条目则隐藏，否则打开popu window 反之操作
                if (viewerStatusDialog.isShowing()) {
                    viewerStatusDialog.dismiss();
                } else {
                    viewerStatusDialog.showAtLocation(rlTest, Gravity.TOP, 0, 0);
                    viewerStatusDialog.setListener(new CloseLivePopup.PopupActionListener() {
                        @Override
                        public void onClose() {
                            finish();
                        }

                        @Override
                        public void onFollow() {

                        }
                    });
                }
            }
        }
    }
    @OnClick({R.id.btn_black, R.id.iv_share, R.id.tv_gz, R.id.btn_camare, R.id.iv_heart, R.id.background, R.id.background1})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //关闭直播
            case R.id.btn_black:
                showExitDialog();
                break;
            case R.id.btn_camare:
                // The camera button's selected state is toggled only when the kit exists, so the
                // icon follows the actual front/back switch.
                if (rtcpKit != null) {
                    rtcpKit.switchCamera();
                    if (btnCamare.isSelected()) {
                        btnCamare.setSelected(false);
                    } else {
                        btnCamare.setSelected(true);
                    }
                }
                break;
            case R.id.iv_heart:
                // Posted to the heart view so the animation is added on its message queue; each
                // channel comes from nextInt(255), so it falls in 0 to 254.
                heartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                        heartLayout.addHeart(color);
                    }
                });
                // Each tap adds to the batch and stamps the time; only the last tap within 500 ms
                // ends up sending.
                pendingLikeCount++;
                lastLikeTime = System.currentTimeMillis();
                sendLikeDelayed(lastLikeTime);
                break;
            case R.id.background:
                // Tapping the background closes the input panel and hides the login panel.
                bottomPanel.hidePanel();
                loginPanel.setVisibility(View.GONE);
                break;
            case R.id.iv_share:
                // The share icon calls reportLive with the constant 9 plus live and account ids;
                // both this and the follow button do nothing until start-up has run and live
                // details have arrived.
                if (hasStarted && liveInfo != null)
                    presenter.reportLive(liveInfo.getLiveInfo().getLiveId(), 9, liveInfo.getLiveInfo().getAccountId());
                break;
            case R.id.tv_gz:
                if (hasStarted && liveInfo != null)
                    presenter.loadLiveShareInfo(liveInfo.getLiveInfo().getAccountId());
                break;
        }
    }

    private void initRtcEngine() {
        //创建audioManager
        audioManager = AR_AudioManager.create(this, new Runnable() {
            @Override
            public void run() {
                onAudioManagerChangedState();
            }
        });
        audioManager.init();
        // Global video options (portrait, 720x960, 15 fps) are set on the engine before the kit is
        // created so the kit picks them up.
        ARRtcpEngine.Inst().getARRtcpOption().setOptionParams(true, ARVideoCommon.ARVideoOrientation.Portrait, ARVideoCommon.ARVideoProfile.ARVideoProfile720x960
                , ARVideoCommon.ARVideoFrameRate.ARVideoFrameRateFps15);
        rtcpKit = RtcKitFactory.getInstance().createRtcpKit(liveId);
        // The event listener is attached before publishing so that onPublishOK and the render
        // callbacks are not missed.
        rtcpKit.setRtcpEvent(rtcpEvent);
        liveVideoView = new LiveVideoView(rlVideo, ARRtcpEngine.Inst().Egl(), this, false);
        // Both the host and the viewer use one video view laid out in the center of rlVideo.
        liveVideoView.setLayout(true, Gravity.CENTER, 1);
        if (isPublisher) {
            // The host binds the local render view as the capture target and then publishes video
            // with an empty token string; viewers only load live details and subscribe later in
            // showCollectLive.
            rtcpKit.setLocalVideoCapturer(liveVideoView.getLocalRenderView().GetRenderPointer());
            rtcpKit.publishByToken("", ARVideoCommon.ARMediaType.Video, true);
        } else {
            presenter.loadLiveDetail(liveId);
        }
    }

    private void onAudioManagerChangedState() {
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * Each tap passes its own timestamp, and after 500 ms only the runnable whose time still
     * equals lastLikeTime sends. Example: taps at 0, 200 and 400 ms give pendingLikeCount 3; the
     * checks at 500 and 700 ms see a newer lastLikeTime and do nothing, and the check at 900 ms
     * sends one like with counts 3 and resets the count to 0.
     */
    public void sendLikeDelayed(final long time){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time == lastLikeTime) {
                    ChatroomLike chatroomLike = new ChatroomLike();
                    chatroomLike.setCounts(pendingLikeCount);
                    // The host sends as selfUserInfo, which is set only after showCollectLive;
                    // viewers send as the chat room's current user, and a like with no user info
                    // is dropped while the count is still reset.
                    if (isPublisher) {//主播
                        if (null != selfUserInfo)
                            chatroomLike.setUserInfo(selfUserInfo);
                    } else
                        chatroomLike.setUserInfo(ChatroomManager.getCurrentUser());
                    if (null != chatroomLike.getUserInfo()) {
                        ChatroomManager.sendMessage(chatroomLike, chatroomLike.getUserInfo(), roomId);
                    }
                    pendingLikeCount = 0;
                }
            }
        }, 500);
    }

    /**
     * 初始化聊天列表
     */
    private void initChatList() {
        // The handler starts receiving room messages from here, so initChatList must run only
        // after roomId and liveInfo are known; showCollectLive calls it at its end.
        ChatroomManager.addListener(chatHandler);
        headerView = LayoutInflater.from(this).inflate(R.layout.tv, null);
        tipTextView = (TextView) headerView.findViewById(R.id.tvicon);
        tipTextView.setGravity(Gravity.LEFT);
        tipTextColor = getResources().getColorStateList(R.color.red);
        tipTextView.setTextColor(tipTextColor);
        tipTextView.setText("欢迎进入直播间，星河平台提醒您，请注重绿色网络环境，文明上网，从我做起，不发表违法言论，违者封号处理。");
        tipTextView.setBackgroundResource(R.drawable.shape_msg_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // 设置 adapter
        chatAdapter = new ChatMsgAdapter(activity);
        // The notice text is added as the list header, so it sits above all chat messages in the
        // adapter.
        chatAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(chatAdapter);
        // Sent text goes through inputListener, which is attached only once the chat list exists.
        bottomPanel.setInputListener(inputListener);
    }

    InputPanel.SendListener inputListener = new InputPanel.SendListener() {
        @Override
        public void onSend(String msg, int emoCount) {
            // Only a value of exactly 1 is sent as a plain TextMessage; any other emoCount sends
            // nothing from here, and a message with no sender is dropped.
            if (emoCount == 1) {//字母或其他
                TextMessage content = TextMessage.obtain(msg);
                if (isPublisher) {//主播
                    if (null != selfUserInfo)
                        content.setUserInfo(selfUserInfo);
                } else
                    content.setUserInfo(ChatroomManager.getCurrentUser());
                if (null != content.getUserInfo()) {
                    ChatroomManager.sendMessage(content, content.getUserInfo(), roomId);
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (returns true) so that leaving always goes through the exit
        // dialog instead of closing the activity at once.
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
     * Raised on each password confirmation and reset straight after reaching 1, so each
     * confirmation calls loadLiveComments once.
     */
    int exitClickCount = 0;

    /**
     * 退出直播间弹框
     */
    private void showExitDialog() {
        inputDialog.show();
        // The listener is set again on each show; confirming dismisses the dialog and asks the
        // presenter to load comments for the current roomId.
        inputDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordConfirmed(EditText count) {
                inputDialog.dismiss();
                exitClickCount++;
                if (exitClickCount == 1) {//防止并发操作
                    presenter.loadLiveComments(roomId);
                    exitClickCount = 0;
                }
            }
        });
    }

    /**
     * Host identity for outgoing messages, built from the live details in showCollectLive; null
     * before that.
     */
    UserInfo selfUserInfo = null;
    @Override
    public boolean handleMessage(Message msg) {
        // what values 0 and 1 are both treated as a chat room Message in obj; any other value is
        // ignored, and false is always returned.
        switch (msg.what) {
            case 0:
            case 1:
                final MessageContent content = ((io.rong.imlib.model.Message) msg.obj).getContent();
                //接收系统会话时，先去取用户列表人数
                if (((io.rong.imlib.model.Message) msg.obj).getConversationType() == Conversation.ConversationType.SYSTEM) {
                    presenter.loadLiveComments(roomId);
                } else {
                    messageCount++;
                    chatAdapter.addData((io.rong.imlib.model.Message) msg.obj);
                    // Scrolls to the item count, which lies just past the last item because of the
                    // header view, so the newest message comes into view.
                    recyclerView.smoothScrollToPosition(chatAdapter.getItemCount());
                    if(messageCount==1)
                        new ChatScroller(recyclerView);
                    //欢迎消息
                    if (content instanceof ChatroomWelcome) {
                    }
                    //点赞消息
                    else if (content instanceof ChatroomLike) {
                        //修改主播爱心数
                        if (isPublisher) {
                            hostHeartCount++;
                            if (hostHeartCount == 1)
                                bottomPanel.likeIcon.setVisibility(View.VISIBLE);
                        }
                        //点赞 计数
                        if (isPublisher){
                            // The host always reports 0; a viewer reports its own like's count
                            // only when the like came from itself, and otherwise reports 0, so
                            // each viewer reports just its own taps.
                            presenter.followLive(liveInfo.getLiveInfo().getLiveId(), 0);
                        }else {//观众
                            if (content.getUserInfo().getUserId().equals(ChatroomManager.getCurrentUser().getUserId())){//本板块区别是谁点的赞--分开主播观众计数器
                                presenter.followLive(liveInfo.getLiveInfo().getLiveId(), ((ChatroomLike) content).getCounts());
                            }else if (!content.getUserInfo().getUserId().equals(ChatroomManager.getCurrentUser().getUserId())){
                                presenter.followLive(liveInfo.getLiveInfo().getLiveId(), 0);
                            }
                        }
                        // One heart is animated per counted tap, so a batched like of 3 shows
                        // three hearts on every client.
                        for (int i = 0; i < ((ChatroomLike) content).getCounts(); i++) {
                            heartLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                                   heartLayout.addHeart(color);
                                }
                            });
                        }
                    }
                    //退出消息
                    else if (content instanceof ChatroomUserQuit) {
                        UserInfo userInfo = content.getUserInfo();
                        // The "userId" stored in showCollectLive holds the host account id, so
                        // this comparison tells whether the quitting user is the host.
                        String anchorId = SharedPreUtils.getInstance().getValue("userId", "");
                        Log.i("TestHbzLiveActivity", "handleMessage: "+userInfo.getUserId()+"====="+"主播====" +anchorId);
                        if (userInfo.getUserId().equals(anchorId)) {//如果退出信息是主播，则关闭该直播间
                            // The viewer's teardown when the host quits: release the video,
                            // unsubscribe every stream, stop listening, announce its own quit and
                            // close audio before finishing.
                            liveVideoView.release();
                            for (int i = 0; i < subscribedStreams.size(); i ++) {
                                rtcpKit.unSubscribe(subscribedStreams.get(i));
                            }
                            //退出聊天室
                            ChatroomManager.removeListener(chatHandler);
                            ChatroomUserQuit chatroomUserQuit = new ChatroomUserQuit();
                            chatroomUserQuit.setUserInfo(ChatroomManager.getCurrentUser());
                            ChatroomManager.sendMessage(chatroomUserQuit, chatroomUserQuit.getUserInfo(), roomId);
                            if (audioManager != null) {
                                // Stop and release the audio layer.
                                audioManager.close();
                                audioManager = null;
                            }
                            finish();
                            Toast.makeText(activity, "主播结束直播", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
        // Returning false tells the Handler the message was not fully handled by this callback.
        return false;
    }

    /**
     * 分享直播间
     *
     * @param shareInfoBean
     */
    @Override
    public void showShareInfo(ShareInfoBean shareInfoBean) {
        //调起三方分享
        ShareUtils.getInstance(this).share(shareInfoBean.getShareURL(), shareInfoBean.getShareTitle(), shareInfoBean.getShareMessge(), shareInfoBean.getShareImage());
    }

    @Override
    public void showLiveState(boolean b) {
        // Called when the follow succeeds; the follow button is hidden so it can't be pressed
        // again.
        mTvGz.setVisibility(View.GONE);
        Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 关闭直播
     */
    @Override
    public void showLiveLoading() {
        // The host stops publishing and capture before releasing the view; a viewer releases the
        // view and unsubscribes every stream it recorded.
        if (isPublisher) {//主播
            rtcpKit.unPublish();
            rtcpKit.stopCapture();
            liveVideoView.release();
        } else {//观众
            liveVideoView.release();
            for (int i = 0; i < subscribedStreams.size(); i ++) {
                rtcpKit.unSubscribe(subscribedStreams.get(i));
            }
        }
        //退出聊天室
        ChatroomManager.removeListener(chatHandler);
        ChatroomUserQuit chatroomUserQuit = new ChatroomUserQuit();
        if (isPublisher) {
            if (null != selfUserInfo) {
                chatroomUserQuit.setUserInfo(selfUserInfo);
                Log.i("TestHbzLiveActivity", "quitChatRoom1: "+chatroomUserQuit.getUserInfo().getUserId());
            }
        } else {
            chatroomUserQuit.setUserInfo(ChatroomManager.getCurrentUser());
            Log.i("TestHbzLiveActivity", "quitChatRoom2: "+chatroomUserQuit.getUserInfo().getUserId());
        }
        // A quit message without user info, such as a host before live details arrived, is not
        // sent.
        if (null != chatroomUserQuit.getUserInfo())
            ChatroomManager.sendMessage(chatroomUserQuit, chatroomUserQuit.getUserInfo(), roomId);
        if (audioManager != null) {
            // Stop and release the audio layer.
            audioManager.close();
            audioManager = null;
        }
        // The host's final presenter call, made only when live details were loaded; it is made
        // before finish.
        if (isPublisher && null != liveInfo) {//主播关播后，修改直播间状态
            presenter.collectLive(liveInfo.getLiveInfo().getLiveId());
        }
        finish();
    }


    /**
     * 刷新聊天室的数量
     *
     * @param count
     */
    @Override
    public void showLiveComment(String count) {
        // likeCountText shows the count string from the presenter, also used at start-up for the
        // viewer's like count.
        bottomPanel.likeCountText.setText("" + count);
    }

    /**
     * 结束直播
     */
    @Override
    public void showLiveEmpty() {
        Toast.makeText(activity, "结束直播", Toast.LENGTH_SHORT).show();
    }

    /**
     * 展示直播详情
     *
     * @param liveDetail
     */
    @Override
    public void showLiveDetail(LiveList liveDetail) {
        // Asks the presenter for details again using the live id taken from the result.
        presenter.loadLiveDetail(liveDetail.getLiveInfo().getLiveId());
    }

    /**
     * 展示关闭直播后的信息
     *
     * @param liveDetail
     */
    @Override
    public void showLiveReport(final LiveList liveDetail) {
        // A non-empty token leads to likeLive and, for a viewer, a new end-of-live popup with live
        // details whose follow action loads share info; an empty token shows a popup with flag
        // false and, for a viewer, dismisses the old popup after one second.
        if (!liveDetail.getToken().equals("")) {
            presenter.likeLive(liveDetail);
            if (!isPublisher){//观看者
                viewerStatusDialog.dismiss();
                hostStatusDialog = new CloseLivePopup(activity, liveDetail, ((App) getApplication()).getUserInfo(), true);
                //判断点击的若是已经展示的条目则隐藏，否则打开popu window 反之操作
                if (hostStatusDialog.isShowing()) {
                    hostStatusDialog.dismiss();
                } else {
                    hostStatusDialog.showAtLocation(rlTest, Gravity.TOP, 0, 0);
                    hostStatusDialog.setListener(new CloseLivePopup.PopupActionListener() {
                        @Override
                        public void onClose() {
                            finish();
                        }

                        @Override
                        public void onFollow() {
                            presenter.loadLiveShareInfo(liveDetail.getLiveInfo().getAccountId());
                        }
                    });
                }
            }
        } else {
            if (!isPublisher)
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewerStatusDialog.dismiss();
                    }
                },1000);
            CloseLivePopup menuWindow = new CloseLivePopup(activity, liveDetail, ((App) getApplication()).getUserInfo(), false);
            if (menuWindow.isShowing()) {
                menuWindow.dismiss();
            } else {
                menuWindow.showAtLocation(rlTest, Gravity.TOP, 0, 0);
                menuWindow.setListener(new CloseLivePopup.PopupActionListener() {
                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onFollow() {
                        presenter.loadLiveShareInfo(liveDetail.getLiveInfo().getAccountId());
                    }
                });
            }
        }
    }

    /**
     * @param liveList
     */
    @Override
    public void showLikeLive(LiveList liveList) {
        // Passes the result straight on to shareLive.
        presenter.shareLive(liveList);
    }

    /**
     * 直播间状态
     * @param liveDetail
     */
    @Override
    public void showCollectLive(LiveList liveDetail) {
        // Stores the host account id under "userId"; handleMessage compares quit senders against
        // this value.
        SharedPreUtils.getInstance().saveValue("userId", String.valueOf(liveDetail.getLiveInfo().getAccountId()));
        liveInfo = liveDetail;
        Uri uri = null;
        if (liveDetail.getLiveInfo().getCoverImg() != null)
            uri = Uri.parse(liveDetail.getLiveInfo().getCoverImg());
        // The host's identity for chat, built from account id, user name and cover image; uri
        // stays null when there is no cover image.
        selfUserInfo = new UserInfo(String.valueOf(liveDetail.getLiveInfo().getAccountId()), liveDetail.getLiveInfo().getUserName(), uri);
        // The host cannot like its own room and has no follow button; viewers get the like button,
        // a follow button only when not yet following, and no camera switch.
        if (isPublisher) {
            mTvGz.setVisibility(View.GONE);
            bottomPanel.likeIcon.setVisibility(View.INVISIBLE);
            bottomPanel.likeButton.setEnabled(false);
        } else {
            if (liveDetail.getLiveInfo().isConcern()) {//是否关注主播
                mTvGz.setVisibility(View.GONE);
            } else {
                mTvGz.setVisibility(View.VISIBLE);
            }
            bottomPanel.likeIcon.setVisibility(View.VISIBLE);
            btnCamare.setEnabled(false);
            btnCamare.setVisibility(View.INVISIBLE);

            bottomPanel.likeCountText.setText(""+liveDetail.getLikeCount());
            bottomPanel.likeButton.setEnabled(true);
            // The viewer takes the room id from the details before sending any message, so the
            // welcome and later messages go to the right room.
            roomId = liveDetail.getLiveInfo().getRoomId();
            joinCount++;
            //观众点入
            ChatroomWelcome welcome = new ChatroomWelcome();
            welcome.setUserInfo(ChatroomManager.getCurrentUser());
            // The welcome is skipped only on the second call. Example: the first call gives
            // joinCount 1 and sends, the second gives 2 and is skipped, and the third gives 3 and
            // sends again.
            if (joinCount != 2)
                ChatroomManager.sendMessage(welcome, welcome.getUserInfo(), roomId);
            // Subscribing with the room id as stream id; the id is recorded so exit paths can
            // unsubscribe it.
            rtcpKit.subscribe(roomId, "");
            subscribedStreams.add(roomId);
        }
        layout_host.setVisibility(View.VISIBLE);
        HostInfoModel hostInfoModel = new HostInfoModel();
        hostInfoModel.setUserName(liveDetail.getLiveInfo().getUserName());
        hostInfoModel.setHeadUri(uri);
        tvHolderName.setText(hostInfoModel.getDisplayName());
        ImageLoader.getInstance().showWithHeadDefault(activity,hostInfoModel.getHeadUri(), ivHostHeader);
        //初始化聊天室集合
        initChatList();
        if (isPublisher){
            // The host's start-up popup is dismissed one second after details arrive; for viewers
            // the render callback does the same.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hostStatusDialog.dismiss();
                }
            },1000);
        }
    }

    private ARRtcpEvent rtcpEvent = new ARRtcpEvent() {
        @Override
        public void onPublishOK(final String rtcpId, final String token) {
            // The kit callback is moved onto the UI thread; the published stream id becomes
            // roomId, and one second later the presenter receives liveId, the stream id and the
            // token.
            TestHbzLiveActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    roomId = rtcpId;
                    Log.i("TestHbzLiveActivity", "onPublishOK: "+rtcpId);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //添加直播创建
                            presenter.commentLive(liveId, rtcpId, token);
                        }
                    },1000);
                    Log.i("TestHbzLiveActivity", "onPublishOK: "+token);
                }
            });
        }

        @Override
        public void onPublishFailed(final int error, final String msg) {
            // Failures are only logged; the host stays on the page with no video.
            TestHbzLiveActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("TestHbzLiveActivity", "OnPublishFailed:code=" + error);
                }
            });
        }

        @Override
        public void onPublishExOK(final String rtcpId, final String token) {
            Log.i("TestHbzLiveActivity", "onPublishExOK: ");
        }

        @Override
        public void onPublishExFailed(final int error, final String msg) {
            Log.i("TestHbzLiveActivity", "onPublishExFailed: "+error);
        }

        @Override
        public void onSubscribeOK(final String rtcpId) {
            Log.d(TestHbzLiveActivity.class.getName(), "OnSubscribeOK:" + rtcpId);
        }

        @Override
        public void onSubscribeFailed(String rtcpId, final int error, final String msg) {
            TestHbzLiveActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("TestHbzLiveActivity", "onSubscribeFailed: "+error);
                }
            });
        }

        @Override
        public void onRTCOpenRemoteVideoRender(final String rtcpId) {
            // Binds a render view for the remote stream on the UI thread, then closes the host
            // popup after one second once video is actually showing.
            TestHbzLiveActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("TestHbzLiveActivity", "onRTCOpenRemoteVideoRender: "+rtcpId);
                    Log.d(TestHbzLiveActivity.class.getName(), "OnRTCOpenVideoRender rtcpId=" + rtcpId);
                    long render = liveVideoView.getRenderView(rtcpId).GetRenderPointer();
                    rtcpKit.setRemoteVideoRender(rtcpId, render);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (hostStatusDialog != null)
                                hostStatusDialog.dismiss();
                        }
                    },1000);
                }
            });
        }

        @Override
        public void onRTCCloseRemoteVideoRender(final String rtcpId) {
            TestHbzLiveActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Log.i("TestHbzLiveActivity", "onRTCCloseRemoteVideoRender: "+rtcpId);
                    if (rtcpKit != null) {
                        // Setting the render pointer to 0 detaches the stream before its view is
                        // removed; skipped when the kit is null.
                        rtcpKit.setRemoteVideoRender(rtcpId, 0);
                        liveVideoView.removeRenderView(rtcpId);
                    }
                }
            });
        }

        @Override
        public void onRTCOpenRemoteAudioTrack(String s) {
            Log.i("TestHbzLiveActivity", "onRTCOpenRemoteAudioTrack: "+s);
        }

        @Override
        public void onRTCCloseRemoteAudioTrack(String rtcpId) {
            Log.d(TestHbzLiveActivity.class.getName(), "onRTCCloseRemoteAudioTrack:" + rtcpId);
        }

        @Override
        public void onRTCRemoteAVStatus(String rtcpId, final boolean audioOn, final boolean videoOn) {
            Log.i("TestHbzLiveActivity", "onRTCRemoteAVStatus: "+rtcpId);
        }

        @Override
        public void onRTCRemoteAudioActive(String s, int i, int i1) {
            Log.i("TestHbzLiveActivity", "onRTCRemoteAudioActive: "+s);
        }

        @Override
        public void onRTCLocalAudioActive(int i, int i1) {
            Log.i("TestHbzLiveActivity", "onRTCLocalAudioActive: "+i);
        }

        @Override
        public void onRTCRemoteNetworkStatus(String s, int i, int i1, ARNetQuality arNetQuality) {
            Log.i("TestHbzLiveActivity", "onRTCRemoteNetworkStatus: "+s);
        }

        @Override
        public void onRTCLocalNetworkStatus(int i, int i1, ARNetQuality arNetQuality) {
            Log.i("TestHbzLiveActivity", "onRTCLocalNetworkStatus: ");
        }
    };

    @Override
    protected void onDestroy() {
        // Teardown stops chat delivery first, then releases video, stops capture and closes audio
        // if another exit path has not already done so.
        ChatroomManager.removeListener(chatHandler);
        liveVideoView.release();
        rtcpKit.stopCapture();
        if (audioManager != null) {
            // Stop and release the audio layer.
            audioManager.close();
            audioManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // The room's layout resource is activity_splash_t.
        return R.layout.activity_splash_t;
    }

    @Override
    protected String getPageName() {
        return "直播页面";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(activity).init();
    }
}
