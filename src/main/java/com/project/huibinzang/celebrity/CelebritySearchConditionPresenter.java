/*
 * Fetches the filter conditions for the search page and checks whether a search has any results.
 * loadSearchPage hands the condition list to the view together with the conditionType it was asked
 * for, so the view can tell which condition set arrived. searchCelebrities asks for page 1 with a
 * page size of 1, purely as a probe. It passes the search inputs back unchanged along with a
 * yes/no answer. Both requests run on an RxJava IO thread and deliver on the Android main thread.
 */
package com.project.huibinzang.celebrity;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.CelebritySearchContract;
import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebritySearchConditionBean;
import com.project.huibinzang.model.bean.celebrity.CelebritySearchResp;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CelebritySearchConditionPresenter extends CelebritySearchContract.Presenter {

    @Override
    public void loadSearchPage(int conditionType) {
        RetrofitClient.createService(CelebrityApi.class).getCompetenceConditions(conditionType).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((ArrayResp<CelebritySearchConditionBean>) bean);
                    }

                    // conditionType is captured from the enclosing call, so each reply is tagged
                    // with its own request even when several are in flight.
                    public void handleResult(ArrayResp<CelebritySearchConditionBean> bean) {
                        ((CelebritySearchContract.View) view).showSearchResults(conditionType, bean.getRespData());
                    }
                });
    }

    @Override
    public void searchCelebrities(String keyword, int userId, String currentCityList) {
        // A page size of 1 keeps the reply small, since only whether at least one match exists is
        // used. currentCityList is passed before userId in this call.
        RetrofitClient.createService(CelebrityApi.class)
                .searchBigShots(1, 1, keyword, currentCityList, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebritySearchResp) bean);
                    }

                    public void handleResult(CelebritySearchResp bean) {
                        // A null list and an empty list both give false, so the view sees "no
                        // results" in either case.
                        boolean showPage = bean.getRespData() != null && bean.getRespData().size() != 0;
                        ((CelebritySearchContract.View) view).showSearchState(showPage, keyword, userId, currentCityList);
                    }
                });
    }
}
