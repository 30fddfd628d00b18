/*
 * Pages through the featured-subject list ten items at a time by calling getOptimizeMoreSubjects
 * on ClassRoomApi. loadOptimize fetches page 1 and resets the page counter to 1, and the view
 * replaces its list. refreshOptimize fetches the next page and the view appends it. Network work
 * runs on the io scheduler and results come back on the Android main thread. The counter changes
 * only inside success callbacks, so it always names the last page that actually arrived.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassOptimizeContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassOptimizeMoreBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassOptimizeMorePresenter extends ClassOptimizeContract.Presenter {
    /**
     * Last page delivered to the view; it starts at 1 because loadOptimize always requests page 1
     * first.
     */
    private int pageIndex = 1;

    /**
     * 精选专题列表-第一页
     */
    @Override
    public void loadOptimize() {
        RetrofitClient.createService(ClassRoomApi.class)
                .getOptimizeMoreSubjects(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayCountResp<ClassOptimizeMoreBean>) resp);
                    }

                    public void handleResult(ArrayCountResp<ClassOptimizeMoreBean> resp) {
                        // Set back to 1 because a fresh first page replaces whatever pages the
                        // view had accumulated.
                        pageIndex = 1;
                        List<ClassOptimizeMoreBean> respData = resp.getRespData().getResultData();
                        view.showOptimize(respData);
                    }
                });
    }

    /**
     * 精选专题列表-上拉刷新
     */
    @Override
    public void refreshOptimize() {
        // With pageIndex at 3, for example, this requests page 4, and pageIndex becomes 4 only if
        // that call succeeds.
        RetrofitClient.createService(ClassRoomApi.class)
                .getOptimizeMoreSubjects(pageIndex + 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ArrayCountResp<ClassOptimizeMoreBean>) resp);
                    }

                    public void handleResult(ArrayCountResp<ClassOptimizeMoreBean> resp) {
                        // If two refreshes overlap, both request the same page, because pageIndex
                        // is read when the request is built and not when the response arrives.
                        pageIndex += 1;
                        List<ClassOptimizeMoreBean> respData = resp.getRespData().getResultData();
                        view.showMoreOptimize(respData);
                    }
                });
    }
}
