/*
 * Handles two independent FindService calls for the business screen: submitting a cooperation
 * request built from contact and business fields, and loading the business banner list. Both run
 * on the IO scheduler and report back on the Android main thread through the shared view. The
 * class keeps no state of its own.
 */
package com.project.huibinzang.presenter.find;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.find.FindBannerContract;
import com.project.huibinzang.model.api.FindService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.find.FindBusinessBannerBean;
import com.project.huibinzang.model.network.RetrofitClient;

import java.util.List;

public class FindBannerPresenter extends FindBannerContract.Presenter {

    /**
     * Sends the form through submitCooperation, passing every argument in the order the service
     * takes them.
     */
    @Override
    public void loadBusinessList(String phoneNumber, String userName, String info, String type, String
            businessTime, int selectItem) {
        RetrofitClient.createService(FindService.class)
                .submitCooperation(phoneNumber, userName, info, type, businessTime, selectItem)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        // Only success matters here; the response body is not read and the view is
                        // told through showEmpty.
                        ObjectResp resp = (ObjectResp) baseBean;
                        view.showEmpty();
                    }
                });
    }

    @Override
    public void loadBanner(int response) {
        RetrofitClient.createService(FindService.class)
                .getBusinessBanners(response)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<FindBusinessBannerBean> resp = (ArrayResp<FindBusinessBannerBean>) baseBean;
                        // The list goes to showBanners as returned, without a null or empty check.
                        List<FindBusinessBannerBean> list = resp.getRespData();
                        view.showBanners(list);
                    }
                });
    }
}
