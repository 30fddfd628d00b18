/*
 * Pages through the accounts the user follows, ten at a time, and sends a follow request for one
 * account. refreshMineFollows loads page 1, resets pageIndex and passes the response's count with
 * the list. loadMoreMineFollows requests the page after pageIndex and passes only the list.
 * loadMineFollows posts followAccount and reports isFollow, which is true only when respData is 1.
 */
package com.project.huibinzang.presenter.mine;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineFollowContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.MineFollowBean;
import com.project.huibinzang.model.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>我的关注Activity中的Presenter
 */

public class MineFollowPresenter extends MineFollowContract.Presenter {

    /**
     * Starts at 0, so a load-more made before any refresh asks for page 1.
     */
    private int pageIndex;

    @Override
    public void refreshMineFollows() {
        RetrofitClient.createService(MineService.class)
                .getMyAttention(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineFollowBean> objectResp) {
                        MineFollowBean mineFollowBean = objectResp.getRespData();
                        pageIndex = 1;
                        // The count reaches the view only on this first-page path;
                        // showMoreMineFollows receives the list alone.
                        view.showMineFollows(mineFollowBean.getCount(), mineFollowBean.getResultData());
                    }
                });
    }

    @Override
    public void loadMoreMineFollows() {
        // Example: after a refresh pageIndex is 1, so this asks for page 2 and then raises
        // pageIndex to 2.
        RetrofitClient.createService(MineService.class)
                .getMyAttention(pageIndex + 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineFollowBean> objectResp) {
                        MineFollowBean mineFollowBean = objectResp.getRespData();

                        pageIndex++;

                        view.showMoreMineFollows(mineFollowBean.getResultData());
                    }
                });
    }

    /**
     * Only accountId is sent; accountId is passed back to showFollowState together with isFollow.
     */
    @Override
    public void loadMineFollows(final int accountId, final int type) {
        RetrofitClient.createService(CommonApi.class)
                .followAccount(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((CelebrityFocusResp) respBaseBean);
                    }

                    public void handleResponse(CelebrityFocusResp celebrityFocusResp) {
                        boolean isFollow = celebrityFocusResp.getRespData() == 1;
                        view.showFollowState(accountId, isFollow);
                    }
                });
    }

}
