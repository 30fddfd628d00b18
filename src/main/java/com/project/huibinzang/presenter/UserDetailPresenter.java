/*
 * Fetches one user's third-party home page in a single request on an IO thread and, on the main
 * thread, hands only its user detail part to the view.
 */
package com.project.huibinzang.presenter;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.HomeUserContract;
import com.project.huibinzang.model.bean.common.HomePageMainBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserDetailPresenter extends HomeUserContract.HomeUserPresenter {
    @Override
    public void loadUserDetail(int userId) {
        // Keeps no paging or other state; each call issues a fresh request, and since onError is
        // not overridden here failures go to BaseObserver.
        RetrofitClient.createService(CommonApi.class)
                .getThirdPartyHome(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<HomePageMainBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<HomePageMainBean> resp) {
                        HomePageMainBean respData = resp.getRespData();
                        // Other parts of the HomePageMainBean reply are not passed on.
                        view.showUserDetail(respData.getUserDetail());
                    }
                });
    }
}
