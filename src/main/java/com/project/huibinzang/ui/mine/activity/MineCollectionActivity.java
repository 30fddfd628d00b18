/*
 * Shows the user's saved items in four fixed tabs: reports, course schedules, positions and
 * videos. The first two tabs both use MineCollectionChildTabFragment and are told apart only by
 * the collect_key argument; the other two use their own fragments. A FragmentPagerAdapter serves
 * the fragment list and the title array by the same index, and the tab layout follows the pager.
 * Back presses and pausing go to JZVideoPlayer first so video playback is handled before the
 * screen leaves.
 */
package com.project.huibinzang.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.ui.mine.fragment.MineCollectionChildTabFragment;
import com.project.huibinzang.ui.mine.fragment.MineCollectionPositionFragment;
import com.project.huibinzang.ui.mine.fragment.MineCollectionVideoFragment;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 收藏
 */
public class MineCollectionActivity extends SimpleActivity {
    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.report_viewpager)
    ViewPager mViewPager;

    /**
     * Parallel to fragments: index i titles fragments.get(i), so the two must be changed together.
     */
    private String[] tabTitles;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_celebrity_report;
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("我的收藏");
        tabTitles = new String[]{"报告", "课表", "职位", "视频"};
        fragments = new ArrayList<>();
        MineCollectionChildTabFragment f1 = new MineCollectionChildTabFragment();
        Bundle b1 = new Bundle();
        // collect_key 1 goes with the 报告 tab and 2, below, with 课表.
        b1.putInt("collect_key", 1);
        f1.setArguments(b1);
        MineCollectionChildTabFragment f2 = new MineCollectionChildTabFragment();
        Bundle b2 = new Bundle();
        b2.putInt("collect_key", 2);
        f2.setArguments(b2);
        MineCollectionPositionFragment f3 = new MineCollectionPositionFragment();
        MineCollectionVideoFragment f4 = new MineCollectionVideoFragment();
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        fragments.add(f4);
        // All four fragments are created up front; getItem only hands them out by position.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        mViewPager.setAdapter(fragmentPagerAdapter);
        // Fixed mode lays the four tabs across the bar without scrolling.
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected String getPageName() {
        return "我-我的收藏列表";
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumes the press, for example to leave full
        // screen, and the activity then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback when the screen is covered or left.
        JZVideoPlayer.releaseAllVideos();
    }
}
