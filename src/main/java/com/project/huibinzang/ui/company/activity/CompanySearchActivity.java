/*
 * Shows a two-tab search screen plus an enter button whose visibility and tap action depend on the
 * company's entry-authentication status. initViews builds the pager once. Every onResume hides the
 * button and requests the status through a progress observer; the response stores the type lists
 * in the app's DataCache and shows the button again unless the status is "2". A tap reads the
 * authStatus field set by that response. It then shows one of two retry dialogs or opens the
 * result screen or the bind screen.
 */
package com.project.huibinzang.ui.company.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.app.DataCache;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.company.CompanyAuthStatusResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.ui.company.fragment.CompanySearchFragment;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchActivity extends SimpleActivity {

    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;

    @BindView(R.id.company_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.iv_enter) ImageView mEnterBtn;

    /**
     * Tab labels, indexed by the same position as fragments. The adapter takes its count from
     * fragments, so both must keep the same length or getPageTitle goes out of bounds.
     */
    private String[] tabTitles;
    private List<Fragment> fragments;

    /**
     * Local status code set in handleAuthStatus and read by onClick. It is "9" when the company
     * status is "3"; otherwise it holds the response's resultData unchanged.
     */
    private String authStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_search;
    }

    @Override
    protected void initViews() {
        tabTitles = new String[]{"\u627e\u4f01\u4e1a", "\u627e\u4ea7\u54c1"};

        fragments = new ArrayList<>();

        // Both tabs use the same fragment class and differ only in the int under "key": 1 for the
        // first tab, 2 for the second.
        CompanySearchFragment fragment1 = new CompanySearchFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("key",1);
        fragment1.setArguments(bundle1);

        CompanySearchFragment fragment2 = new CompanySearchFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key",2);
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);

        // Returns the prebuilt instances instead of creating new ones, so each page keeps the
        // argument bundle set above.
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
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected String getPageName() {
        return "\u4f01\u4e1a\u9ec4\u9875";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hidden on every resume, so it cannot be tapped on an earlier visit's status before the
        // new response arrives; only handleAuthStatus makes it visible again.
        mEnterBtn.setVisibility(View.GONE);
        // 查询企业入驻的认证状态

        RetrofitClient.createService(CompanyService.class)
                .getAuthStatus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this) {
                       @Override
                       public void onSuccess(RespBaseBean respBaseBean) {
                           handleAuthStatus(((CompanyAuthStatusResp)respBaseBean));
                       }

                       // Runs on the main thread because of observeOn, so it can change the button
                       // directly. Example: companyStatus "3" gives authStatus "9" whatever
                       // resultData holds, while companyStatus "1" with resultData "2" gives "2"
                       // and the button stays hidden.
                       public void handleAuthStatus(CompanyAuthStatusResp authStatusResp){
                           DataCache dataCache = ((App)getApplication()).getDataCache();

                           dataCache.setTypeList(authStatusResp.getRespData().getCompanyTypeList());
                           dataCache.setRegionList(authStatusResp.getRespData().getProductTypeList());

                           // 以企业状态为准认证失败状态为 3
                           if ("3".equals(authStatusResp.getRespData().getCompanyStatus())){
                               authStatus = "9";
                           } else {
                               authStatus = authStatusResp.getRespData().getResultData();
                           }

                           // Any status other than "2", null included, brings the button back.
                           if(!"2".equals(authStatus)){
                               mEnterBtn.setVisibility(View.VISIBLE);
                           }
                       }
                });
    }

    @OnClick(R.id.iv_enter)
    void onClick() {
        // Returns early when checkAuth() is false, before authStatus is read.
        if(!checkAuth()){
            return;
        }

        // Any code other than "9", "1", "2" and "3" falls through to CompanyBindActivity.
        if (authStatus.equals("9")){
            // 企业入驻创建失败
            showEnterFailedDialog();
        } else if (authStatus.equals("1")){
            // 企业入驻审核中
            startActivity(new Intent(this, CompanyEnterResultActivity.class));
        } else if (authStatus.equals("2")){
            // 企业入驻已审核通过
        } else if (authStatus.equals("3")){
            // 企业入驻审核未通过
            showBindFailedDialog();
        } else {
            // 去入驻主页
            startActivity(new Intent(this, CompanyBindActivity.class));
        }
    }

    /**
     * Confirming opens CompanyBindActivity; cancelling only closes the dialog.
     */
    private void showBindFailedDialog() {
        new AlertDialog.Builder(this)
                .setMessage("\u7ed1\u5b9a\u4f01\u4e1a\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u7ed1\u5b9a")
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(CompanySearchActivity.this,CompanyBindActivity.class);
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Used for code "9". Confirming opens CompanyEnterActivity instead of the bind screen;
     * cancelling only closes the dialog.
     */
    private void showEnterFailedDialog() {
        new AlertDialog.Builder(this)
                .setMessage("\u521b\u5efa\u5165\u9a7b\u4f01\u4e1a\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u586b\u5199\u516c\u53f8\u4fe1\u606f")
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(CompanySearchActivity.this,CompanyEnterActivity.class);
                        startActivity(intent);
                    }
                }).show();
    }
}
