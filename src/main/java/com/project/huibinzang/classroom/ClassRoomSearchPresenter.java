/*
 * Searches the reports by a keyword through searchBigShotReports on ClassRoomApi, ten results per
 * page. selectChildCategory runs a search for page 1, resets the page counter to 1, and the view
 * replaces its results. loadChildCategory fetches the next page for the key it receives and the
 * view appends it. Requests run on the io scheduler and results arrive on the Android main thread.
 * The counter is not tied to the key, so loadChildCategory should be given the key of the last
 * search.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassCategoryChildPageContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryChildBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 行业大咖报告-搜索
 */

public class ClassRoomSearchPresenter extends ClassCategoryChildPageContract.Presenter {
    /**
     * Starts at 1, so even before any search succeeds, loadChildCategory asks for page 2.
     */
    private int pageIndex = 1;

    @Override
    public void selectChildCategory(String key) {
        // The key string is sent as given, with page 1 and a page size of 10.
        RetrofitClient.createService(ClassRoomApi.class)
                .searchBigShotReports(1, 10, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomCategoryChildBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomCategoryChildBean> resp) {
                        // Each new search restarts paging, so the next load after it asks for page
                        // 2.
                        pageIndex = 1;
                        List<ClassRoomCategoryChildBean.ResultDataBean> respData = resp.getRespData().getResultData();
                        view.showChildCategories(respData);
                    }
                });
    }

    @Override
    public void loadChildCategory(String key) {
        // With pageIndex at 2 this requests page 3 for the key it is given, which may differ from
        // the key of the earlier search.
        RetrofitClient.createService(ClassRoomApi.class)
                .searchBigShotReports(pageIndex + 1, 10, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomCategoryChildBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomCategoryChildBean> resp) {
                        // The counter moves forward only after a page arrives, so a failed request
                        // is retried for the same page.
                        pageIndex += 1;
                        List<ClassRoomCategoryChildBean.ResultDataBean> respData = resp.getRespData().getResultData();
                        view.showMoreChildCategories(respData);
                    }
                });
    }
}
