/*
 * Shows the signed-in user's profile page and its menu of entries. initViews sets up the swipe
 * layout, the wave animation and a rounded GIF banner, shows the app version, and hides or shows
 * the live-record entry based on a saved preference. The presenter sends user data to
 * showUserInfo, which fills the header and stores userType and authStatus. onClick later reads
 * authStatus to choose between a dialog and the auth screen. The user data is reloaded on page
 * start and on pull, and showUserInfoResult handles the answer to an update check.
 */
package com.project.huibinzang.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.mine.UserInfoContract;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.presenter.mine.MainPresenter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.update.AppUpdater;
import com.project.huibinzang.ui.company.activity.MineRequirementActivity;
import com.project.huibinzang.ui.mine.activity.DataAnalysisActivity;
import com.project.huibinzang.ui.mine.activity.MineActionActivity;
import com.project.huibinzang.ui.mine.activity.MineAuthActivity;
import com.project.huibinzang.ui.mine.activity.MineCollectionActivity;
import com.project.huibinzang.ui.mine.activity.MineCommentActivity;
import com.project.huibinzang.ui.mine.activity.MineFanActivity;
import com.project.huibinzang.ui.mine.activity.MineFollowActivity;
import com.project.huibinzang.ui.mine.activity.MineFriendInviteActivity;
import com.project.huibinzang.ui.mine.activity.MineHelpActivity;
import com.project.huibinzang.ui.mine.activity.MineInviteActivity;
import com.project.huibinzang.ui.mine.activity.MineLiveRecordActivity;
import com.project.huibinzang.ui.mine.activity.MinePraiseActivity;
import com.project.huibinzang.ui.mine.activity.MinePrivacySettingActivity;
import com.project.huibinzang.ui.mine.activity.MineReportActivity;
import com.project.huibinzang.ui.mine.activity.MineSettingActivity;
import com.project.huibinzang.ui.mine.activity.MineTopicActivity;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.WaveAnimator;
import com.project.huibinzang.widget.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment<UserInfoContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, UserInfoContract.View {

    /**
     * Created in initViews; it is started in onPageStart and stopped in onPageEnd.
     */
    private WaveAnimator waveAnimator;
    private com.youth.banner.transform.CornerTransform cornerTransform;
    /**
     * Filled by showUserInfo; the value "3" hides the entry for becoming a celebrity.
     */
    private String userType;
    /**
     * Filled by showUserInfo and is 0 until then. A value of 1 gives the review-pending dialog,
     * and 2 gives the dial dialog or hides the auth label.
     */
    private int authStatus;

    @BindView(R.id.iv_avatar)
    CircleImageView mUserHeadIv;
    @BindView(R.id.iv_invert)
    ImageView mInvertIv;
    @BindView(R.id.layout_celebrity)
    LinearLayout mBoxToBeCelebrity;
    @BindView(R.id.wave)
    WaveView mWaveView;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_position)
    TextView mPostionTv;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_auth)
    TextView mAuthTv;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_recoding)
    LinearLayout ll_recoding;
    @BindView(R.id.ll_data_analysis)
    LinearLayout ll_data_analysis;
    @BindView(R.id.ll_live)
    LinearLayout lllive;

    @Override
    protected String getPageName() {
        return "我-主页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initPresenter() {
        presenter = new MainPresenter();
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        waveAnimator = new WaveAnimator(mWaveView);
        // A 60dp radius is converted to pixels for the screen's density and applied to every
        // corner of the banner.
        cornerTransform = new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(activity, 60.0F), com.youth.banner.transform.CornerTransform.CornerType.ALL);
        RequestOptions options = new RequestOptions().transform(cornerTransform);
        // asGif makes Glide play the animated resource instead of showing a single frame.
        Glide.with(this).asGif().apply(options).load(R.mipmap.pic_invite).into(mInvertIv);
        // The data arrives later, in showUserInfo.
        presenter.loadUserInfo();
        PackageInfo info = CommonUtils.getPackageInfo(getActivity());
        String currentVersion = info.versionName;
        mTvVersion.setText("版本" + currentVersion);
        // The preference defaults to 0, so the live entry is hidden unless the stored value is
        // exactly 1.
        if(SharedPreUtils.getInstance().getValue("liveVideoOpen", 0)==1){
            lllive.setVisibility(View.VISIBLE);
        }else{
            lllive.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_avatar,
            R.id.iv_invert,
            R.id.layout_home,
            R.id.layout_activity,
            R.id.layout_celebrity,
            R.id.layout_requirement,
            R.id.layout_invite,
            R.id.layout_help,
            R.id.layout_comment,
            R.id.layout_admire,
            R.id.tv_auth,
            R.id.layout_collection,
            R.id.tv_fans,
            R.id.ll_recoding,
            R.id.ll_data_analysis,
            R.id.layout_privacy,
            R.id.layout_setting,
            R.id.layout_topic,
            R.id.tv_follow,
            R.id.layout_update})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The account id is passed as a String extra, taken from the user info the
                // application object holds.
                UserInfoBean userInfo = ((App) getActivity().getApplication()).getUserInfo();
                intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(userInfo.getAccountId()));
                // The avatar is the shared element named "headImg", so it animates into the
                // profile page.
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), mUserHeadIv, "headImg").toBundle());
                break;
            case R.id.iv_invert:
                startActivity(new Intent(getActivity(), MineInviteActivity.class));
                break;
            case R.id.layout_home:
                startActivity(new Intent(getActivity(), MineReportActivity.class));
                break;
            case R.id.layout_activity:
                startActivity(new Intent(getActivity(), MineActionActivity.class));
                break;
            case R.id.layout_celebrity:
                // The celebrity entry branches on authStatus. Status 1 shows a dialog that only
                // closes, status 2 offers to dial the service number, and any other value,
                // including 0 before user info has arrived, opens the auth screen.
                if (1 == authStatus) {
                    new AlertDialog.Builder(getActivity()).setTitle("正在审核").setMessage("我们会在3个工作日内审核完成您的申请，请耐心等待，感谢您对安泰的信任！").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (2 == authStatus) {
                    new AlertDialog.Builder(getActivity()).setTitle("成为大咖").setMessage("请拨打" + SharedPreUtils.getInstance().getValue("serviceTel", "021 55550100") + "联系安泰官方客服")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The number is read from preferences, with a built-in
                                    // default. ACTION_DIAL only opens the dialer with the number
                                    // filled in; it does not place the call.
                                    Uri uri = Uri.parse("tel:" + SharedPreUtils.getInstance().getValue("serviceTel", "021 55550100"));
                                    startActivity(new Intent(Intent.ACTION_DIAL, uri));
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    startActivity(new Intent(getActivity(), MineAuthActivity.class));
                }
                break;
            case R.id.layout_requirement:
                startActivity(new Intent(getActivity(), MineRequirementActivity.class));
                break;
            case R.id.layout_collection:
                startActivity(new Intent(getActivity(), MineCollectionActivity.class));
                break;
            case R.id.layout_admire:
                startActivity(new Intent(getActivity(), MinePraiseActivity.class));
                break;
            case R.id.layout_invite:
                startActivity(new Intent(getActivity(), MineFriendInviteActivity.class));
                break;
            case R.id.layout_topic:
                startActivity(new Intent(getActivity(), MineTopicActivity.class));
                break;
            case R.id.layout_comment:
                startActivity(new Intent(getActivity(), MineCommentActivity.class));
                break;
            case R.id.layout_privacy:
                startActivity(new Intent(getActivity(), MinePrivacySettingActivity.class));
                break;
            case R.id.layout_help:
                startActivity(new Intent(getActivity(), MineHelpActivity.class));
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getActivity(), MineSettingActivity.class));
                break;
            case R.id.tv_auth:
                // Only status 1 shows the dialog here. Status 2 hides this label in showUserInfo,
                // so in practice taps reach this point only for other values.
                if (1 == authStatus) {
                    new AlertDialog.Builder(getActivity()).setTitle("正在审核").setMessage("我们会在3个工作日内审核完成您的申请，请耐心等待，感谢您对安泰的信任！").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    startActivity(new Intent(getActivity(), MineAuthActivity.class));
                }
                break;
            case R.id.tv_follow:
                startActivity(new Intent(getActivity(), MineFollowActivity.class));
                break;
            case R.id.tv_fans:
                startActivity(new Intent(getActivity(), MineFanActivity.class));
                break;
            case R.id.layout_update:
                // This entry checks for a newer version rather than opening a screen.
                presenter.checkUpdate();
                break;
            case R.id.ll_recoding:
                startActivity(new Intent(activity, MineLiveRecordActivity.class));
                break;
            case R.id.ll_data_analysis:
                startActivity(new Intent(activity, DataAnalysisActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the user data; hideLoading later stops the spinner this pull started.
        presenter.updateUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        ImageLoader.getInstance().showWithHeadDefault(getActivity().getApplicationContext(), bean.getHeadImage(), mUserHeadIv);
        mNameTv.setText(bean.getUserName());
        // The company and position line is set only when a position name exists. Otherwise the
        // view keeps the text it already had.
        if (!TextUtils.isEmpty(bean.getPositionName())) {
            mPostionTv.setText(bean.getCompanyName() + " | " + bean.getPositionName());
        }
        mTvFollow.setText("关注：" + bean.getFollowTotal());
        // The fans label shows getFabulousTotal from the bean.
        mTvFans.setText("粉丝：" + bean.getFabulousTotal());
        userType = bean.getUserType();
        // Any userType other than "3", including null, shows the celebrity entry, because
        // "3".equals(null) is false.
        if ("3".equals(userType)) {
            mBoxToBeCelebrity.setVisibility(View.GONE);
        } else {
            mBoxToBeCelebrity.setVisibility(View.VISIBLE);
        }
        authStatus = bean.getIsAuth();
        // Status 2 hides the auth label, which matches the dial branch in onClick.
        if (2 ==authStatus) {
            mAuthTv.setVisibility(View.GONE);
        } else {
            mAuthTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showUserInfoResult(boolean isNewest, final String url) {
        // When the version is not the newest, a dialog offers to install. The url is final so the
        // click listener can capture it and hand it to AppUpdater, which checks permission before
        // updating.
        if (!isNewest) {
            new AlertDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setTitle("发现新版本")
                    .setPositiveButton("马上安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new AppUpdater(getActivity(), url).checkPermissionAndUpdate();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // The newest version gives only a short toast.
            Toast.makeText(activity, "当前版本为系统最新版本", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        // The spinner is stopped after every request, whether or not a pull started it.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // The user data is reloaded each time the page starts, so the shown name, counts and auth
        // status stay current.
        waveAnimator.start();
        presenter.updateUserInfo();
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // The wave animation runs only while the page is showing.
        waveAnimator.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The wave view's bitmap is recycled and its field cleared. Any exception is ignored
            // so the fragment can finish tearing down.
            if (mWaveView.bitmap != null) {
                mWaveView.bitmap.recycle();
                mWaveView.bitmap = null;
            }
        } catch (Exception e) {
        }
    }

}
