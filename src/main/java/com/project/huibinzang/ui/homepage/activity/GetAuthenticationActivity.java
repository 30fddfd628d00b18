/*
 * Shows the get-authentication screen. Its only actions are the title bar's back button, which
 * closes it, and the authenticate button, which opens BroadcastProtocolActivity and then finishes
 * this screen. Because of that finish, the flow moves forward without leaving this screen on the
 * back stack.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.widget.TopBar;

/**
 * 类说明:获取认证
 */
public class GetAuthenticationActivity extends SimpleActivity {


    @BindView(R.id.title_bar)
    TopBar titleBar;

    @Override
    protected void initViews() {
        titleBar.setTitle("获取认证");
        titleBar.setLeftButtonVisibility(true);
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
    protected int getLayoutId() {
        return R.layout.activity_get_authentication;
    }

    @Override
    protected String getPageName() {
        return "直播-获取认证";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Takes no View because only one id is bound, and the binding class calls it without
     * arguments.
     */
    @OnClick(R.id.tv_immediate_authentication)
    public void onViewClicked() {
        startActivity(new Intent(activity, BroadcastProtocolActivity.class));
        finish();
    }
}
