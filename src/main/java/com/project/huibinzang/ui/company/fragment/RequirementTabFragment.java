/*
 * Builds a tab pager of requirement lists. It requests code/value pairs from CommonApi off the
 * main thread, then on the main thread creates one leading tab plus one tab per returned pair.
 * Every tab is a RequirementFragment given the same requirement state, and every tab after the
 * first also gets its code under "key". Tabs and pages exist only after the request succeeds,
 * since setupTabs runs from the success callback.
 */
package com.project.huibinzang.ui.company.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.LazyFragment;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

public class RequirementTabFragment extends LazyFragment {
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private List<CodeValuePair> codeList;
    private String[] tabTitles;
    private List<Fragment> fragments;
    /**
     * Read from the arguments in initViews and copied into every child tab's bundle.
     */
    private int requirementState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_requirement_tab;
    }

    @Override
    protected String getPageName() {
        return "企业-需求逛超-分类列表";
    }

    @Override
    protected void initViews() {
        requirementState = getArguments().getInt("REQUIREMENT_STATE_KEY");
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // setupTabs can touch the views.
        RetrofitClient.createService(CommonApi.class)
                .getMasterDataCodes(16)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(getActivity()) {
                    @Override
                    public void onSuccess(RespBaseBean respBase) {
                        handleResult((ArrayCountResp<CodeValuePair>) respBase);
                    }

                    public void handleResult(ArrayCountResp<CodeValuePair> result) {
                        codeList = result.getRespData().getResultData();
                        setupTabs();
                    }
                });
    }

    private void setupTabs() {
        // One extra slot for the leading tab, so title i+1 and fragment i+1 belong to code i.
        // Example: 3 codes give 4 tabs, and an empty list gives only the leading tab.
        tabTitles = new String[codeList.size() + 1];
        fragments = new ArrayList<>();
        // 默认第一个是全部
        tabTitles[0] = "全部";
        RequirementFragment fragment = new RequirementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("REQUIREMENT_STATE_KEY", requirementState);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        for (int i = 0; i < codeList.size(); i++) {
            tabTitles[i + 1] = codeList.get(i).getValue();
            RequirementFragment fragment2 = new RequirementFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("REQUIREMENT_STATE_KEY", requirementState);
            bundle2.putString("key", codeList.get(i).getCode());
            fragment2.setArguments(bundle2);
            fragments.add(fragment2);
        }
        // getItem returns the instances built above instead of new ones, so each tab keeps the
        // arguments set here.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
        mTabLayout.setTabMode(0);
        // Tab titles come from getPageTitle, so tabTitles and fragments must stay the same length.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
