/*
 * Builds the find page: a status-bar spacer, a toolbar, three list tabs shown through a ViewPager
 * with a tab strip, and four shortcut buttons. initViews first sizes the spacers and then creates
 * three FindTabFragment instances. These differ only in their "key" argument and are handed to a
 * FragmentPagerAdapter backed by the child fragment manager. The bound onClick sends the publish
 * button and the three business boxes to their activities.
 */
package com.project.huibinzang.ui.find.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewOutlineProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.LazyFragment;
import com.project.huibinzang.ui.find.activity.FindBusinessActivity;
import com.project.huibinzang.ui.find.activity.FindPublishActivity;
import com.project.huibinzang.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>发现主页
 */

public class FindFragment extends LazyFragment {
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.find_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.view_status)
    View statusBarHolder;
    @BindView(R.id.statusbar_bolder)
    View mStatusbarBolder;
    @BindView(R.id.toolbars)
    Toolbar toolbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.cl)
    CoordinatorLayout coordinatorLayout;

    /**
     * Tab titles, paired with the fragments list by index in getPageTitle.
     */
    private String[] tabTitles;

    /**
     * The tab fragments in page order. getCount and getItem read straight from this list, so it
     * must be filled before setAdapter.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initViews() {
        //设置toolbar上面空出来
        initStatusBar();
        // Removes the toolbar's default start and end insets so its content begins at the left
        // edge.
        toolbar.setContentInsetsAbsolute(0, 0);

        tabTitles = new String[]{"动态", "关注", "热门"};
        // setOutlineProvider exists only from API 21, so older devices keep the default
        // AppBarLayout shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 去掉 AppBarLayout 默认的轮廓阴影
            appBarLayout.setOutlineProvider(null);
            // 设置 CoordinatorLayout 轮廓阴影为 OutlineProvider.BOUNDS，大小为 View 的大小
            coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        fragments = new ArrayList<>();
        //动态标签
        FindTabFragment dynamicFragment = new FindTabFragment();
        Bundle dynamicBundle = new Bundle();
        // The "key" value becomes tabType in FindTabFragment, which passes it to the presenter: 1
        // here, and 3 and 2 below.
        dynamicBundle.putInt("key", 1);
        dynamicFragment.setArguments(dynamicBundle);

        FindTabFragment hotFragment = new FindTabFragment();
        Bundle hotBundle = new Bundle();
        hotBundle.putInt("key", 3);
        hotFragment.setArguments(hotBundle);

        FindTabFragment friendFragment = new FindTabFragment();
        Bundle friendBundle = new Bundle();
        friendBundle.putInt("key", 2);
        friendFragment.setArguments(friendBundle);

        // Pages are added as key 1, key 3, key 2. Position i in the pager shows fragments.get(i)
        // labelled tabTitles[i].
        fragments.add(dynamicFragment);
        fragments.add(hotFragment);
        fragments.add(friendFragment);

        // The child fragment manager keeps these tab fragments nested in this fragment's lifecycle
        // rather than the activity's.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // The tab labels come from the adapter's getPageTitle, and in MODE_FIXED the three tabs
        // share the strip's width.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.box_park_investment, R.id.box_project_design, R.id.box_business_cooperation, R.id.iv_publish})
    void onClick(View view) {
        // Each business box opens FindBusinessActivity with "key_type" 1, 2 or 3, one value per
        // box. The publish button opens FindPublishActivity with no extras.
        switch (view.getId()) {
            case R.id.iv_publish:
                startActivity(new Intent(context, FindPublishActivity.class));
                break;
            case R.id.box_park_investment:      //园区招商
                Intent intent = new Intent(context, FindBusinessActivity.class);
                intent.putExtra("key_type", 1);
                startActivity(intent);
                break;
            case R.id.box_project_design:   //项目设计
                Intent intent2 = new Intent(context, FindBusinessActivity.class);
                intent2.putExtra("key_type", 2);
                startActivity(intent2);
                break;
            case R.id.box_business_cooperation: //企业合作
                Intent intent3 = new Intent(context, FindBusinessActivity.class);
                intent3.putExtra("key_type", 3);
                startActivity(intent3);
                break;
        }
    }


    /**
     * Gives both placeholder views the status bar's pixel height so the toolbar content sits below
     * the status bar.
     */
    private void initStatusBar() {
        int statusHeight = CommonUtils.getStateBarHeight(getContext());
        //设置状态栏高度
        statusBarHolder.getLayoutParams().height = statusHeight;
        mStatusbarBolder.getLayoutParams().height = statusHeight;
    }

    @Override
    protected String getPageName() {
        return "发现主页";
    }
}
