/*
 * Sends three kinds of requests for one person's page and forwards each reply to the contract's
 * View. A follow request's numeric result drives showLoading. A detail request fills the info,
 * article list and state display. A submission's success shows the empty state. Each chain runs
 * the network call on an RxJava IO thread and delivers the reply on the Android main thread, so
 * every view call happens on the UI thread. BaseObserver receives this presenter, and each
 * onSuccess casts the reply to its concrete response type, which throws ClassCastException if the
 * reply is of another type.
 */
package com.project.huibinzang.celebrity;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.CelebrityDetailContract;
import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityDetailResp;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CelebrityDetailPresenter extends CelebrityDetailContract.Presenter {

    @Override
    public void loadDetail(int accountId) {
        // Sends accountId to CommonApi.followAccount, and the reply is read only when the request
        // succeeds.
        RetrofitClient.createService(CommonApi.class).followAccount(accountId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityFocusResp) bean);
                    }

                    public void handleResult(CelebrityFocusResp bean) {
                        // Only a reply value of exactly 1 sets the flag; 0 or any other value
                        // passes false to showLoading.
                        boolean showFollow = bean.getRespData() == 1;
                        ((CelebrityDetailContract.View) view).showLoading(showFollow);
                    }
                });
    }

    @Override
    public void loadArticles(String bigShotId) {
        RetrofitClient.createService(CelebrityApi.class).getBigShotDetail(bigShotId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityDetailResp) bean);
                    }

                    // All three view updates read getRespData() from the same reply, so they
                    // always reflect one response.
                    public void handleResult(CelebrityDetailResp bean) {
                        ((CelebrityDetailContract.View) view).showDetailInfo(bean.getRespData().getBigShotInfo());
                        ((CelebrityDetailContract.View) view).showArticles(bean.getRespData().getBigShotContent());
                        ((CelebrityDetailContract.View) view).showDetailState(bean.getRespData().getAbutmentCount(), bean.getRespData().getAbutmentTime());
                    }
                });
    }

    @Override
    public void submitComment(String contactType, String matchDesc, String contact, String effectiveTime) {
        // The arguments are passed in a different order from this method's parameters:
        // effectiveTime goes second, before matchDesc and contact.
        RetrofitClient.createService(CelebrityApi.class).submitBigShotAbutment(contactType, effectiveTime, matchDesc, contact)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        // The generic cast is unchecked; at run time only ObjectResp itself is
                        // checked, so the Integer payload is never examined.
                        handleResult((ObjectResp<Integer>) bean);
                    }

                    // The returned value is not read; any successful reply just shows the empty
                    // state.
                    public void handleResult(ObjectResp<Integer> bean) {
                        ((CelebrityDetailContract.View) view).showEmptyState();
                    }
                });
    }
}
