/*
 * Pages through collected job positions of a given type, ten per page, and sends a collection
 * check for one position. The first load requests page 1 and sets pageIndex to 1. Load-more
 * requests pageIndex + 1 and advances pageIndex on each response. All calls subscribe on the io
 * scheduler and observe on the Android main thread via BaseObserver.
 */
package com.project.huibinzang.presenter.mine;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineCollectionPositionContract;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.CollectionCheckBean;
import com.project.huibinzang.model.bean.mine.MineCollectionPositionBean;
import com.project.huibinzang.model.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>我的人脉职位收藏Activity中的Presenter
 */

public class CollectionPositionPresenter extends MineCollectionPositionContract.Presenter {

    /**
     * Initialised to 1, unlike the other paging presenters here, so a load-more made before any
     * first load asks for page 2 rather than page 1.
     */
    private int pageIndex = 1;

    @Override
    public void loadCollectionPositions(int type) {
        RetrofitClient.createService(MineService.class)
                .getMyCollectionPositions(1, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineCollectionPositionBean> objectResp) {
                        MineCollectionPositionBean mineCollectionPositionBean = objectResp.getRespData();
                        // Reset even though the field starts at 1, because earlier load-mores may
                        // have raised it.
                        pageIndex = 1;
                        view.showCollectionPositions(mineCollectionPositionBean.getResultData());
                    }
                });
    }

    @Override
    public void loadMoreCollectionPositions(int type) {
        // Example: with pageIndex 1 this asks for page 2, and on success pageIndex becomes 2.
        RetrofitClient.createService(MineService.class)
                .getMyCollectionPositions(pageIndex + 1, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<MineCollectionPositionBean> objectResp) {
                        MineCollectionPositionBean mineCollectionPositionBean = objectResp.getRespData();

                        // Advanced only on a response, so a failed load-more retries the same page
                        // next time.
                        pageIndex++;

                        view.showMoreCollectionPositions(mineCollectionPositionBean.getResultData());
                    }
                });
    }

    /**
     * Sends the same verifyCollection request as the other collection screens. eventId and type
     * are not sent; they are passed back to the view with the result.
     */
    @Override
    public void updateCollectionPosition(final String eventId, final String type, String contentId) {
        RetrofitClient.createService(MineService.class)
                .verifyCollection(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((ObjectResp) respBaseBean);
                    }

                    public void handleResponse(ObjectResp<CollectionCheckBean> stringObjectResp) {
                        // Only delStatus decides the branch; on the toast path the text shown is
                        // the server's own respMsg.
                        if (stringObjectResp.getRespData().getDelStatus() == 0)
                            view.showPositionResult(eventId, type);
                        else {
                            view.showToast(stringObjectResp.getRespMsg());
                        }
                    }
                });
    }
}
