package com.project.huibinzang.ui.common.activity;

import android.content.Intent;
import android.view.View;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.util.SharedPreUtils;

/**
 * First-open screen. Its start button marks the app as opened, so the splash goes on to login
 * from then on, and opens the login screen.
 */
public class IntroActivity extends SimpleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected String getPageName() {
        return "引导页";
    }

    @Override
    protected void initViews() {
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreUtils.getInstance().saveValue("isFirstOpenApp", false);
                startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
