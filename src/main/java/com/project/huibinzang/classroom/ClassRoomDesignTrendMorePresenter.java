/*
 * Lists industry trends for one classification id, ten per page, through getIndustryTrends on
 * ClassRoomApi. selectTrendList loads page 1 and resets the page counter to 1, and the view
 * replaces its list. loadTrendList loads the next page for the given id and the view appends it.
 * Requests run on the io scheduler and results are handled on the Android main thread. The counter
 * is shared by all ids, so the id passed to loadTrendList should match the one from the last
 * selectTrendList.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassDesignTrendListContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignTrendBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassRoomDesignTrendMorePresenter extends ClassDesignTrendListContract.Presenter {
    /**
     * Starts at 0, so calling loadTrendList before any successful selectTrendList requests page 1.
     */
    private int pageIndex = 0;

    @Override
    public void selectTrendList(int classroomClassifyId) {
        // Page 1 with ten items is requested for the given classification id.
        RetrofitClient.createService(ClassRoomApi.class)
                .getIndustryTrends(1, 10, classroomClassifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomDesignTrendBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomDesignTrendBean> resp) {
                        List<ClassRoomDesignTrendBean.ClassicCaseListBean> respData = resp.getRespData().getResultData();
                        // After a new first page, the counter says 1, so the next load asks for
                        // page 2.
                        pageIndex = 1;
                        view.showTrendList(respData);
                    }
                });
    }

    @Override
    public void loadTrendList(int classroomClassifyId) {
        // Requests page pageIndex + 1, for example page 3 when two pages have been delivered.
        RetrofitClient.createService(ClassRoomApi.class)
                .getIndustryTrends(pageIndex + 1, 10, classroomClassifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomDesignTrendBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomDesignTrendBean> resp) {
                        List<ClassRoomDesignTrendBean.ClassicCaseListBean> respData = resp.getRespData().getResultData();
                        // The counter moves only on a successful response, so failures do not skip
                        // a page.
                        pageIndex += 1;
                        view.showMoreTrendList(respData);
                    }
                });
    }
}
