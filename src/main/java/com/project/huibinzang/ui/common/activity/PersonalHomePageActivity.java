/*
 * Shows one account's profile page. initViews reads the account id from the launching intent,
 * marks the page as the user's own when it matches the stored login id, and asks the presenter for
 * the account info. The presenter answers through showAccountInfo, which fills the header and the
 * follow button and, on its first call only, builds the tabbed pager of fragments. A tap on the
 * follow button calls presenter.followAccount, and the answer comes back in onFollowResult;
 * hideLoading closes the progress dialog opened for that request. An EventBus message
 * 'updateBaseInfo' reloads the info, so the bus registration in initViews is paired with the
 * unregistration in onDestroy.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.AccountInfoContract;
import com.project.huibinzang.model.bean.common.AccountBaseBean;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.presenter.CelebrityPresenter;
import com.project.huibinzang.ui.common.fragment.HomePageArticleFragment;
import com.project.huibinzang.ui.common.fragment.HomePageMainFragment;
import com.project.huibinzang.ui.common.fragment.HomePageTopicFragment;
import com.project.huibinzang.ui.common.fragment.SelfLiveBroadcastFragment;
import com.project.huibinzang.ui.mine.activity.MineFanActivity;
import com.project.huibinzang.ui.mine.activity.MineFollowActivity;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.util.ShareUtils;
import com.project.huibinzang.util.SharedPreUtils;

import com.star.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 个人主页
 */

