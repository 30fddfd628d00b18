/*
 * Pages through the newest list ten entries at a time, with pageIndex holding the last page the
 * view holds. refreshRelated fetches page pageIndex + 1 and appends it through showMoreRelated.
 * loadNextRelated fetches page 1, resets pageIndex and replaces the list through showRelated.
 */
package com.project.huibinzang.celebrity;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.CelebrityRelatedContract;
import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFreshResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CelebrityLatestPresenter extends CelebrityRelatedContract.Presenter {

    /**
     * Starts at 1, so the first appending call asks for page 2.
     */
    private int pageIndex = 1;

    @Override
    public void refreshRelated() {
        RetrofitClient.createService(CelebrityApi.class).getNewBigShots(pageIndex + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityFreshResp) bean);
                    }

                    public void handleResult(CelebrityFreshResp bean) {
                        // Incremented only after a successful reply, so a failed request leaves it
                        // unchanged and the next call asks for the same page again. For example,
                        // starting at 1, a successful call requests page 2 and leaves pageIndex at
                        // 2.
                        pageIndex++;
                        ((CelebrityRelatedContract.View) view).showMoreRelated(bean.getRespData());
                    }
                });
    }

    @Override
    public void loadNextRelated() {
        RetrofitClient.createService(CelebrityApi.class).getNewBigShots(1, 10).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityFreshResp) bean);
                    }

                    public void handleResult(CelebrityFreshResp bean) {
                        // The reset happens only when page 1 arrives, so a failed reload keeps the
                        // old count and appending continues from it.
                        pageIndex = 1;
                        ((CelebrityRelatedContract.View) view).showRelated(bean.getRespData());
                    }
                });
    }
}
