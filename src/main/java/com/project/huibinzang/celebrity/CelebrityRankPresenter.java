/*
 * Pages through the list returned by getCompanyBigShotAbutment ten entries at a time, with
 * pageIndex holding the last page shown. refreshTags requests page pageIndex + 1 and appends it
 * through showMoreTags. loadNextTags requests page 1, resets pageIndex to 1 and replaces the list
 * through showTags.
 */
package com.project.huibinzang.celebrity;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.CelebrityTagContract;
import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFreshResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CelebrityRankPresenter extends CelebrityTagContract.Presenter {

    private int pageIndex = 1;

    @Override
    public void refreshTags() {
        // pageIndex is read here but incremented only on success, so a failed call is retried with
        // the same page. For example, pageIndex 2 requests page 3 and then becomes 3.
        RetrofitClient.createService(CelebrityApi.class).getCompanyBigShotAbutment(pageIndex + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityFreshResp) bean);
                    }

                    public void handleResult(CelebrityFreshResp bean) {
                        pageIndex++;
                        ((CelebrityTagContract.View) view).showMoreTags(bean.getRespData());
                    }
                });
    }

    @Override
    public void loadNextTags() {
        RetrofitClient.createService(CelebrityApi.class).getCompanyBigShotAbutment(1, 10).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityFreshResp) bean);
                    }

                    public void handleResult(CelebrityFreshResp bean) {
                        // After this reset, the next refreshTags asks for page 2.
                        pageIndex = 1;
                        ((CelebrityTagContract.View) view).showTags(bean.getRespData());
                    }
                });
    }
}
