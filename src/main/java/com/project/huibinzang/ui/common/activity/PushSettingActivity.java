/*
 * Shows and toggles whether JPush delivers notifications. The switch starts from
 * JPushInterface.isPushStopped, and each tap on the button flips the switch and then stops or
 * resumes push to match.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;

public class PushSettingActivity extends SimpleActivity {
    @BindView(R.id.switch_push)
    SwitchCompat mPushSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_setting;
    }

    @Override
    protected void initViews() {
        if (JPushInterface.isPushStopped(this)) mPushSwitch.setChecked(false);
        else mPushSwitch.setChecked(true);
    }

    @OnClick({R.id.btn_push})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_push) {
            mPushSwitch.toggle();
            // When push is resumed, the device's JPush registration ID is set as its alias, so the
            // alias is refreshed each time push is turned back on.
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
                JPushInterface.setAlias(this, 1, JPushInterface.getRegistrationID(this));
            } else JPushInterface.stopPush(this);
        }
    }

    @Override
    protected String getPageName() {
        return "推送设置";
    }
}
