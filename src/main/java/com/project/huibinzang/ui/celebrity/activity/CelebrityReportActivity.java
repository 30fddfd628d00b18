/*
 * Shows two tabbed pages of the same report-list fragment, told apart only by an integer stored
 * under "key" in each fragment's arguments. initViews builds both fragments and wraps them in a
 * pager adapter that reads the fragments list and the titles array by position. It then links the
 * tab strip to the pager, so tab labels come from getPageTitle.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.ui.celebrity.fragment.CelebrityReportTabFragment;

import java.util.ArrayList;
import java.util.List;

public class CelebrityReportActivity extends SimpleActivity {


    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.report_viewpager)
    ViewPager mViewPager;

    private List<Fragment> fragments;
    private String[] titles;

    @Override
    protected void initViews() {
        // titles and fragments must keep the same length and order, because the adapter indexes
        // both with the same position but takes its count from fragments alone.
        titles = new String[]{"报告","访谈"};
        fragments = new ArrayList<>();
        CelebrityReportTabFragment fragment1 = new CelebrityReportTabFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("key",3);
        fragment1.setArguments(bundle1);
        CelebrityReportTabFragment fragment2 = new CelebrityReportTabFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key",4);
        fragment2.setArguments(bundle2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        // The adapter serves the instances already built above instead of creating new ones in
        // getItem, so each initViews call builds the two fragments exactly once.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabMode(1);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_celebrity_report;
    }

    @Override
    protected String getPageName() {
        return "大咖-大咖报道列表";
    }
}
