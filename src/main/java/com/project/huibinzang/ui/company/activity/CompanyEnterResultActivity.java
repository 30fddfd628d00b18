/*
 * Shows a fixed layout with no setup work, labels the page 企业-入驻审核 and finishes the activity when
 * the tv_back view is tapped.
 */
package com.project.huibinzang.ui.company.activity;

import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;

/**
 * 入驻结果
 */
public class CompanyEnterResultActivity extends SimpleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_enter_result;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getPageName() {
        return "企业-入驻审核";
    }

    @OnClick(R.id.tv_back)
    void onClick() {
        finish();
    }
}
