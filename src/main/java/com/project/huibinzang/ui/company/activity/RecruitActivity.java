/*
 * Shows six tabs of RecruitFragment in a scrollable tab bar over a ViewPager. initViews builds the
 * six fragments, collects them in fragments and serves them through a FragmentPagerAdapter. Each
 * tab's label is taken from tabTitles at the same position.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.ui.company.fragment.RecruitFragment;
import com.project.huibinzang.widget.BannerView;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class RecruitActivity extends SimpleActivity{

    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;

    @BindView(R.id.title_bar)
    TopBar mTopBar;

    @BindView(R.id.banner)
    BannerView mBanner;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private String[] tabTitles;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit;
    }

    @Override
    protected void initViews() {

        // Six titles matched one-to-one with the six fragments added below. The adapter counts
        // fragments but indexes titles, so adding a tab means adding to both.
        tabTitles = new String[]{"\u5168\u90e8", "\u666f\u89c2\u8bbe\u8ba1", "\u9675\u56ed\u89c4\u5212", "\u5893\u7891\u9500\u552e", "\u9c9c\u82b1", "\u8bbe\u5907\u5668\u6750"};

        fragments = new ArrayList<>();

        // No argument bundle is set on these fragments here, unlike the key-numbered fragments of
        // the two-tab screens.
        RecruitFragment recruitFragment1 = new RecruitFragment();
        RecruitFragment recruitFragment2 = new RecruitFragment();
        RecruitFragment recruitFragment3 = new RecruitFragment();
        RecruitFragment recruitFragment4 = new RecruitFragment();
        RecruitFragment recruitFragment5 = new RecruitFragment();
        RecruitFragment recruitFragment6 = new RecruitFragment();

        fragments.add(recruitFragment1);
        fragments.add(recruitFragment2);
        fragments.add(recruitFragment3);
        fragments.add(recruitFragment4);
        fragments.add(recruitFragment5);
        fragments.add(recruitFragment6);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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

        mViewPager.setAdapter(adapter);

        // Scrollable mode lets the six tabs scroll sideways instead of sharing the screen width as
        // with MODE_FIXED on the two-tab screens.
        mTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected String getPageName() {
        return "\u62db\u8058\u5e7f\u573a";
    }

    @OnClick(R.id.tv_phone)
    void onClick() {

    }

}
