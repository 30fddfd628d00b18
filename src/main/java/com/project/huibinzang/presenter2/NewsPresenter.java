/*
 * Loads the news list ten items per page, with one page counter shared by both methods.
 * refreshNews asks for the page after the counter and appends the resultData list through
 * showMoreNews. loadMoreNews asks for page 1, resets the counter, and fills both the recommended
 * list and the main list from the same response. Requests run on the io scheduler and results are
 * delivered on the main thread.
 */
package com.project.huibinzang.presenter2;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.NewsContract;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.homepage.NewsQuesry;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.LiveService;

public class NewsPresenter extends NewsContract.Presenter {
    /**
     * Last page delivered. It starts at 1, the page that loadMoreNews requests.
     */
    private int page = 1;
    @Override
    public void refreshNews() {
        // page+1 is read at request time and the counter only moves on success. Two calls before a
        // response both fetch the same page. Example: counter 2 → page 3.
        RetrofitClient
                .createService(LiveService.class)
                .getNewsList(page+1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<NewsQuesry>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<NewsQuesry> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<NewsQuesry> respBaseBean) {
                        // Only the resultData list is appended here. Any recommended list in later
                        // pages is not passed to the view.
                        page +=1;
                        view.showMoreNews(respBaseBean.getRespData().getResultData());
                    }
                });
    }

    @Override
    public void loadMoreNews() {
        // Always page 1, independent of the counter.
        RetrofitClient
                .createService(LiveService.class)
                .getNewsList(1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<NewsQuesry>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<NewsQuesry> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ObjectResp<NewsQuesry> respBaseBean) {
                        // The counter is reset first. One response then fills two view areas: the
                        // recommended items from homeRecommandList, followed by the main list from
                        // resultData.
                        page =1;
                        view.showRecommendNews(respBaseBean.getRespData().getHomeRecommandList());
                        view.showNewsList(respBaseBean.getRespData().getResultData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
