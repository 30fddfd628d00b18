/*
 * Fetches another account's profile and follows it, running each request on the io scheduler and
 * delivering the result to the view on the Android main thread. Both methods build a fresh
 * CommonApi service and subscribe with a BaseObserver bound to this presenter. The response is
 * cast to its concrete type and handed to a local handleResult, which calls back into view.
 */
package com.project.huibinzang.presenter;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.AccountInfoContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.common.AccountBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CelebrityPresenter extends AccountInfoContract.AccountInfoPresenter {

    @Override
    public void loadAccountInfo(int clickAccountId) {
        RetrofitClient.createService(CommonApi.class)
                .getBaseInfo(clickAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((ObjectResp<AccountBaseBean>) respBaseBean);
                    }

                    public void handleResult(ObjectResp<AccountBaseBean> accountBaseBeanObjectResp) {
                        // Only respCode 1 updates the view. For any other code neither
                        // showAccountInfo nor showShareInfo is called, so the screen keeps
                        // whatever it showed before.
                        if (accountBaseBeanObjectResp.getRespCode() == 1) {
                            AccountBaseBean accountBaseBean = accountBaseBeanObjectResp.getRespData();
                            view.showAccountInfo(accountBaseBean.getAccountBase());
                            view.showShareInfo(accountBaseBean.getShareModel());
                        }
                    }
                });
    }

    @Override
    public void followAccount(int clickAccountId) {
        RetrofitClient.createService(CommonApi.class)
                .followAccount(clickAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResult((CelebrityFocusResp) respBaseBean);
                    }

                    public void handleResult(CelebrityFocusResp celebrityFocusResp) {
                        // The response payload alone decides the state. A value of 1 reports
                        // followed (true) and any other value reports not followed, so the view's
                        // follow state comes from the server's answer.
                        boolean isFollow = celebrityFocusResp.getRespData() == 1;
                        view.onFollowResult(isFollow);
                    }
                });
    }
}
