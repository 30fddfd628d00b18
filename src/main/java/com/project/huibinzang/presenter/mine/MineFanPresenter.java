/*
 * Pages through the user's fans ten at a time and sends a follow request for one account.
 * refreshMineFans loads page 1 and resets pageIndex. loadMoreMineFans requests the page after
 * pageIndex and advances it on each response. Both pages go to the view together with the
 * response's count. loadMineFans posts followAccount and reports isFollow, which is true only when
 * respData is 1.
 */
package com.project.huibinzang.presenter.mine;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineFanContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.MineFanBean;
import com.project.huibinzang.model.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>我的粉丝Activity中的Presenter
 */

public class MineFanPresenter extends MineFanContract.Presenter {

    /**
     * Starts at 0; it becomes 1 after refreshMineFans succeeds and is increased by one per
     * successful load-more.
     */
    private int pageIndex;

    @Override
    public void refreshMineFans() {
        RetrofitClient.createService(MineService.class)
                .getMyFans(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineFanBean> objectResp) {
                        MineFanBean mineFanBean = objectResp.getRespData();
                        pageIndex = 1;
                        // getCount() is passed with the list here and on load-more, so the view
                        // receives it with every page.
                        view.showMineFans(mineFanBean.getCount(), mineFanBean.getResultData());
                    }
                });
    }

    @Override
    public void loadMoreMineFans() {
        // Example: pageIndex 1 asks for page 2; with no prior refresh, pageIndex 0 asks for page
        // 1.
        RetrofitClient.createService(MineService.class)
                .getMyFans(pageIndex + 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineFanBean> objectResp) {
                        MineFanBean mineFanBean = objectResp.getRespData();

                        pageIndex++;

                        view.showMoreMineFans(mineFanBean.getCount(), mineFanBean.getResultData());
                    }
                });
    }

    /**
     * Only accountId is sent; the type argument does not reach the request, and accountId comes
     * back to the view with the result.
     */
    @Override
    public void loadMineFans(final int accountId, final int type) {
        RetrofitClient.createService(CommonApi.class)
                .followAccount(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((CelebrityFocusResp) respBaseBean);
                    }

                    public void handleResponse(CelebrityFocusResp celebrityFocusResp) {
                        // respData 1 means true and any other value false.
                        boolean isFollow = celebrityFocusResp.getRespData() == 1;
                        view.showFanFollowState(accountId, isFollow);
                    }
                });
    }

}
