/*
 * Loads a user's third-party reports ten at a time for a fragment view, and sends praise for a
 * single report. The first load fetches page 1 and sets page to 1; a load-more fetches page + 1
 * and increments page only when the reply arrives. page has no initial value, so it starts at 0
 * and a load-more before any first load fetches page 1. Every request runs on an IO thread and
 * reports back on the main thread through the shared observer.
 */
package com.project.huibinzang.presenter;

import android.support.v4.app.Fragment;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.HomeArticleContract;
import com.project.huibinzang.model.bean.common.HomePageArticleBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArticlePresenter extends HomeArticleContract.HomeArticlePresenter {
    private int page;

    @Override
    public void loadReports(int userId) {
        RetrofitClient.createService(CommonApi.class)
                .getThirdPartyReports(1, 10, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<HomePageArticleBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<HomePageArticleBean> resp) {
                        HomePageArticleBean respData = resp.getRespData();
                        page = 1;
                        view.showReports(respData.getReportResult().getBigShotReportList());
                    }
                });
    }

    @Override
    public void loadMoreReports(int userId) {
        RetrofitClient.createService(CommonApi.class)
                .getThirdPartyReports(page + 1, 10, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<HomePageArticleBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<HomePageArticleBean> resp) {
                        HomePageArticleBean respData = resp.getRespData();
                        // Incremented after the reply, so a failed load-more leaves page as it was
                        // and the next call asks again.
                        page++;
                        view.appendReports(respData.getReportResult().getBigShotReportList());
                    }
                });
    }

    @Override
    public void praiseReport(String bigShotReportId, int position) {
        // Needs the view to be a Fragment attached to an activity whose Application is App holding
        // the logged-in user; the account id is read before the request starts.
        int accountId = ((App) ((Fragment)view).getActivity().getApplication()).
                getUserInfo().getAccountId();
        RetrofitClient.createService(CommonApi.class)
                .praiseContent(accountId, bigShotReportId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<Integer>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<Integer> resp) {
                        // A reply of 1 marks the report as praised, any other value as not; the
                        // Integer is unboxed here, so a null reply would throw.
                        boolean isLiked = resp.getRespData() == 1;
                        view.onPraiseResult(isLiked, position);
                    }
                });
    }
}
