/*
 * Shows the invite-friends page. When one of the two share icons is tapped, it fetches share
 * content for the current account and hands it to ShareUtils. initViews builds the progress dialog
 * that the request observer is given, so it must run before any click. onClick picks a b_2 value
 * from the tapped view, issues the request on the io scheduler and handles the reply on the main
 * thread.
 */
package com.project.huibinzang.ui.mine.activity;

import android.app.ProgressDialog;
import android.view.View;

import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.util.ShareUtils;
import com.umeng.socialize.c.b_2;

public class MineInviteActivity  extends SimpleActivity {

    private ProgressDialog progressDialog;
    @Override
    protected String getPageName() {
        return "我-邀请好友";
    }

    @Override
    protected void initViews() {
        progressDialog = new ProgressDialog(this);
        // Touching outside the dialog does not dismiss it while the request is running.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中...");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_invite;
    }

    @OnClick({R.id.iv_wechat, R.id.iv_wechat_circle})
    public void onClick(View view) {
         b_2 platform = null;
        switch (view.getId()) {
            case R.id.iv_wechat:
                platform = b_2.WEIXIN;
                break;
            case R.id.iv_wechat_circle:
                platform = b_2.WEIXIN_CIRCLE;
                break;
            // Only the two ids listed in @OnClick are bound to this method, so this branch only
            // keeps platform non-null.
            default:
                platform = b_2.WEIXIN;
                break;
        }
        Integer accountId = ((App)getApplication()).getUserInfo().getAccountId();
        // The anonymous observer below can only capture an effectively final variable, and
        // platform is reassigned in the switch, hence this copy.
        b_2 finalPlatform = platform;
        RetrofitClient.createService(CommonApi.class).getShareDownload(accountId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this, progressDialog){
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((ObjectResp<ShareInfoBean>) bean);
                    }

                    // Runs on the main thread because of observeOn, so ShareUtils receives the
                    // response's URL, title, message and image together with the b_2 value chosen
                    // for the tapped icon.
                    public void handleResult(ObjectResp<ShareInfoBean> bean) {
                        ShareInfoBean mResult = bean.getRespData();
                        ShareUtils.getInstance(MineInviteActivity.this)
                                .share(mResult.getShareURL(), mResult.getShareTitle(), mResult.getShareMessge(), mResult.getShareImage(), finalPlatform);
                    }
                });
    }
}
