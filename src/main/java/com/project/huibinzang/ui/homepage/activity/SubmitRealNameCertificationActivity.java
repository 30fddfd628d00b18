/*
 * Screen shown while a submitted real-name certification waits for review. It shows only a title
 * bar, whose left button, like the back key, closes the activity.
 */
package com.project.huibinzang.ui.homepage.activity;

import butterknife.BindView;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.widget.TopBar;

/**
 * 提交实名认证等待审核
 */
public class SubmitRealNameCertificationActivity extends SimpleActivity {

    @BindView(R.id.title_bar)
    TopBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ubmit_rseal_name_certification;
    }

    @Override
    protected String getPageName() {
        return "提交实名认证等待审核";
    }

    @Override
    protected void initViews() {


        // The left button finishes the screen. The right button is given no action.
        titleBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
