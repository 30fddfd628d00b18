/*
 * Loads front-page news ten items per page and hands the list inside ArrayCountResp's respData to
 * the view, appending for later pages and replacing it on refresh. Both requests run on an RxJava
 * IO thread and deliver on the Android main thread, so pageIndex is only changed on the UI thread.
 */
package com.project.huibinzang.celebrity;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.CelebrityNewsContract;
import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.network.RetrofitClient;

/**
 * pageIndex is the last news page loaded. refreshNews restarts at page 1, and loadNextNews appends
 * page pageIndex + 1.
 */
public class CelebrityNewsPresenter extends CelebrityNewsContract.Presenter {

    private int pageIndex = 1;

    @Override
    public void loadNextNews() {
        // With pageIndex at 3 this asks for page 4. pageIndex advances only in the success
        // handler, so a failed load asks for page 4 again next time.
        RetrofitClient.createService(CelebrityApi.class).getFrontPageNews(pageIndex + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        // The generic cast is unchecked; only ArrayCountResp is checked at run
                        // time, and the elements are taken to be CelebrityNewsBean once the view
                        // reads them.
                        handleResult((ArrayCountResp<CelebrityNewsBean>) bean);
                    }

                    public void handleResult(ArrayCountResp<CelebrityNewsBean> bean) {
                        pageIndex++;
                        ((CelebrityNewsContract.View) view).showMoreNews(bean.getRespData().getResultData());
                    }
                });
    }

    @Override
    public void refreshNews() {
        RetrofitClient.createService(CelebrityApi.class).getFrontPageNews(1, 10).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((ArrayCountResp<CelebrityNewsBean>) bean);
                    }

                    public void handleResult(ArrayCountResp<CelebrityNewsBean> bean) {
                        // The reset happens after the reply arrives, so a failed refresh keeps the
                        // old page count.
                        pageIndex = 1;
                        ((CelebrityNewsContract.View) view).showNews(bean.getRespData().getResultData());
                    }
                });
    }
}
