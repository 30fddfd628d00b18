/*
 * Drives the user's own business list and changes a cooperation's status through FindService.
 * refreshBusinessList loads page 1 and loadMoreBusiness loads the next page, ten entries each,
 * with the view receiving showBusinessList or showMoreBusiness. The page counter advances only on
 * success, on the main thread. loadBusinessList is a separate call that sends a status change and
 * then hides the loading indicator.
 */
package com.project.huibinzang.presenter.find;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.find.FindBusinessListContract;
import com.project.huibinzang.model.api.FindService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.find.FindBusinessBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class FindBusinessPresenter extends FindBusinessListContract.Presenter {

    /**
     * Last page received; it starts at 1, so a load-more before any refresh asks for page 2.
     */
    private int pageNum = 1;

    @Override
    public void refreshBusinessList() {
        RetrofitClient.createService(FindService.class)
                .getMyBusinesses(1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<FindBusinessBean> resp = (ArrayResp<FindBusinessBean>) baseBean;
                        pageNum = 1;
                        view.showBusinessList(resp.getRespData());
                    }
                });
    }

    /**
     * After one refresh and two load-mores pageNum is 3, and this requests page 4.
     */
    @Override
    public void loadMoreBusiness() {
        RetrofitClient.createService(FindService.class)
                .getMyBusinesses(pageNum + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ArrayResp<FindBusinessBean> resp = (ArrayResp<FindBusinessBean>) baseBean;
                        pageNum = pageNum + 1;
                        view.showMoreBusiness(resp.getRespData());
                    }
                });
    }

    /**
     * Posts selectItem as the new status of the cooperation with this id; the reply carries
     * nothing the view needs.
     */
    @Override
    public void loadBusinessList(String id, int selectItem) {
        RetrofitClient.createService(FindService.class)
                .changeCooperationStatus(id, selectItem)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp resp = (ObjectResp) baseBean;
                        // Loading is hidden here only on success.
                        view.hideBusinessLoading();
                    }
                });
    }
}
