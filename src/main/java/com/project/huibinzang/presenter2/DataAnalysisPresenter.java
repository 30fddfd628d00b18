/*
 * Loads live statistics ten records per page for the view and keeps the last page number in one
 * counter shared by both methods. loadDataAnalysis fetches page 1, resets the counter and replaces
 * the list through showDataAnalysis. refreshDataAnalysis fetches the page after the counter and
 * appends through showMoreDataAnalysis. Requests run on the io scheduler and results arrive on the
 * main thread, where the counter is updated.
 */
package com.project.huibinzang.presenter2;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.mvp.contract.DataAnalysisContract;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.mine.DataAnalysisBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.LiveService;

/**
 * description: 数据分析
 */
public class DataAnalysisPresenter extends DataAnalysisContract.Presenter {
    /**
     * Last page delivered to the view. It begins at 1, matching the first page that
     * loadDataAnalysis loads.
     */
    private int page = 1;
    @Override
    public void loadDataAnalysis() {
        // Always page 1, regardless of the counter.
        RetrofitClient
                .createService(LiveService.class)
                .getLiveStatistics(1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<DataAnalysisBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<DataAnalysisBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<DataAnalysisBean> respBaseBean) {
                        // Reset so the following page-after request asks for page 2.
                        page = 1;
                        view.showDataAnalysis(respBaseBean.getRespData());
                    }
                });
    }

    @Override
    public void refreshDataAnalysis() {
        // The counter is read when the request is built and only advanced on success. Two
        // overlapping calls both request the same page. Example: counter 2 → page 3 requested →
        // counter 3.
        RetrofitClient
                .createService(LiveService.class)
                .getLiveStatistics(page+1,10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayResp<DataAnalysisBean>>(this) {
                    @Override
                    public void onSuccess(ArrayResp<DataAnalysisBean> respBaseBean) {
                        showResult(respBaseBean);
                    }

                    public void showResult(ArrayResp<DataAnalysisBean> respBaseBean) {
                        // Advanced only once data has arrived, so the counter keeps matching the
                        // number of pages the view holds.
                        page++;
                        view.showMoreDataAnalysis(respBaseBean.getRespData());
                    }
                });
    }
}
