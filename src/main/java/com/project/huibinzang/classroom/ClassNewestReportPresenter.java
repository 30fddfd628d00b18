/*
 * Fetches the newest reports in pages of ten from the ClassRoomApi service and hands each page to
 * the view. loadNewest always asks for page 1 and resets pageIndex to 1. refreshNewest asks for
 * the page after pageIndex and advances it only when that page arrives. Both requests run on the
 * io scheduler and deliver on the Android main thread, so the view methods are called on the UI
 * thread. Calling loadNewest before any refreshNewest keeps pageIndex in step with the list the
 * view shows.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassNewestContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassNewestReportBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassNewestReportPresenter extends ClassNewestContract.Presenter {
    /**
     * Number of the last page received successfully; it starts at 1 to match the page that
     * loadNewest requests.
     */
    private int pageIndex = 1;

    @Override
    public void loadNewest() {
        RetrofitClient.createService(ClassRoomApi.class)
                .getNewestReports(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayCountResp<ClassNewestReportBean>) resp);
                    }

                    public void handleResult(ArrayCountResp<ClassNewestReportBean> resp) {
                        // The reset happens inside the success callback, so a failed first-page
                        // request leaves the paging position where it was.
                        pageIndex = 1;

                        ArrayCountResp<ClassNewestReportBean>.RespData<ClassNewestReportBean> respData = resp.getRespData();
                        List<ClassNewestReportBean> resultList = respData.getResultData();
                        view.showNewest(resultList);
                        // After the list is shown, the current date carried by the same response
                        // is handed to the view through showNewestError.
                        view.showNewestError(respData.getCurrentDate());
                    }
                });
    }

    /**
     * 同上
     */
    @Override
    public void refreshNewest() {
        // Asks for the page after the last one received, for example page 2 when pageIndex is 1,
        // always ten items per page.
        RetrofitClient.createService(ClassRoomApi.class)
                .getNewestReports(pageIndex + 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayCountResp<ClassNewestReportBean>) resp);
                    }

                    public void handleResult(ArrayCountResp<ClassNewestReportBean> resp) {
                        // The page number is advanced only on success, so if this request fails
                        // the next call asks for the same page again.
                        pageIndex += 1;

                        ArrayCountResp<ClassNewestReportBean>.RespData<ClassNewestReportBean> respData = resp.getRespData();
                        List<ClassNewestReportBean> resultList = respData.getResultData();
                        view.showMoreNewest(resultList);

                    }
                });
    }
}
