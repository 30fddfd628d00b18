/*
 * Loads a paged list of users who admired an item and hands it to the view, using the common
 * endpoint for type 1 and the find endpoint for any other type. Both methods ask for ten entries
 * per page on an IO thread and deliver the result on the main thread through the shared observer.
 * The page field holds the last page shown: a first load always fetches page 1 and resets it,
 * while a load-more fetches page + 1 and advances it only once that page arrives.
 */
package com.project.huibinzang.presenter;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract2.AdmireContract;
import com.project.huibinzang.model.bean.common.AdmireListResp;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.FindService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdmirePresenter extends AdmireContract.AdmirePresenter {
    /**
     * Last page successfully shown; starting at 1 means a load-more before any first load asks for
     * page 2.
     */
    private int page = 1;

    @Override
    public void loadAdmireList(String id, int type) {
        // type 1 uses the common API, any other type the find API
        if (type == 1) {
            RetrofitClient.createService(CommonApi.class)
                    .getPraisedUsers(id, 1, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<AdmireListResp>(this) {
                        @Override
                        public void onSuccess(AdmireListResp resp) {
                            // Reset only on success, so a failed refresh leaves the earlier paging
                            // position in place.
                            page = 1;
                            view.showAdmireList(resp.getRespData().getDdfList(), resp.getRespData().getCount());
                        }
                    });
        } else {
            RetrofitClient.createService(FindService.class)
                    .getDynamicLikes(id, 1, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<AdmireListResp>(this) {
                        @Override
                        public void onSuccess(AdmireListResp resp) {
                            page = 1;
                            view.showAdmireList(resp.getRespData().getDdfList(), resp.getRespData().getCount());
                        }
                    });
        }
    }

    @Override
    public void loadMoreAdmireList(String id, int type) {
        if (type == 1) {
            // Requests the page after the last one shown, e.g. page 2 after a first load; page is
            // untouched until onSuccess, so a failed request is retried for the same page next
            // time.
            RetrofitClient.createService(CommonApi.class)
                    .getPraisedUsers(id, page + 1, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<AdmireListResp>(this) {
                        @Override
                        public void onSuccess(AdmireListResp resp) {
                            // Advanced only after the page arrives, so page keeps matching what
                            // the view has appended.
                            page++;
                            view.appendAdmireList(resp.getRespData().getDdfList(), resp.getRespData().getCount());
                        }
                    });
        } else {
            // Same paging rule as the type 1 branch, with the find endpoint and the same ten-item
            // size.
            RetrofitClient.createService(FindService.class)
                    .getDynamicLikes(id, page + 1, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<AdmireListResp>(this) {
                        @Override
                        public void onSuccess(AdmireListResp resp) {
                            page++;
                            view.appendAdmireList(resp.getRespData().getDdfList(), resp.getRespData().getCount());
                        }
                    });
        }
    }
}
