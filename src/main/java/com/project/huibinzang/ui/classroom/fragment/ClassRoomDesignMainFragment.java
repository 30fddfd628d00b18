/*
 * Builds the design section's tabs. It fetches the design types from ClassRoomApi, then creates a
 * recommendation tab first and one list tab per type, shown in a ViewPager linked to an
 * XTabLayout. The request runs on the io scheduler and its result arrives on the main thread, so
 * setupTabs changes views on the UI thread. The pager has no adapter until the response arrives.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.LazyFragment;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignType;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲堂设计一级页面
 */

public class ClassRoomDesignMainFragment extends LazyFragment {
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.design_viewpager)
    ViewPager mViewPager;
    /**
     * Kept in step with titles: index 0 is the recommendation tab and index i + 1 is design type
     * i.
     */
    private List<Fragment> fragments;
    private String[] titles;

    @Override
    protected void initViews() {
        RetrofitClient.createService(ClassRoomApi.class)
                .getDesignBasic()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(getActivity()) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        // The cast assumes getDesignBasic answers with an ObjectResp of
                        // ClassRoomDesignType.
                        ObjectResp<ClassRoomDesignType> objectResp = (ObjectResp<ClassRoomDesignType>) baseBean;
                        handleResult(objectResp);
                    }

                    public void handleResult(ObjectResp<ClassRoomDesignType> objectResp) {
                        setupTabs(objectResp.getRespData().getDesignData());
                    }
                });

    }
    
    private void setupTabs(List<ClassRoomDesignType.DesignType> types) {
        // One extra slot for the recommendation tab; for example, 3 types give 4 titles and 4
        // fragments.
        titles = new String[types.size() + 1];
        titles[0] = "推荐";
        fragments = new ArrayList<>();
        ClassRoomDesignRecommendFragment recommendFragment = new ClassRoomDesignRecommendFragment();
        fragments.add(recommendFragment);

        for (int i = 0; i < types.size(); i++) {
            titles[i + 1] = types.get(i).getValueName();
            ClassRoomDesignListFragment listFragment = new ClassRoomDesignListFragment();
            Bundle bundle = new Bundle();
            // The code id must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException.
            bundle.putInt("design_type_key", Integer.parseInt(types.get(i).getCodeId()));
            listFragment.setArguments(bundle);
            fragments.add(listFragment);
        }

        // The adapter reads fragments and titles, which must stay the same length.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            // page count
            @Override
            public int getCount() {
                return fragments.size();
            }

            // page title
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // page fragment
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.setAdapter(adapter);

        mTabLayout.setTabMode(0);
        // The tab labels come from getPageTitle, so tab order matches the fragments list.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected String getPageName() {
        return "讲堂分类-设计";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classroom_design;
    }
}