public class PersonalHomePageActivity extends BaseActivity<AccountInfoContract.AccountInfoPresenter>
        implements AccountInfoContract.AccountInfoView {

    @BindView(R.id.title_bar)
    Toolbar mTitleBar;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_is_follow)
    TextView mTvIsFollow;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.report_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.iv_avatar)
    ImageView mIvAcatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_position)
    TextView mTvPosition;

    /**
     * Pages and their titles are both filled in initViewPager. The adapter reads both by the same
     * index, so they must stay the same length.
     */
    private List<Fragment> fragments;
    private String[] tabTitles;

    /**
     * Holds the intent extra 'accountId' as text. Every presenter call and fragment argument
     * parses it with Integer.valueOf, which throws NumberFormatException if the extra is absent or
     * is not a decimal integer.
     */
    private String accountId;
    /**
     * Follows the server's follow state. It is set from getIsAttention() == 1 on each load and
     * from each onFollowResult.
     */
    private boolean isFollowing;
    private boolean isExpert;
    /**
     * True when the stored login account id equals accountId. In that case the follow button means
     * edit profile, and the follow and fans counts open the user's own lists.
     */
    private boolean isSelf;

    private ShareInfoBean shareInfo;
    private ProgressDialog progressDialog;
    /**
     * Makes sure initViewPager runs only once. A reload caused by 'updateBaseInfo' then refreshes
     * the header without adding a second set of fragments to the pager.
     */
    private boolean isFirstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    protected void initPresenter() {
        presenter = new CelebrityPresenter();
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        accountId = this.getIntent().getStringExtra("accountId");
        App app = (App) getApplication();
        app.getUserInfo();

        // Dialog shown while a follow request runs. Touching outside it does not close it;
        // hideLoading dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the drawable's
        // current bounds. The bounds are therefore set here to 12dp wide by 20dp tall before the
        // drawable is attached.
        Drawable drawable = getResources().getDrawable(R.drawable.button_back_arrow_selector);
        drawable.setBounds(0, 0, CommonUtils.dp2Px(activity, 12), CommonUtils.dp2Px(activity, 20));
        mTvBack.setCompoundDrawables(drawable, null, null, null);
        mTvBack.setCompoundDrawablePadding(CommonUtils.dp2Px(activity, 6));

        // String.valueOf turns whatever the preference store returns into text before comparing it
        // with the intent's id. A null accountId makes equals return false, so the page is treated
        // as someone else's.
        if (String.valueOf(SharedPreUtils.getInstance(this).getValue("accountId", "")).equals(accountId)) {
            mTvIsFollow.setText("编辑资料");
            isSelf = true;
        }

        // Starts the load whose result arrives in showAccountInfo. The pager is not built until
        // that result comes in.
        presenter.loadAccountInfo(Integer.valueOf(accountId));
    }

    /**
     * Builds the pager's pages: main, topic and article, each given the same int accountId
     * argument, plus a fourth live page when the preference 'liveVideoOpen' is 1. Example: with
     * liveVideoOpen 0 the titles are 主页, 动态, 文章 and getCount returns 3; with 1, both titles and
     * fragments grow to 4.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        tabTitles = new String[]{"主页", "动态", "文章"};

        HomePageMainFragment homePageMainFragment = new HomePageMainFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putInt("accountId", Integer.valueOf(accountId));
        homePageMainFragment.setArguments(bundle0);

        HomePageTopicFragment homePageTopicFragment = new HomePageTopicFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("accountId", Integer.valueOf(accountId));
        homePageTopicFragment.setArguments(bundle1);

        HomePageArticleFragment homePageArticleFragment = new HomePageArticleFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("accountId", Integer.valueOf(accountId));
        homePageArticleFragment.setArguments(bundle2);

        fragments.add(homePageMainFragment);
        fragments.add(homePageTopicFragment);
        fragments.add(homePageArticleFragment);

        // Replacing tabTitles here keeps it the same length as the fragments list once the fourth
        // fragment is added.
        if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
            tabTitles = new String[]{"主页", "动态", "文章", "直播"};
            SelfLiveBroadcastFragment selfLiveBroadcastFragment = new SelfLiveBroadcastFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("accountId", Integer.valueOf(accountId));
            selfLiveBroadcastFragment.setArguments(bundle3);

            fragments.add(selfLiveBroadcastFragment);
        }

        // getCount is taken from fragments while getPageTitle indexes tabTitles, so both must hold
        // the same number of entries.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        mViewPager.setAdapter(pagerAdapter);
        // A limit of 4 means every page, even with the live tab present, stays in memory once
        // created, so switching tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // setupWithViewPager makes one tab per adapter page, titled by getPageTitle, so it has to
        // come after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        // Any non-empty 'jump_page' extra opens index 3, the fourth page, which is the live page
        // when it was added.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("jump_page"))) {
            mViewPager.setCurrentItem(3);
        }
    }

    /**
     * One handler serves all five clickable views through the binding class. The follow and fans
     * counts only open a new screen on one's own page; elsewhere a tap does nothing.
     */
    @OnClick({R.id.tv_back, R.id.iv_more, R.id.tv_is_follow, R.id.tv_follow, R.id.tv_fans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_is_follow://切换关注状态
                // On one's own page the button opens profile editing. Otherwise it toggles the
                // follow and shows the dialog, which hideLoading dismisses.
                if (isSelf) {
                    startActivity(new Intent(this, RegisterStepTwoActivity.class));
                } else {
                    presenter.followAccount(Integer.valueOf(accountId));
                    progressDialog.show();
                }
                break;
            case R.id.iv_more:
                // Sharing does nothing until showShareInfo has supplied the share data.
                if (shareInfo != null)
                    ShareUtils.getInstance(PersonalHomePageActivity.this).share(shareInfo.getShareURL(),
                            shareInfo.getShareTitle(), shareInfo.getShareMessge(), shareInfo.getShareImage());
                break;
            case R.id.tv_follow:
                if (isSelf) {
                    startActivity(new Intent(this, MineFollowActivity.class));
                }
                break;
            case R.id.tv_fans:
                if (isSelf) {
                    startActivity(new Intent(this, MineFanActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showAccountInfo(AccountBaseBean.ResultBean resultBean) {
        ImageLoader.getInstance().showWithHeadDefault(activity, resultBean.getHeadImage(), mIvAcatar);
        mTvName.setText(resultBean.getUserName());
        mTvFollow.setText("关注   " + resultBean.getFollowTotal());
        mTvFans.setText("粉丝   " + resultBean.getFabulousTotal());
        String companyName = resultBean.getCompanyName();
        if (companyName == null) companyName = "";

        String positionName = resultBean.getPositionName();
        if (positionName == null) positionName = "";
        mTvPosition.setText(companyName + "   " + positionName);

        if (resultBean.getIsAttention() == 1) isFollowing = true;
        else isFollowing = false;

        if (resultBean.getUserType() == 3) isExpert = true;

        // The follow button is styled only on other people's pages. On one's own page it keeps the
        // edit-profile text set in initViews.
        if (!isSelf) {
            if (isFollowing) {
                mTvIsFollow.setBackgroundResource(R.drawable.button_corner14_pink_selector);
                mTvIsFollow.setTextColor(0xFFE27574);
                mTvIsFollow.setText("已关注");
            } else {
                mTvIsFollow.setBackgroundResource(R.drawable.button_corner14_red_selector);
                mTvIsFollow.setTextColor(ContextCompat.getColor(activity, R.color.white));
                mTvIsFollow.setText("关注");
            }
        }

        if (isFirstLoad) {
            //初始化viewpager
            initViewPager();
        }
        isFirstLoad = false;
    }

    @Override
    public void showShareInfo(ShareInfoBean shareInfoBean) {
        shareInfo = shareInfoBean;
    }

    @Override
    public void onFollowResult(boolean followed) {
        if (followed) {
            mTvIsFollow.setBackgroundResource(R.drawable.button_corner14_pink_selector);
            mTvIsFollow.setTextColor(0xFFE27574);
            mTvIsFollow.setText("已关注");
            isFollowing = true;
        } else {
            mTvIsFollow.setBackgroundResource(R.drawable.button_corner14_red_selector);
            mTvIsFollow.setTextColor(ContextCompat.getColor(activity, R.color.white));
            mTvIsFollow.setText("关注");
            isFollowing = false;
        }
        Intent data = new Intent();
        data.putExtra("result_account_id", accountId);
        data.putExtra("result_follow_status", isFollowing);
        setResult(25651, data);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // This unregister balances the register call in initViews. Without it, the bus would keep
        // delivering events to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getPageName() {
        return "个人中心";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MessageEvent msg) {
        switch (msg.getMsg()) {
            case "updateBaseInfo":
                presenter.loadAccountInfo(Integer.valueOf(accountId));
                break;
            default:
                break;
        }
    }

}
