/*
 * Shows two tabs of MineRequirementFragment in a fixed tab bar over a ViewPager. initViews creates
 * both fragments up front and stores each one's tab number in its arguments. They are served
 * through a FragmentPagerAdapter whose titles come from tabTitles by position.
 */
package com.project.huibinzang.ui.company.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.ui.company.fragment.MineRequirementFragment;

import java.util.ArrayList;
import java.util.List;

public class MineRequirementActivity extends SimpleActivity {

    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private String[] tabTitles;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_requirement;
    }

    @Override
    protected String getPageName() {
        return "\u6211\u7684\u9700\u6c42";
    }

    @Override
    protected void initViews() {
        tabTitles = new String[]{"\u6211\u53d1\u5e03\u7684", "\u6211\u53c2\u4e0e\u7684"};

        fragments = new ArrayList<>();

        // Both tabs use the same fragment class; only the int under "key" differs, 1 for the first
        // and 2 for the second.
        MineRequirementFragment fragment1 = new MineRequirementFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("key",1);
        fragment1.setArguments(bundle1);

        MineRequirementFragment fragment2 = new MineRequirementFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key",2);
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);

        // Count comes from fragments while titles come from tabTitles, so both must keep the same
        // length.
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

        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // Linking after setAdapter lets the tab bar build its two tabs from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
