/*
 * Searches news by a keyword, ten per page, with one page counter shared by both methods.
 * searchNews asks for the page after the counter and appends results through showMoreNewsResult.
 * loadMoreNewsResult asks for page 1, resets the counter and replaces the results through
 * showNewsResult. Both use the resultData list inside the response, with requests on the io
 * scheduler and delivery on the main thread.
 */
package com.project.huibinzang.presenter2;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.NewsResultContract;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.homepage.NewsQuesry;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.LiveService;

/**
 * description: 新闻搜索
 */
public class NewsSearchPresenter extends NewsResultContract.Presenter {
    /**
     * Last page shown for the current keyword. Changing the keyword does not reset it; only the
     * page-1 method does.
     */
    private int page = 1;
    @Override
    public void searchNews(String value) {
        // Requests page+1 for the keyword. Example: counter 1 → page 2, and after success the
        // counter is 2.
        RetrofitClient
                .createService(LiveService.class)
                .searchNews(page+1,10,value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<NewsQuesry>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<NewsQuesry> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<NewsQuesry> respBaseBean) {
                        // Advanced only when results arrive, keeping the counter equal to the
                        // pages the view holds.
                        page ++;
                        view.showMoreNewsResult(respBaseBean.getRespData().getResultData());
                    }
                });
    }

    @Override
    public void loadMoreNewsResult(String value) {
        // Always page 1 for the keyword.
        RetrofitClient
                .createService(LiveService.class)
                .searchNews(1,10,value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<NewsQuesry>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<NewsQuesry> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<NewsQuesry> respBaseBean) {
                        // Reset so the following page-after search fetches page 2.
                        page = 1;
                        view.showNewsResult(respBaseBean.getRespData().getResultData());
                    }
                });
    }
}
