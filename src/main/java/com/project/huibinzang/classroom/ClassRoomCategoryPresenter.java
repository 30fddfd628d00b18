/*
 * Fetches the list of category data from ClassRoomApi through getMasterDataList and passes only
 * the result list to the view's showCategories. The request runs on the io scheduler and the view
 * is updated on the Android main thread. No paging or other state is kept, so repeated calls
 * simply fetch and show the list again.
 */
package com.project.huibinzang.classroom;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.classroom.ClassCategoryContract;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.ClassRoomApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 行业大咖分类-搜索
 */
public class ClassRoomCategoryPresenter extends ClassCategoryContract.Presenter {
    @Override
    public void loadCategories() {
        // The argument 5 is fixed in the code, so every call asks for the same data set.
        RetrofitClient.createService(ClassRoomApi.class)
                .getMasterDataList(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        handleResult((ObjectResp<ClassRoomCategoryBean>) resp);
                    }

                    public void handleResult(ObjectResp<ClassRoomCategoryBean> resp) {
                        ClassRoomCategoryBean categoryBean = resp.getRespData();
                        // Only the result list inside the response bean reaches the view; any
                        // other fields of the bean are ignored here.
                        view.showCategories(categoryBean.getResultData());
                    }
                });
    }
}
