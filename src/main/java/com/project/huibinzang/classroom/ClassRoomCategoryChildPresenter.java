/*
 * Loads report lists filtered by a pair of category ids, ten per page, from getBigShotReports on
 * ClassRoomApi. selectChild fetches page 1 for a new pair and sets the page counter to 1, and the
 * view replaces its list. loadChildPage fetches the next page for the pair it is given and the
 * view appends it. Requests run on the io scheduler and results are delivered on the Android main
 * thread. The counter is not tied to the ids, so callers must pass loadChildPage the same pair
 * that the last selectChild used.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassCategoryChildContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryChildBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassRoomCategoryChildPresenter extends ClassCategoryChildContract.Presenter {
    /**
     * Starts at 0, so a loadChildPage made before any successful selectChild requests page 1 (0 +
     * 1).
     */
    private int pageIndex = 0;

    @Override
    public void selectChild(int firstId, int secondId) {
        // firstId and secondId are passed through unchanged, together with page 1 and a page size
        // of 10.
        RetrofitClient.createService(ClassRoomApi.class)
                .getBigShotReports(1, 10, firstId, secondId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomCategoryChildBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomCategoryChildBean> resp) {
                        List<ClassRoomCategoryChildBean.ResultDataBean> respData = resp.getRespData().getResultData();
                        // Resetting to 1 after a new pair is selected makes the next loadChildPage
                        // ask for page 2 of that pair.
                        pageIndex = 1;
                        view.showChildren(respData);
                    }
                });
    }

    @Override
    public void loadChildPage(int firstId, int secondId) {
        // The page asked for is pageIndex + 1; the page number is not checked against the ids used
        // by the earlier selectChild.
        RetrofitClient.createService(ClassRoomApi.class)
                .getBigShotReports(pageIndex + 1, 10, firstId, secondId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomCategoryChildBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomCategoryChildBean> resp) {
                        List<ClassRoomCategoryChildBean.ResultDataBean> respData = resp.getRespData().getResultData();
                        // The counter advances only when the page has arrived, so a failed request
                        // can be retried for the same page.
                        pageIndex += 1;
                        view.showMoreChildren(respData);
                    }
                });
    }
}
