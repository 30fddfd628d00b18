/*
 * Builds the design section as a scrollable tab pager whose tabs come from the server. initViews
 * requests the design type list on the IO scheduler. The success callback runs on the main thread
 * and passes the list to setupTabs. setupTabs puts a recommend tab first, then adds one list
 * fragment per type, keyed by the type's numeric code. Until the response arrives the pager has no
 * adapter, and tabTitles and fragments stay null.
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
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.model.api.ClassRoomApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignType;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.ui.classroom.fragment.ClassRoomDesignListFragment;
import com.project.huibinzang.ui.classroom.fragment.ClassRoomDesignRecommendFragment;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲堂-设计
 */
public class ClassRoomDesignMainActivity extends SimpleActivity {

    @BindView(R.id.title_bar)
    TopBar mTitleBar;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.design_viewpager)
    ViewPager mViewPager;

    private String[] tabTitles;
    private List<Fragment> fragments;

    @Override
    protected void initViews() {
        // Network work runs on the IO scheduler, and the result is observed on the main thread so
        // setupTabs can touch views.
        RetrofitClient.createService(ClassRoomApi.class)
                .getDesignBasic()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this){

                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        // Unchecked cast that assumes this call's response is an ObjectResp of
                        // ClassRoomDesignType.
                        handleResult((ObjectResp<ClassRoomDesignType>)bean);
                    }

                    public void handleResult(ObjectResp<ClassRoomDesignType> resp) {
                        List<ClassRoomDesignType.DesignType> designDatas = resp.getRespData().getDesignData();
                        setupTabs(designDatas);
                    }
                });

    }

    private void setupTabs(List<ClassRoomDesignType.DesignType> designDatas){
        // There is one more title than there are types. For example, 3 types give 4 titles: the
        // recommend label at index 0, then types at 1 to 3. An empty list leaves only the
        // recommend tab.
        tabTitles = new String[designDatas.size() + 1];
        tabTitles[0] = "推荐";
        fragments = new ArrayList<>();
        ClassRoomDesignRecommendFragment recommendFragment = new ClassRoomDesignRecommendFragment();
        fragments.add(recommendFragment);

        for(int i = 0; i < designDatas.size(); i++){
            tabTitles[i + 1] = designDatas.get(i).getValueName();
            ClassRoomDesignListFragment designListFragment = new ClassRoomDesignListFragment();
            Bundle bundle = new Bundle();
            // codeId arrives as a string and is parsed here; a non-numeric code throws
            // NumberFormatException and no tabs are built.
            bundle.putInt("design_type_key", Integer.parseInt(designDatas.get(i).getCodeId()));
            designListFragment.setArguments(bundle);
            fragments.add(designListFragment);
        }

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
        // The tab count depends on the server, so the tabs scroll instead of being squeezed to the
        // screen width.
        mTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mViewPager);
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_classroom_design;
    }

    @Override
    protected String getPageName() {
        return "设计主页";
    }
}
