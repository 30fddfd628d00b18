package com.project.huibinzang.celebrity;

import android.support.v4.app.Fragment;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.CelebrityReportContract;
import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityIsReadBean;
import com.project.huibinzang.model.bean.celebrity.CelebritySummaryResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.network.RetrofitClient;

public class CelebrityHomePresenter extends CelebrityReportContract.Presenter{

    @Override
    public void loadMoreReports() {
        // One summary response feeds five view sections, in the order below. getRespData() must be
        // non-null.
        RetrofitClient.createService(CelebrityApi.class).getBigshotSummary().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((CelebritySummaryResp) bean);
                    }

                    public void handleResult(CelebritySummaryResp bean) {
                        ((CelebrityReportContract.View) view).showReports(bean.getRespData().getReportList());
                        ((CelebrityReportContract.View) view).showNewsList(bean.getRespData().getFrontPageList());
                        ((CelebrityReportContract.View) view).showBaseInfo(bean.getRespData().getHotBigShotList());
                        ((CelebrityReportContract.View) view).showRelatedBaseInfo(bean.getRespData().getBigShotList());
                        ((CelebrityReportContract.View) view).showMenu(bean.getRespData().getFunctionalClassification());
                    }
                });
    }

    @Override
    public void submitReport(String loginId) {
        // the scanned text carries the login id after "qrCodeId="
        String[] loginStr = loginId.split("qrCodeId=");
        // The text must contain "qrCodeId=". Without it the split gives one element and index 1
        // throws ArrayIndexOutOfBoundsException. For "x?qrCodeId=abc" the id is "abc", and
        // anything after a second marker is dropped.
        String id = loginStr[1];
        RetrofitClient.createService(CommonApi.class).confirmQrLogin(id, 2).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RespBaseBean>(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        ((CelebrityReportContract.View) view).showReportError("登录成功");
                    }
                });
    }

    @Override
    public void refreshReports() {
        // view must be a Fragment attached to an activity whose Application is App. With no user
        // info nothing is requested and the shown count stays as it was.
        if (((App) ((Fragment)view).getActivity().getApplication()).getUserInfo() == null){
            return;
        }
        // Read again after the null check. The check above guarantees it is non-null here.
        int userId = ((App) ((Fragment)view).getActivity().getApplication()).getUserInfo().getAccountId();
        RetrofitClient.createService(CelebrityApi.class).getUnreadMessageDot(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(RespBaseBean bean) {
                        handleResult((ObjectResp<CelebrityIsReadBean>) bean);
                    }

                    public void handleResult(ObjectResp<CelebrityIsReadBean> bean) {
                        // The isRedDot value is passed through unchanged as the count.
                        int count = bean.getRespData().getIsRedDot();
                        ((CelebrityReportContract.View) view).showReportCount(count);
                    }
                });
    }
}
