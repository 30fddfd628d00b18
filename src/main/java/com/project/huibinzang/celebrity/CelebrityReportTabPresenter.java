/*
 * Loads one type's list ten entries per page and sends a follow request for a single entry.
 * selectTab fetches page 1 of the given type and replaces the list. loadTabContent fetches the
 * next page of the given type and appends it. changeTabState sends followAccount and reports the
 * result for that id. pageIndex is a single counter shared by all types, so after a type change
 * selectTab has to run before loadTabContent, or the new type's paging continues from the old
 * type's count.
 */
package com.project.huibinzang.celebrity;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.CelebrityReportTabContract;
import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.celebrity.CelebrityReportTabBean;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CelebrityReportTabPresenter extends CelebrityReportTabContract.Presenter {

    /**
     * It has no initializer, so it starts at 0. A loadTabContent call before any selectTab
     * therefore requests page 1 and leaves pageIndex at 1.
     */
    private int pageIndex;

    @Override
    public void changeTabState(int bigShotId, int type) {
        // The type parameter is not used in this request; only bigShotId is sent.
        RetrofitClient.createService(CommonApi.class).followAccount(bigShotId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityFocusResp) bean);
                    }

                    public void handleResult(CelebrityFocusResp bean) {
                        // Only a reply value of 1 sets the flag. bigShotId is passed back so the
                        // view can match the result to its entry.
                        boolean showFollow = bean.getRespData() == 1;
                        ((CelebrityReportTabContract.View) view).showTabState(bigShotId, showFollow);
                    }
                });
    }

    @Override
    public void loadTabContent(int type) {
        RetrofitClient.createService(CelebrityApi.class).getBigShotsByType(pageIndex + 1, 10, type).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((ArrayResp<CelebrityReportTabBean>) bean);
                    }

                    public void handleResult(ArrayResp<CelebrityReportTabBean> bean) {
                        // Advanced only on success, so a failed append retries the same page.
                        pageIndex++;
                        ((CelebrityReportTabContract.View) view).showMoreTabs(bean.getRespData());
                    }
                });
    }

    @Override
    public void selectTab(int type) {
        RetrofitClient.createService(CelebrityApi.class).getBigShotsByType(1, 10, type).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((ArrayResp<CelebrityReportTabBean>) bean);
                    }

                    public void handleResult(ArrayResp<CelebrityReportTabBean> bean) {
                        // Set to 1 rather than incremented, so the next loadTabContent asks for
                        // page 2 of the selected type.
                        pageIndex = 1;
                        ((CelebrityReportTabContract.View) view).showTabs(bean.getRespData());
                    }
                });
    }
}
