/*
 * Fetches the design home page in a single getHomePageDesign request and splits the response among
 * the view's sections. The banner list and the industry-trend data go to showDesignBanners
 * together. The classic-case list goes to showClassicCases. The request runs on the io scheduler
 * and the view is updated on the Android main thread. There is no paging state, so each call
 * fetches and shows the whole page again.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassDesignCategoryContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设计-首页
 */
public class ClassRoomCategoryDesignPresenter extends ClassDesignCategoryContract.Presenter {
    @Override
    public void loadDesignCategory() {
        // The request takes no arguments, and each call makes a new request.
        RetrofitClient.createService(ClassRoomApi.class)
                .getHomePageDesign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomCategoryDesignBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomCategoryDesignBean> resp) {
                        ClassRoomCategoryDesignBean respData = resp.getRespData();
                        // Banners and the industry trend are passed in one call, so the view
                        // receives both at the same time, before the cases.
                        view.showDesignBanners(respData.getDesignBannerList(), respData.getIndustryTrend());
                        view.showClassicCases(respData.getClassicCaseList());
                    }
                });
    }
}
