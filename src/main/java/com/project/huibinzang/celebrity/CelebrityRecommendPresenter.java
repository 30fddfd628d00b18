/*
 * Pages through the list returned by getIntenseBigShots ten entries at a time, with pageIndex
 * holding the last page shown. refreshWorks requests page pageIndex + 1 and appends it through
 * showMoreWorks. loadNextWorks requests page 1, resets pageIndex to 1 and replaces the list
 * through showWorks.
 */
package com.project.huibinzang.celebrity;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.CelebrityWorksContract;
import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFreshResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CelebrityRecommendPresenter extends CelebrityWorksContract.Presenter {

    private int pageIndex = 1;

    @Override
    public void refreshWorks() {
        // pageIndex advances only in the success handler, so a failed call asks for the same page
        // next time. For example, pageIndex 1 requests page 2 and then becomes 2.
        RetrofitClient.createService(CelebrityApi.class).getIntenseBigShots(pageIndex + 1, 10).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityFreshResp) bean);
                    }

                    public void handleResult(CelebrityFreshResp bean) {
                        pageIndex++;
                        ((CelebrityWorksContract.View) view).showMoreWorks(bean.getRespData());
                    }
                });
    }

    @Override
    public void loadNextWorks() {
        RetrofitClient.createService(CelebrityApi.class).getIntenseBigShots(1, 10).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityFreshResp) bean);
                    }

                    public void handleResult(CelebrityFreshResp bean) {
                        // After this reset, the next refreshWorks asks for page 2 again.
                        pageIndex = 1;
                        ((CelebrityWorksContract.View) view).showWorks(bean.getRespData());
                    }
                });
    }
}
