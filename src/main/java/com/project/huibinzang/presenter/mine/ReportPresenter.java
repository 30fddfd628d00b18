/*
 * Gives a report view three kinds of server calls. The first is paged loading of the user's
 * reports, ten per page, with pageIndex tracking the last page shown. The second is a
 * praiseContent call carrying the message and the account id taken from App, and the third is a
 * QR-code login confirmation. Each request runs on the IO scheduler and returns its result on the
 * main thread through BaseObserver.
 */
package com.project.huibinzang.presenter.mine;

import android.app.Activity;

import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineReportContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.bean.mine.MineReportBean;
import com.project.huibinzang.model.network.RetrofitClient;

public class ReportPresenter extends MineReportContract.Presenter {

    /**
     * Set to 1 by a successful load and raised by one on each successful refresh; a failure leaves
     * it unchanged.
     */
    private int pageIndex;

    @Override
    public void loadMineReports() {
        RetrofitClient.createService(MineService.class)
                .getMyReports(1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<MineReportBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<MineReportBean> resp) {
                        MineReportBean bean = resp.getRespData();
                        pageIndex = 1;
                        view.showMineReports(bean.getResultData());
                    }
                });
    }

    @Override
    public void refreshMineReports() {
        RetrofitClient.createService(MineService.class)
                .getMyReports(pageIndex + 1, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ObjectResp<MineReportBean>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<MineReportBean> resp) {
                        MineReportBean bean = resp.getRespData();
                        pageIndex += 1;
                        view.showMoreMineReports(bean.getResultData());
                    }
                });
    }

    @Override
    public void reportByReason(String message, final int reason) {
        // The cast needs view to be an Activity. getUserInfo falls back to the saved account id,
        // so accountId is 0 when none was stored.
        UserInfoBean info = ((App) ((Activity)view).getApplication()).getUserInfo();
        int accountId = info.getAccountId();
        // reason is not sent to the server; it is only passed back to showReportResult with the
        // outcome.
        RetrofitClient.createService(CommonApi.class)
                .praiseContent(accountId, message, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())// 在子线程中进行Http访问
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())// 回到主线程去处理请求结果
                .subscribe(new BaseObserver<ObjectResp<Integer>>(this) {
                    @Override
                    public void onSuccess(ObjectResp<Integer> resp) {
                        // Only a value of exactly 1 counts as success, and 0 or any other number
                        // gives false. The Integer is unboxed, so a null value would throw.
                        boolean result = (resp.getRespData() == 1);
                        view.showReportResult(result, reason);
                    }
                });
    }

    @Override
    public void reportUser(String signedInfo) {
        // Takes the text after the first "qrCodeId=", so "login?qrCodeId=ab12" gives "ab12". If
        // the marker is missing or nothing follows it, split yields one element and index 1 throws
        // ArrayIndexOutOfBoundsException. A second marker cuts the id short at that point.
        String qrCodeId = signedInfo.split("qrCodeId=")[1];
        RetrofitClient.createService(CommonApi.class)
                .confirmQrLogin(qrCodeId, 2)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RespBaseBean>(this) {
                    @Override
                    public void onSuccess(RespBaseBean resp) {
                        // Success is reported through showReportError, using the message text.
                        view.showReportError("登录成功");
                    }
                });
    }
}
