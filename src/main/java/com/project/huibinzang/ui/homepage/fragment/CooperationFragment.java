/*
 * Hosts three cooperation form pages in a ViewPager with a row of three radio buttons above it.
 * setupFragments builds the pages in a fixed order, each given a "key" argument:
 * CemeteryInvestmentFragment gets 1, EngineeringDesignFragment gets 2 and
 * BusinessCooperationFragment gets 3. It then installs the inner adapter, which serves pages
 * straight from that list. Radio clicks move the pager in onViewClicked, and swipes re-check the
 * matching radio in onPageSelected, so the two stay in step. The "mine" button opens
 * FindMyBusinessActivity.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.LazyFragment;
import com.project.huibinzang.ui.find.activity.FindMyBusinessActivity;

import java.util.ArrayList;
import java.util.List;

public class CooperationFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_mine)
    LinearLayout ivMine;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tablayout2)
    TabLayout tabLayout;
    @BindView(R.id.rb_top1)
    RadioButton rbTop1;
    @BindView(R.id.rb_top2)
    RadioButton rbTop2;
    @BindView(R.id.rb_top3)
    RadioButton rbTop3;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.box_tab_layout)
    LinearLayout boxTabLayout;

    private CemeteryInvestmentFragment investmentFragment;
    private EngineeringDesignFragment engineeringFragment;
    private BusinessCooperationFragment businessFragment;

    private ProgressDialog progressDialog;
    private CooperationPagerAdapter pagerAdapter;
    /**
     * Backs the pager adapter; list position equals page index and radio order (0 → rb_top1, 1 →
     * rb_top2, 2 → rb_top3).
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected String getPageName() {
        return "首页-合作";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cooperation;
    }



    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void initViews() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");
        setupFragments();
    }

    /**
     * Clearing first keeps the list at three entries if this runs again, instead of growing to
     * six.
     */
    private void setupFragments() {
        fragments.clear();
        // 陵园招商融投资
        investmentFragment = new CemeteryInvestmentFragment();
        // Each page gets its own Bundle. setArguments keeps the bundle it is given, so reusing one
        // would let the later putInt("key") overwrite the earlier pages' value.
        Bundle args = new Bundle();
        args.putInt("key", 1);
        investmentFragment.setArguments(args);
        fragments.add(investmentFragment);
        // 工程设计
        engineeringFragment = new EngineeringDesignFragment();
        args = new Bundle();
        args.putInt("key", 2);
        engineeringFragment.setArguments(args);
        fragments.add(engineeringFragment);
        // 商务合作
        businessFragment = new BusinessCooperationFragment();
        args = new Bundle();
        args.putInt("key", 3);
        businessFragment.setArguments(args);
        fragments.add(businessFragment);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        pagerAdapter = new CooperationPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Page 0 and rb_top1 are set together before the listener is attached, so the initial
        // state does not pass through onPageSelected.
        rgTop.check(R.id.rb_top1);
        mViewPager.setCurrentItem(0,true);
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * Maps each radio to its page index; iv_mine leaves the pager untouched.
     */
    @OnClick({R.id.iv_mine, R.id.rb_top1, R.id.rb_top2, R.id.rb_top3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine:
                startActivity(new Intent(activity, FindMyBusinessActivity.class));
                break;
            case R.id.rb_top1:
                mViewPager.setCurrentItem(0, true);
                break;
            case R.id.rb_top2:
                mViewPager.setCurrentItem(1, true);
                break;
            case R.id.rb_top3:
                mViewPager.setCurrentItem(2, true);
                break;
        }

    }


    /**
     * getCount() reports the list size and getItem(int) returns the list entry. Adding a page therefore means a
     * new list entry plus a matching radio case in both switch blocks.
     */
    class CooperationPagerAdapter extends FragmentPagerAdapter {
        public CooperationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    /**
     * Scroll callbacks are required by the listener interface but unused; only page selection
     * matters here.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    /**
     * Runs after a swipe or a programmatic page change. Re-checking the radio keeps the header in
     * step. RadioGroup.check changes only the checked state and does not fire the click binding,
     * so this does not loop back into onViewClicked.
     */
    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 0:
                rgTop.check(R.id.rb_top1);
                mViewPager.setCurrentItem(0, true);
                break;
            case 1:
                rgTop.check(R.id.rb_top2);
                mViewPager.setCurrentItem(1, true);
                break;
            case 2:
                rgTop.check(R.id.rb_top3);
                mViewPager.setCurrentItem(2, true);
                break;
        }
    }
}
