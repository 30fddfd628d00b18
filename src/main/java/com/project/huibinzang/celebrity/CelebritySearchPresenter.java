/*
 * Runs a name search within a city label for a user, ten results per page, and fetches follow
 * status for one id. followCelebrity requests page 1, resets pageIndex and replaces the results
 * through showCelebrityInfo. unfollowCelebrity requests page pageIndex + 1 and appends through
 * showMoreCelebrityInfo. pageIndex does not record the search inputs, so appending continues the
 * same result set only when name, city label and user match the last followCelebrity call.
 * loadCelebrityInfo sends followAccount and reports whether the reply equals 1.
 */
package com.project.huibinzang.celebrity;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.CelebrityInfoContract;
import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.celebrity.CelebritySearchResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CelebritySearchPresenter extends CelebrityInfoContract.Presenter {

    /**
     * After a followCelebrity call pageIndex is 1, so the next unfollowCelebrity asks for page 2
     * and, on success, sets pageIndex to 2.
     */
    private int pageIndex = 1;

    @Override
    public void followCelebrity(int userId, String cityLabelId, String bigShotName) {
        // The name is the search keyword, and cityLabelId is passed before userId.
        RetrofitClient.createService(CelebrityApi.class)
                .searchBigShots(1, 10, bigShotName, cityLabelId, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebritySearchResp) bean);
                    }

                    public void handleResult(CelebritySearchResp bean) {
                        pageIndex = 1;
                        ((CelebrityInfoContract.View) view).showCelebrityInfo(bean.getRespData());
                    }
                });
    }

    @Override
    public void unfollowCelebrity(int userId, String cityLabelId, String bigShotName) {
        // Changes only in the success handler, so a failed append leaves pageIndex as it was and
        // the same page is requested again.
        RetrofitClient.createService(CelebrityApi.class)
                .searchBigShots(pageIndex + 1, 10, bigShotName, cityLabelId, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebritySearchResp) bean);
                    }

                    public void handleResult(CelebritySearchResp bean) {
                        pageIndex++;
                        ((CelebrityInfoContract.View) view).showMoreCelebrityInfo(bean.getRespData());
                    }
                });
    }

    @Override
    public void loadCelebrityInfo(int bigShotId) {
        RetrofitClient.createService(CommonApi.class).followAccount(bigShotId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebrityFocusResp) bean);
                    }

                    public void handleResult(CelebrityFocusResp bean) {
                        // Only a reply of 1 counts as following. bigShotId is captured from the
                        // call and passed back so the view updates the matching entry.
                        boolean showFollow = bean.getRespData() == 1;
                        ((CelebrityInfoContract.View) view).showFollowState(bigShotId, showFollow);
                    }
                });
    }
}
