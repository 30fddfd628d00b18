/*
 * Pages through design cases for one classification id using getDesignsByType on ClassRoomApi, ten
 * per page. selectTrend fetches page 1 and sets the page counter to 1, and the view replaces its
 * cases. loadTrend fetches the following page and the view appends it. The requests run on the io
 * scheduler and callbacks are delivered on the Android main thread. The counter is not tied to the
 * id, so loadTrend should receive the id used by the latest selectTrend.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassDesignTrendContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignTrendBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 设计-行业趋势
 */
public class ClassRoomDesignTrendPresenter extends ClassDesignTrendContract.Presenter {
    /**
     * Starts at 0, so a loadTrend made before selectTrend has succeeded asks for page 1, the same
     * page selectTrend would load.
     */
    private int pageIndex = 0;

    @Override
    public void selectTrend(int classroomClassifyId) {
        // Always page 1 and ten items, filtered by the given classification id.
        RetrofitClient.createService(ClassRoomApi.class)
                .getDesignsByType(1, 10, classroomClassifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomDesignTrendBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomDesignTrendBean> resp) {
                        List<ClassRoomDesignTrendBean.ClassicCaseListBean> respData = resp.getRespData().getResultData();
                        // Reset to 1 because the view's list now holds exactly the first page.
                        pageIndex = 1;
                        view.showTrendCases(respData);
                    }
                });
    }

    @Override
    public void loadTrend(int classroomClassifyId) {
        // The next page is pageIndex + 1; pageIndex is read when this call is made, so two quick
        // calls request the same page.
        RetrofitClient.createService(ClassRoomApi.class)
                .getDesignsByType(pageIndex + 1, 10, classroomClassifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomDesignTrendBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomDesignTrendBean> resp) {
                        List<ClassRoomDesignTrendBean.ClassicCaseListBean> respData = resp.getRespData().getResultData();
                        // Incremented only here, after the data arrives, so a failed call leaves
                        // the counter unchanged.
                        pageIndex += 1;
                        view.showMoreTrendCases(respData);
                    }
                });
    }
}
