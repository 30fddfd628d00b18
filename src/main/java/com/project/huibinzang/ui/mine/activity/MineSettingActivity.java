/*
 * Settings screen: it shows the image cache size and routes each row tap through one click handler
 * to change password, clear the cache, push settings, the user agreement page or logout. Logout
 * sends a request first and, only on a response code of 1, clears the stored login values,
 * unregisters push, calls ActivityManagerUtils.removeAll and opens login; a failed request only
 * shows a toast.
 */
package com.project.huibinzang.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.project.huibinzang.R;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.ui.common.activity.ForgetPasswordActivity;
import com.project.huibinzang.ui.common.activity.LoginActivity;
import com.project.huibinzang.ui.common.activity.PushSettingActivity;
import com.project.huibinzang.ui.common.activity.SimpleWebViewActivity;
import com.project.huibinzang.util.ActivityManagerUtils;
import com.project.huibinzang.util.GlideCacheUtil;
import com.project.huibinzang.util.SharedPreUtils;

public class MineSettingActivity extends SimpleActivity {

    @BindView(R.id.tv_cache)
    TextView mTvCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected String getPageName() {
        return "我-设置";
    }

    @Override
    protected void initViews() {
        // The cache label is filled once on entry; after clearing it is set to a fixed text rather
        // than measured again.
        mTvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
    }

    @OnClick({R.id.box_change_pwd, R.id.box_clear,R.id.box_push, R.id.box_about, R.id.box_login_out})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.box_change_pwd:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("isFromSetting",true);
                startActivity(intent);
                break;
            case R.id.box_clear:
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                Toast.makeText(activity, "缓存清理成功", Toast.LENGTH_SHORT).show();
                mTvCache.setText("暂无缓存");
                break;
            case R.id.box_push:
                // 跳转消息通知设置
                startActivity(new Intent(this, PushSettingActivity.class));
                break;
            case R.id.box_about:
                Intent intentAbout = new Intent(this, SimpleWebViewActivity.class);
                // The address comes from the stored userProtocol value, an empty string when it
                // was never saved.
                intentAbout.putExtra("string_url", SharedPreUtils.getInstance().getValue("userProtocol", ""));
                intentAbout.putExtra("string_title", "用户协议");
                startActivity(intentAbout);
                break;
            case R.id.box_login_out:
                // 退出登录
                logout();
                break;
        }
    }

    /**
     * Sends the logout request on an IO thread and handles the reply on the main thread through
     * ProgressObserver.
     */
    private void logout() {
        // 发送注销请求
        RetrofitClient.createService(CommonApi.class)
                .logout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean data) {
                        // The reply is cast to ObjectResp and only its response code is read.
                        handleLogoutResponse((ObjectResp<Object>) data);
                    }

                    public void handleLogoutResponse(ObjectResp<Object> res) {
                        // Any code other than 1 leaves the user logged in and shows nothing.
                        if (res.getRespCode() == 1) {
                            // 注销成功
                            SharedPreUtils.getInstance().clearData("isAutoLogin");
                            SharedPreUtils.getInstance().clearData("loginToken");
                            SharedPreUtils.getInstance().clearData("login_mobile");
                            SharedPreUtils.getInstance().clearData("login_pwd");
                            // Clearing the push alias and stopping push keeps this device from
                            // receiving pushes tied to the logged-out account.
                            JPushInterface.setAlias(MineSettingActivity.this.activity, "", null);
                            JPushInterface.stopPush(MineSettingActivity.this.activity);
                            // Tracked screens are removed before login starts, so going back from
                            // login does not return to this session's screens.
                            ActivityManagerUtils.removeAll();
                            MineSettingActivity.this.startActivity(new Intent(MineSettingActivity.this, LoginActivity.class));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer's error handling still
                        // happens, then the logout-failed toast is shown.
                        super.onError(e);
                        Toast.makeText(MineSettingActivity.this, "退出登录失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
