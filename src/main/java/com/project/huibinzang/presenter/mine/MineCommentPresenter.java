/*
 * Pages through the user's replies ten at a time. loadMineComments fetches page 1 and resets
 * pageIndex. refreshMineComments fetches the page after pageIndex, appends it through
 * showMoreMineComments, and then increments pageIndex. Both subscribe on the io scheduler and
 * deliver on the main thread through BaseObserver.
 */
package com.project.huibinzang.presenter.mine;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineCommentContract;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.MineCommentBean;
import com.project.huibinzang.model.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>我的评论Activity中的Presenter
 */

public class MineCommentPresenter extends MineCommentContract.Presenter {

    /**
     * Starts at 0, so refreshMineComments called before any first load asks for page 1.
     */
    private int pageIndex;

    @Override
    public void loadMineComments() {
        RetrofitClient.createService(MineService.class)
                .getMyReplies(1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineCommentBean> objectResp) {
                        MineCommentBean mineCommentBean = objectResp.getRespData();
                        // Set only once the response arrives, so a failed first load keeps the old
                        // position.
                        pageIndex = 1;
                        view.showMineComments(mineCommentBean.getResultData());
                    }
                });
    }

    @Override
    public void refreshMineComments() {
        // Example: after a first load pageIndex is 1, so this asks for page 2 with ten items.
        RetrofitClient.createService(MineService.class)
                .getMyReplies(pageIndex + 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineCommentBean> objectResp) {
                        MineCommentBean mineCommentBean = objectResp.getRespData();

                        // Only moves on a response, so two calls made before either returns
                        // request the same page.
                        pageIndex++;

                        view.showMoreMineComments(mineCommentBean.getResultData());
                    }
                });
    }

}
