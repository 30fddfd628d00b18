/*
 * Loads one industry special by its id through getIndustrySpecialDetail and splits the response
 * between two view calls. The cover image address and the introduction go to showSpecialState. The
 * related report list goes to showSpecialReports. The request runs on the io scheduler and the
 * view is updated on the Android main thread. No state is kept, so each call fetches the detail
 * again.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassSpecialDetailContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomSpecialDetailBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 行业专题-详情页
 */

public class ClassRoomSpecialDetailPresenter extends ClassSpecialDetailContract.Presenter {

    @Override
    public void loadSpecialDetail(String industrySpecialId) {
        // The id string is passed to the request unchanged; this method does not validate it.
        RetrofitClient.createService(ClassRoomApi.class)
                .getIndustrySpecialDetail(industrySpecialId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomSpecialDetailBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomSpecialDetailBean> resp) {
                        ClassRoomSpecialDetailBean respData = resp.getRespData();
                        // The report list is read from the response before either view call, and
                        // it is shown only after the state has been shown.
                        List<ClassRoomSpecialDetailBean.ReportListBean> reportList = respData.getReportList();
                        //相关状态，封面图片、简介
                        view.showSpecialState(respData.getImageAddr(), respData.getIntroduction());
                        //相关报告
                        view.showSpecialReports(reportList);
                    }
                });
    }
}
