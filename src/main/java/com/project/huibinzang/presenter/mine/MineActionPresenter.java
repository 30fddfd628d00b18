/*
 * Lists the activities the user has enrolled in, ten per page. loadMineActions fetches page 1 and
 * resets pageIndex. refreshMineActions fetches the page after pageIndex and passes it to
 * showMoreMineActions, advancing pageIndex on each response. Responses are ArrayCountResp, whose
 * inner RespData holds the result list.
 */
package com.project.huibinzang.presenter.mine;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineActionContract;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.mine.MineActionBean;
import com.project.huibinzang.model.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>用户行为Activity中的Presenter
 */

public class MineActionPresenter extends MineActionContract.Presenter {

    /**
     * Starts at 0; it becomes 1 after a first load and is increased by one per successful
     * refreshMineActions.
     */
    private int pageIndex;

    @Override
    public void loadMineActions() {
        RetrofitClient.createService(MineService.class)
                .getEnrolledActivities(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ArrayCountResp) respBaseBean);
                    }

                    public void handleResponse(ArrayCountResp<MineActionBean> arrayCountResp) {
                        // RespData is an inner class of ArrayCountResp, so its type is written
                        // through the parameterised outer type.
                        ArrayCountResp<MineActionBean>.RespData<MineActionBean> latestData = arrayCountResp.getRespData();
                        // Reset after the response, so a failed first load leaves the paging
                        // position as it was.
                        pageIndex = 1;
                        view.showMineActions(latestData.getResultData());
                    }
                });
    }

    @Override
    public void refreshMineActions() {
        // Example: pageIndex 1 asks for page 2; before any first load, pageIndex 0 asks for page
        // 1.
        RetrofitClient.createService(MineService.class)
                .getEnrolledActivities(pageIndex + 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ArrayCountResp) respBaseBean);
                    }

                    public void handleResponse(ArrayCountResp<MineActionBean> arrayCountResp) {
                        ArrayCountResp<MineActionBean>.RespData<MineActionBean> respData = arrayCountResp.getRespData();
                        pageIndex++;
                        view.showMoreMineActions(respData.getResultData());
                    }
                });
    }
}
