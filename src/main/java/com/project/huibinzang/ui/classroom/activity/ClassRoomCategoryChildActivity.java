/*
 * Shows one classroom subcategory as a pager with three fixed tabs. The title and category type
 * come from the launching Intent. Each tab is a ClassRoomCategoryChildTabFragment that gets the
 * same category type plus its own soft_key. initViews builds the title array and the fragment
 * list, then gives both to an inline FragmentPagerAdapter that the tab layout mirrors, so the two
 * must keep the same length and order.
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
import com.project.huibinzang.ui.classroom.fragment.ClassRoomCategoryChildTabFragment;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomCategoryChildActivity extends SimpleActivity {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.report_viewpager)
    ViewPager mViewPager;

    private String categoryChildName;
    private int categoryType;
    private String[] tabTitles;
    private List<Fragment> fragments;

    @Override
    protected void initViews() {
        // A missing title extra leaves the title null, and a missing type extra falls back to 0,
        // which is then passed on to every tab unchanged.
        categoryChildName = getIntent().getStringExtra("category_child_name");
        categoryType = getIntent().getIntExtra("category_child_type",0);
        mTopBar.setTitle(categoryChildName);

        // Titles (publish time, popular comments, popular reads) are looked up by pager position,
        // so title i labels the fragment added i-th below.
        tabTitles = new String[]{"发布时间", "热门评论", "热门阅读"};
        fragments = new ArrayList<>();
        ClassRoomCategoryChildTabFragment timeFragment = new ClassRoomCategoryChildTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category_type_key",categoryType);
        // soft_key is 1, 2 and 3 for tabs 0, 1 and 2; only this value differs between the three
        // argument bundles.
        bundle.putInt("soft_key",1);
        timeFragment.setArguments(bundle);

        ClassRoomCategoryChildTabFragment commentFragment = new ClassRoomCategoryChildTabFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("category_type_key",categoryType);
        bundle1.putInt("soft_key",2);
        commentFragment.setArguments(bundle1);

        ClassRoomCategoryChildTabFragment readFragment = new ClassRoomCategoryChildTabFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("category_type_key",categoryType);
        bundle2.putInt("soft_key",3);
        readFragment.setArguments(bundle2);

        fragments.add(timeFragment);
        fragments.add(commentFragment);
        fragments.add(readFragment);

        // getItem returns the prebuilt instances, so each tab keeps the arguments set above.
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
        // MODE_FIXED spreads the three tabs across the width. setupWithViewPager reads
        // getPageTitle for the labels, so the adapter has to be set first.
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        // The layout is shared with other screens and must contain title_bar, tab_layout and
        // report_viewpager, or binding fails.
        return R.layout.activity_celebrity_report;
    }

    @Override
    protected String getPageName() {
        return "讲堂-分类子项";
    }
}
