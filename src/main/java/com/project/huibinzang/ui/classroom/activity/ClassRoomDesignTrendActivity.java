/*
 * Shows industry trends as two tabs, month and year. Each tab is a ClassRoomDesignTrendTabFragment
 * given its own date_type_key. The screen opens on the tab the caller picks through the date_type
 * extra.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.ui.classroom.fragment.ClassRoomDesignTrendTabFragment;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲堂-分类 -- 设计  行业趋势
 */
public class ClassRoomDesignTrendActivity extends SimpleActivity {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.report_viewpager)
    ViewPager mViewPager;

    private int dateType;
    private String[] tabTitles;
    private List<Fragment> fragments;

    @Override
    protected void initViews() {
        // Defaults to 0 and is used directly as the pager index: 0 selects month and 1 selects
        // year.
        dateType = getIntent().getIntExtra("date_type",0);
        mTopBar.setTitle("行业趋势");
        tabTitles = new String[]{"月热门", "年热门"};
        fragments = new ArrayList<>();
        ClassRoomDesignTrendTabFragment monthFragment = new ClassRoomDesignTrendTabFragment();
        Bundle bundle = new Bundle();
        // The fragment keys 1 (month) and 2 (year) are separate from the 0/1 Intent value; the
        // Intent value picks a tab, while these keys go to the fragments.
        bundle.putInt("date_type_key",1);
        monthFragment.setArguments(bundle);

        ClassRoomDesignTrendTabFragment yearFragment = new ClassRoomDesignTrendTabFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("date_type_key",2);
        yearFragment.setArguments(bundle1);

        fragments.add(monthFragment);
        fragments.add(yearFragment);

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
        // The selection has to follow setAdapter, since the pager has no pages before that. The
        // tab layout is wired afterwards and picks up the pager's current page.
        mViewPager.setCurrentItem(dateType);
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected int getLayoutId() {
        // Shares its layout with the subcategory screen, so the same three ids must exist there.
        return R.layout.activity_celebrity_report;
    }

    @Override
    protected String getPageName() {
        return "讲堂-分类-设计-行业趋势";
    }
}
