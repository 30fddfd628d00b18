/*
 * Shows the privacy settings page with one switch; initViews always turns the switch on, and a tap
 * on btn_privacy flips it.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;

/**
 * 隐私设置页面
 *
 */

public class MinePrivacySettingActivity extends SimpleActivity {
    @BindView(R.id.switch_privacy)
    SwitchCompat mPrivacySwitch;

    @Override
    protected String getPageName() {
        return "我的-隐私设置";
    }

    @Override
    protected void initViews() {
        mPrivacySwitch.setChecked(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_privacy_setting;
    }

    @OnClick(R.id.btn_privacy)
    public void onClick(View view) {
        switch (view.getId()){
            //点击开关
            case R.id.btn_privacy:
                // Each tap alternates the switch between on and off, starting from the on state
                // set in initViews.
                mPrivacySwitch.toggle();
                break;
        }
    }
}
