/*
 * Loads the design home page from the same getHomePageDesign endpoint used by the design category
 * screen and feeds it to a list-style view. The banner list and the industry trend go to
 * showCategoryBanners. The classic cases go to showCategoryCases. The request runs off the main
 * thread on the io scheduler and returns on the Android main thread. No state is kept between
 * calls.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassDesignCategoryListContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassRoomDesignPresenter extends ClassDesignCategoryListContract.Presenter {

    /**
     * 设计首页
     */
    @Override
    public void loadDesignCategoryList() {
        // Every call issues one request; nothing is cached, so calling this again reloads every
        // section.
        RetrofitClient.createService(ClassRoomApi.class)
                .getHomePageDesign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomCategoryDesignBean>) resp);
                    }

                    // Both view calls read from the same response object, so the banners and the
                    // cases always come from one consistent response.
                    public void handleResult(ObjectResp<ClassRoomCategoryDesignBean> resp) {
                        ClassRoomCategoryDesignBean respData = resp.getRespData();
                        //顶部Banner图
                        view.showCategoryBanners(respData.getDesignBannerList(), respData.getIndustryTrend());
                        //经典案例
                        view.showCategoryCases(respData.getClassicCaseList());
                    }
                });
    }
}
